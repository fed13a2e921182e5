/*
 * Fills a recognition-group card from an ItemHighlightViewModel: the parent's image and name, a
 * fixed caption, and the recognition image, shown or hidden by the model's expanded flag. Three
 * observables of the model, expanded, the parent name and the parent image, are watched under
 * local field ids 0, 1 and 2. Their changes, a new model or invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings then rereads only the covered observables and updates just
 * the views that depend on them.
 */
package co.norrilin.android.databinding;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.norrilin.android.v2.ui.home.adapter.ItemHighlightViewModel;
import co.norrilin.android.v2.util.binding.ImageViewBinding;
import co.norrilin.android.v2.util.binding.TextViewBinding;
import co.norrilin.android.v2.util.textfont.TextFont;
import co.norrilin.culture.pegadaian.R;

public class V2ItemHighlightRecognitionGroupBindingImpl extends V2ItemHighlightRecognitionGroupBinding  {

    /**
     * No included layouts, so mapBindings searches only this layout's own views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The container is found by id at slot 5. Slots 0 to 4 hold the card, the parent image,
        // two text views and the recognition image.
        sViewsWithIds.put(R.id.container, 5);
    }
    // views
    private final CardView mboundView0;
    private final ImageView mboundView1;
    private final TextFont mboundView2;
    private final TextFont mboundView3;

    public V2ItemHighlightRecognitionGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots are requested, indexes 0 to 5, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private V2ItemHighlightRecognitionGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes the container and slot 4 the recognition image. Three local field ids are
        // reserved for the three watched observables.
        super(bindingComponent, root, 3
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[4]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextFont) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextFont) bindings[3];
        this.mboundView3.setTag(null);
        // The recognition image is cleared through the field the super constructor assigned, since
        // this class keeps no copy of it.
        this.recognitionImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask below (0x19, 0x1a, 0x1c) and is the only bit that sets the
                // fixed caption, so a full invalidate rewrites all four views.
                mDirtyFlags = 0x10L;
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
        // Id 1 is the only variable accepted, the same id setViewModel reports; others return
        // false.
        if (1 == variableId) {
            setViewModel((ItemHighlightViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ItemHighlightViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 reaches all three read blocks but not the caption write, so a new model updates
            // everything except the caption.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The id matches the one given to updateRegistration; returning true makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExpanded((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelRecognitionGroupParentName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelRecognitionGroupParentImage((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelExpanded(ObservableBoolean ViewModelExpanded, int fieldId) {
        // Field id 0 is the signal an ObservableBoolean or ObservableField sends for a change of
        // its own value; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecognitionGroupParentName(ObservableField<String> ViewModelRecognitionGroupParentName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecognitionGroupParentImage(ObservableField<String> ViewModelRecognitionGroupParentImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Taking and clearing the flags in one locked step keeps a change recorded mid-pass
            // for the next pass.
            mDirtyFlags = 0;
        }
        ItemHighlightViewModel viewModel = mViewModel;
        ObservableBoolean viewModelExpanded = null;
        boolean viewModelExpandedGet = false;
        int viewModelExpandedViewVISIBLEViewGONE = 0;
        ObservableField<String> viewModelRecognitionGroupParentName = null;
        String viewModelRecognitionGroupParentNameGet = null;
        ObservableField<String> viewModelRecognitionGroupParentImage = null;
        String viewModelRecognitionGroupParentImageGet = null;

        // For example, an expanded change alone gives 0x1. That passes 0x19 but not 0x1a or 0x1c,
        // so only the visibility is recomputed.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.expanded
                        viewModelExpanded = viewModel.getExpanded();
                    }
                    // Moves listener 0 to the model's expanded flag; a null model passes null and
                    // leaves the flag false.
                    updateRegistration(0, viewModelExpanded);


                    if (viewModelExpanded != null) {
                        // read viewModel.expanded.get()
                        viewModelExpandedGet = viewModelExpanded.get();
                    }
                    // read viewModel.expanded.get() ? View.VISIBLE : View.GONE
                    viewModelExpandedViewVISIBLEViewGONE = ((viewModelExpandedGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Listener 1 follows the parent name; a missing model or an empty field leaves it
            // null.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recognitionGroupParentName()
                        viewModelRecognitionGroupParentName = viewModel.recognitionGroupParentName();
                    }
                    updateRegistration(1, viewModelRecognitionGroupParentName);


                    if (viewModelRecognitionGroupParentName != null) {
                        // read viewModel.recognitionGroupParentName().get()
                        viewModelRecognitionGroupParentNameGet = viewModelRecognitionGroupParentName.get();
                    }
            }
            // Listener 2 follows the parent image string, read the same way.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recognitionGroupParentImage()
                        viewModelRecognitionGroupParentImage = viewModel.recognitionGroupParentImage();
                    }
                    updateRegistration(2, viewModelRecognitionGroupParentImage);


                    if (viewModelRecognitionGroupParentImage != null) {
                        // read viewModel.recognitionGroupParentImage().get()
                        viewModelRecognitionGroupParentImageGet = viewModelRecognitionGroupParentImage.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            ImageViewBinding.loadImage(this.mboundView1, (Integer) null, (Bitmap) null, (String) null, (String) null, viewModelRecognitionGroupParentImageGet, (String) null, (Integer) null, (Uri) null);
        }
        // The name view is written only when the name was reread, so an older name is never
        // replaced by an unread null.
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView2, viewModelRecognitionGroupParentNameGet);
        }
        // Only 0x10 sets this fixed caption, so it is written on the first bind and after
        // invalidateAll, never on a model change.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            TextViewBinding.setText(this.mboundView3, "Was recognized for");
        }
        // True expanded gives View.VISIBLE. False, a null flag or a null model gives View.GONE,
        // which also frees the image's layout space.
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            this.recognitionImage.setVisibility(viewModelExpandedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.expanded
        flag 1 (0x2L): viewModel.recognitionGroupParentName()
        flag 2 (0x4L): viewModel.recognitionGroupParentImage()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
