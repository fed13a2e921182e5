/*
 * Binds an ItemHighlightViewModel to a card that shows the user's avatar and first name, plus an
 * image and a caption from the media field's value. Setters and observable callbacks OR bits into
 * mDirtyFlags: 0x1 for the user field, 0x2 for the media field, 0x4 for a new view model and 0x8
 * for a full invalidation. They then request a rebind. executeBindings snapshots the bits,
 * recomputes only the user group (mask 0xd) or the media group (mask 0xe) as needed, re-registers
 * the matching observable, and writes the values to the views.
 */
package co.norrilin.android.databinding;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import co.norrilin.android.BR;
import co.norrilin.android.v2.ui.home.adapter.ItemHighlightViewModel;
import co.norrilin.android.v2.util.binding.ImageViewBinding;
import co.norrilin.android.viewmodel.MediaViewModel;
import co.norrilin.android.viewmodel.UserViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * Shows the author's picture and name, the post's picture and its text.
 */
public class V2ItemHighlightPhotoBindingImpl extends V2ItemHighlightPhotoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings receives no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Sends the container, found by id, to slot 5.
        sViewsWithIds.put(R.id.container, 5);
    }
    // views
    private final CardView mboundView0;
    /**
     * mboundView1 and mboundView2 show the user; mboundView3 and mboundView4 show the media's
     * image and caption.
     */
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final ImageView mboundView3;
    private final TextView mboundView4;

    public V2ItemHighlightPhotoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots, 0 to 5, with the container in the last one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private V2ItemHighlightPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the user field and 1 for the media field.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[5]
            );
        this.mboundView0 = (CardView) bindings[0];
        // Removes the tag that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Queues a first full pass, which writes nulls if no model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8, which both group masks include, and drops the all-ones starting
                // value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable accepted; other ids return false with no effect.
        if (1 == variableId) {
            setViewModel((ItemHighlightViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ItemHighlightViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 hits both 0xd and 0xe, so swapping the model re-reads the user and the media and
            // re-registers both slots.
            mDirtyFlags |= 0x4L;
        }
        // Notifies under the same id setVariable uses, before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUser((ObservableField<UserViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelMedia((ObservableField<MediaViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUser(ObservableField<UserViewModel> ViewModelUser, int fieldId) {
        // Only BR._all, the whole-field change, dirties the user group.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMedia(ObservableField<MediaViewModel> ViewModelMedia, int fieldId) {
        // Sets 0x2. 0x2 & 0xd is 0, so a new media value leaves the avatar and name untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so changes made mid-pass
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local copy keeps both groups on one view model for the whole pass.
        ItemHighlightViewModel viewModel = mViewModel;
        String viewModelUserFirstName = null;
        String viewModelUserPictureUrl = null;
        String viewModelMediaUrl = null;
        String viewModelMediaCaption = null;

        // 0xf spans all four bits; an empty snapshot reads nothing.
        if ((dirtyFlags & 0xfL) != 0) {
            // Example: a full invalidation gives 0x8, and 0x8 & 0xd is 8, so the user group runs;
            // 0x8 & 0xe is also 8, so the media group runs too.
            if ((dirtyFlags & 0xdL) != 0) {
                    ObservableField<UserViewModel> viewModelUser = null;
                    UserViewModel viewModelUserGet = null;
                    if (viewModel != null) {
                        // read viewModel.user
                        viewModelUser = viewModel.getUser();
                    }
                    // Slot 0 is re-pointed before the null check, so it follows this pass's
                    // getUser() result, even when that is nothing.
                    updateRegistration(0, viewModelUser);
                    if (viewModelUser != null) {
                        // read viewModel.user.get()
                        viewModelUserGet = viewModelUser.get();
                    }
                    // With no user, the name and picture URL stay null and are written as null.
                    if (viewModelUserGet != null) {
                        viewModelUserFirstName = viewModelUserGet.getFirstName();
                        viewModelUserPictureUrl = viewModelUserGet.getPictureUrl();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    ObservableField<MediaViewModel> viewModelMedia = null;
                    MediaViewModel viewModelMediaGet = null;
                    if (viewModel != null) {
                        // read viewModel.media
                        viewModelMedia = viewModel.getMedia();
                    }
                    // Slot 1 now tracks the media observable read on this pass.
                    updateRegistration(1, viewModelMedia);
                    if (viewModelMedia != null) {
                        // read viewModel.media.get()
                        viewModelMediaGet = viewModelMedia.get();
                    }
                    // A missing media value leaves both the URL and the caption null.
                    if (viewModelMediaGet != null) {
                        viewModelMediaUrl = viewModelMediaGet.getUrl();
                        viewModelMediaCaption = viewModelMediaGet.getCaption();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1
            ImageViewBinding.setAvatar(this.mboundView1, viewModelUserPictureUrl, viewModelUserFirstName, (Uri) null);
            // The user writes share the 0xd mask with the user read, so both the avatar and the
            // name use this pass's values.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelUserFirstName);
        }
        // The media writes share 0xe with the media read; loadImage receives only the media URL,
        // with every other argument null.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1
            ImageViewBinding.loadImage(this.mboundView3, (Integer) null, (Bitmap) null, viewModelMediaUrl, (String) null, (String) null, (String) null, (Integer) null, (Uri) null);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelMediaCaption);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.user
        flag 1 (0x2L): viewModel.media
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
