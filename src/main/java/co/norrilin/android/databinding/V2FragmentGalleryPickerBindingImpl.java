/*
 * Connects a GalleryPickerV2ViewModel to the gallery picker views and routes three view clicks
 * back to it. setViewModel and the four observed fields raise bits in mDirtyFlags, and
 * executeBindings takes them under the lock. Any bit passes its 0x3f mask, so each pass re-reads
 * all four fields, re-registers their listeners and reapplies every dependent view. Listeners and
 * fixed texts are set only on a full invalidate, and clicks call the view model directly through
 * _internalCallbackOnClick.
 */
package co.norrilin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import co.norrilin.android.generated.callback.OnClickListener;
import co.norrilin.android.v2.ui.feed.multiplemedia.gallerypickerv2.GalleryPickerV2Adapter;
import co.norrilin.android.v2.ui.feed.multiplemedia.gallerypickerv2.GalleryPickerV2ViewModel;
import co.norrilin.android.v2.ui.feed.multiplemedia.gallerypickerv2.ItemGalleryPickerV2ViewModel;
import co.norrilin.android.v2.util.binding.TextViewBinding;

import com.fenchtose.nocropper.CropperView;

/**
 * Binds the gallery screen: the grid's items (handed to its adapter on every change), the crop
 * preview while a photo is shown (loading) and the video preview otherwise, the empty text, the
 * include-subfolders box, and the grid, rotate and subfolder buttons. Slots 0..3 of mDirtyFlags
 * are the observed items, loading, showEmptyState and includeSubfolders; 0x10 a new view model;
 * 0x20 a full invalidate.
 */
public class V2FragmentGalleryPickerBindingImpl extends V2FragmentGalleryPickerBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, all eight slots are filled from the layout's binding tags, from 0 the
        // root through 7 the empty-state text.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    private final ImageView mboundView3;
    private final ImageView mboundView4;
    private final CheckBox mboundView5;
    private final TextView mboundView7;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    public V2FragmentGalleryPickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private V2FragmentGalleryPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 gives one observer slot per observed field. Views 1, 6 and 2 go
        // to the base class as cropImage, rvGallery and videoView.
        super(bindingComponent, root, 4
            , (CropperView) bindings[1]
            , (RecyclerView) bindings[6]
            , (VideoView) bindings[2]
            );
        this.cropImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (CheckBox) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rvGallery.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces the all-ones initial value, so the first pass runs
                // both the 0x3f block and the 0x20 listener-and-text block.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the view model; other ids return false.
        if (1 == variableId) {
            setViewModel((GalleryPickerV2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(GalleryPickerV2ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is raised under the lock and the rebind requested afterwards. The scheduled
            // pass sees 0x10 and, through the 0x3f mask, re-reads every field of the new model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed field marks its own slot; the list also reports every change to its items.
        if (localFieldId >= 0 && localFieldId <= 3) {
            synchronized(this) {
                    // Shifting by the slot index maps slots 0 to 3 onto bits 0x1 to 0x8. fieldId
                    // is not checked, so any notification from a registered field marks its bit.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every step of this pass uses the same view model.
        GalleryPickerV2ViewModel viewModel = mViewModel;
        ObservableArrayList<ItemGalleryPickerV2ViewModel> viewModelItems = null;
        ObservableBoolean viewModelLoading = null;
        ObservableBoolean viewModelShowEmptyState = null;
        ObservableBoolean viewModelIncludeSubfolders = null;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        int viewModelLoadingViewGONEViewVISIBLE = 0;
        int viewModelShowEmptyStateViewVISIBLEViewGONE = 0;
        boolean viewModelIncludeSubfoldersGet = false;

        // 0x3f includes every bit, so even a single field change, for example loading alone at
        // 0x2, refreshes items, visibilities, checkbox and adapter together.
        if ((dirtyFlags & 0x3fL) != 0) {

            // With a null view model all four stay null, and updateRegistration with null drops
            // any earlier listener in that slot.
            if (viewModel != null) {
                // read viewModel.items
                viewModelItems = viewModel.getItems();
                // read viewModel.loading
                viewModelLoading = viewModel.getLoading();
                // read viewModel.showEmptyState
                viewModelShowEmptyState = viewModel.getShowEmptyState();
                // read viewModel.includeSubfolders
                viewModelIncludeSubfolders = viewModel.getIncludeSubfolders();
            }
            updateRegistration(0, viewModelItems);
            updateRegistration(1, viewModelLoading);
            updateRegistration(2, viewModelShowEmptyState);
            updateRegistration(3, viewModelIncludeSubfolders);

            // read viewModel.loading.get() ? View.VISIBLE : View.GONE, and the reverse
            boolean viewModelLoadingGet = viewModelLoading != null && viewModelLoading.get();
            // Example: loading true gives cropImage VISIBLE and videoView GONE; false or a null
            // field gives the reverse, so only one of the two shows at a time.
            viewModelLoadingViewVISIBLEViewGONE = viewModelLoadingGet ? View.VISIBLE : View.GONE;
            viewModelLoadingViewGONEViewVISIBLE = viewModelLoadingGet ? View.GONE : View.VISIBLE;
            // read viewModel.showEmptyState.get() ? View.VISIBLE : View.GONE
            viewModelShowEmptyStateViewVISIBLEViewGONE = (viewModelShowEmptyState != null && viewModelShowEmptyState.get()) ? View.VISIBLE : View.GONE;
            // read viewModel.includeSubfolders.get()
            viewModelIncludeSubfoldersGet = viewModelIncludeSubfolders != null && viewModelIncludeSubfolders.get();
        }
        // batch finished
        if ((dirtyFlags & 0x3fL) != 0) {
            // api target 1

            this.cropImage.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
            this.videoView.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
            this.mboundView7.setVisibility(viewModelShowEmptyStateViewVISIBLEViewGONE);
            // The checkbox's checked state comes from includeSubfolders; a null field leaves it
            // unchecked.
            CompoundButtonBindingAdapter.setChecked(this.mboundView5, viewModelIncludeSubfoldersGet);
            // Items are handed to the adapter on every pass of this block, even when only another
            // field changed.
            GalleryPickerV2Adapter.setItems(this.rvGallery, viewModelItems);
        }
        // Only the full-invalidate bit 0x20 sets the click listeners and fixed texts, since none
        // of them depends on the view model at bind time.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            // The checkbox both shows includeSubfolders and, when clicked, calls onShowVideoNotice
            // through listener 3.
            this.mboundView5.setOnClickListener(mCallback3);
            TextViewBinding.setText(this.mboundView5, "Include subfolders");
            TextViewBinding.setText(this.mboundView7, "No media found");
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        GalleryPickerV2ViewModel viewModel = mViewModel;

        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before a view model is set does nothing.
        if (viewModelJavaLangObjectNull) {
            // Ids 1, 2 and 3 come from mCallback1 to mCallback3, which are set on the two image
            // views and the checkbox; any other id matches no case and does nothing.
            switch(sourceId) {
                case 1: {
                    viewModel.onBackPressed();
                    break;
                }
                case 2: {
                    viewModel.onDoneClicked();
                    break;
                }
                case 3: {
                    viewModel.onShowVideoNotice();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel.showEmptyState
        flag 3 (0x8L): viewModel.includeSubfolders
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
