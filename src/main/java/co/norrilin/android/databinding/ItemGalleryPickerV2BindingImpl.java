/*
 * Shows a gallery cell's image from the view model's imageUri and a duration label that appears
 * only when duration holds a value. setViewModel stores the model, sets flag 0x1 and requests a
 * rebind; invalidateAll sets flag 0x2; executeBindings clears the flags and, if either was set,
 * calls get() on both fields once. The local field count is zero and onFieldChange returns false,
 * so a change to imageUri or duration alone reaches the views only through another setViewModel or
 * invalidateAll. The selected view is handed to the base class and never written here.
 */
package co.norrilin.android.databinding;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.norrilin.android.v2.ui.feed.multiplemedia.gallerypickerv2.ItemGalleryPickerV2ViewModel;
import co.norrilin.android.v2.util.binding.ImageViewBinding;

/**
 * Shows the cell's thumbnail and, for a video, its duration. The cell's fields are filled before
 * the view model is set, so they are read then, not observed.
 */
public class ItemGalleryPickerV2BindingImpl extends ItemGalleryPickerV2Binding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Places the view with id selected in slot 3, after the root and the two views found
        // without ids, so mapBindings needs four slots.
        sViewsWithIds.put(co.norrilin.culture.pegadaian.R.id.selected, 3);
    }
    // views
    private final FrameLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;

    public ItemGalleryPickerV2BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGalleryPickerV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] becomes the base class's public selected field.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so with no model the label starts hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll's own flag; assigning it replaces the all-ones start value.
                mDirtyFlags = 0x2L;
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
        // Id 1 is viewModel; a value of another type throws ClassCastException and any other id
        // returns false.
        if (1 == variableId) {
            setViewModel((ItemGalleryPickerV2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ItemGalleryPickerV2ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2, and either bit alone triggers the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemGalleryPickerV2ViewModel viewModel = mViewModel;
        Uri viewModelImageUriGet = null;
        String viewModelDurationGet = null;
        int viewModelDurationJavaLangObjectNullViewVISIBLEViewGONE = 0;

        // Example: after setViewModel the flags are 0x1, 0x1 & 0x3 is non-zero, so both fields are
        // read and the views rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model both values stay null: the loader gets a null Uri and the
                // duration label ends up hidden.
                if (viewModel != null) {
                    // read viewModel.imageUri.get()
                    viewModelImageUriGet = viewModel.getImageUri().get();
                    // read viewModel.duration.get()
                    viewModelDurationGet = viewModel.getDuration().get();
                }
                // read viewModel.duration.get() != null ? View.VISIBLE : View.GONE
                viewModelDurationJavaLangObjectNullViewVISIBLEViewGONE = ((viewModelDurationGet) != (null)) ? (View.VISIBLE) : (View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            ImageViewBinding.loadImage(this.mboundView1, (Integer) null, (Bitmap) null, (String) null, (String) null, (String) null, (String) null, (Integer) null, viewModelImageUriGet);
            // The text is written even when null, which clears any earlier duration before the
            // label is hidden.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelDurationGet);
            // VISIBLE for any non-null duration, including an empty string, which shows an empty
            // label; GONE only for null. Example: "0:15" gives VISIBLE, null gives GONE.
            this.mboundView2.setVisibility(viewModelDurationJavaLangObjectNullViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
