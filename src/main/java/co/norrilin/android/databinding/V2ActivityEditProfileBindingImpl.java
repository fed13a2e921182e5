/*
 * Binds the profile-editing form to an EditProfileViewModel, covering the cover and avatar images
 * and the first-name, last-name and title fields. Each of these views is backed by an observable
 * field of the model, and each observable has its own dirty bit and listener slot. When one
 * changes, executeBindings re-reads and re-applies only that value, while replacing the view model
 * sets a bit that every mask includes. Edits in the three text fields flow back into the model
 * through inverse listeners, and taps on the two images reach the model by callback id. Hints and
 * listeners are constants, applied only on the full rebind that invalidateAll requests at the end
 * of construction.
 */
package co.norrilin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.norrilin.android.generated.callback.OnClickListener;
import co.norrilin.android.v2.ui.user.editprofile.EditProfileViewModel;
import co.norrilin.android.v2.util.binding.EditTextBinding;
import co.norrilin.android.v2.util.binding.ImageViewBinding;
import co.norrilin.culture.pegadaian.R;

/**
 * Shows the pictures and names from the view model; typed text goes back to its fields.
 */
public class V2ActivityEditProfileBindingImpl extends V2ActivityEditProfileBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar is found by id; slots 2 to 6 are filled by mapBindings from the
        // layout's binding tags.
        sViewsWithIds.put(R.id.toolbar_real, 1);
    }
    // views
    private final LinearLayout mboundView0;
    private final Toolbar mboundView1;
    private final ImageView mboundView2;
    private final ImageView mboundView3;
    private final EditText mboundView5;
    private final EditText mboundView6;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public V2ActivityEditProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: root, toolbar, cover image and avatar image, then the first-name, last-name
        // and title fields in slots 4, 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private V2ActivityEditProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field slots, one per observable: 0 cover, 1 avatar, 2 first name, 3 last
        // name, 4 title. onFieldChange and updateRegistration use the same numbers.
        super(bindingComponent, root, 5
            , (EditText) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Toolbar) bindings[1];
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        // The first-name field is held by the base class, so only its tag is cleared here.
        this.etFirstName.setTag(null);
        this.mboundView5 = (EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (EditText) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Runs after every view and callback is assigned, so the first pass finds them all ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the constant bit. Every mask below includes it, so this pass re-reads
                // every field and also sets the hints and listeners.
                mDirtyFlags = 0x40L;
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
        // Id 1 is the viewModel variable; other ids return false.
        if (1 == variableId) {
            setViewModel((EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(EditProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of all five field masks. The next pass therefore re-reads every
            // observable from the new model and moves each listener slot onto it, but skips the
            // constant hints and listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each case turns it into that
        // observable's dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCoverUri((androidx.databinding.ObservableField<android.net.Uri>) object, fieldId);
            case 1 :
                return onChangeViewModelAvatarUri((androidx.databinding.ObservableField<android.net.Uri>) object, fieldId);
            case 2 :
                return onChangeViewModelFirstName((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelLastName((androidx.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCoverUri(androidx.databinding.ObservableField<android.net.Uri> ViewModelCoverUri, int fieldId) {
        // Field id 0 is what an ObservableField reports when its value is set. Other ids return
        // false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarUri(androidx.databinding.ObservableField<android.net.Uri> ViewModelAvatarUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The avatar bit; cover, first name, last name and title use 0x1, 0x4, 0x8 and
                    // 0x10 in the same way.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstName(androidx.databinding.ObservableField<String> ViewModelFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastName(androidx.databinding.ObservableField<String> ViewModelLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so bits set during the pass wait for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditProfileViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<android.net.Uri> viewModelCoverUri = null;
        android.net.Uri viewModelCoverUriGet = null;
        androidx.databinding.ObservableField<android.net.Uri> viewModelAvatarUri = null;
        android.net.Uri viewModelAvatarUriGet = null;
        androidx.databinding.ObservableField<String> viewModelFirstName = null;
        String viewModelFirstNameGet = null;
        androidx.databinding.ObservableField<String> viewModelLastName = null;
        String viewModelLastNameGet = null;
        androidx.databinding.ObservableField<String> viewModelTitle = null;
        String viewModelTitleGet = null;

        // 0x61 is the cover bit plus the view-model and constant bits. Example: after the title is
        // typed the flags are 0x10. Since 0x10 & 0x61 is zero, the cover is neither re-read nor
        // reloaded, while 0x10 & 0x70 is nonzero and only the title is refreshed.
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.coverUri
                    viewModelCoverUri = viewModel.getCoverUri();
                }
                // Moves the slot 0 listener onto the current cover field and drops the old one.
                // With no model the slot is cleared, and a null Uri goes to the image.
                updateRegistration(0, viewModelCoverUri);

                if (viewModelCoverUri != null) {
                    viewModelCoverUriGet = viewModelCoverUri.get();
                }
        }
        // 0x62 covers an avatar change, a new view model or a full rebind.
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.avatarUri
                    viewModelAvatarUri = viewModel.getAvatarUri();
                }
                updateRegistration(1, viewModelAvatarUri);

                if (viewModelAvatarUri != null) {
                    viewModelAvatarUriGet = viewModelAvatarUri.get();
                }
        }
        // 0x64 covers a first-name change, a new view model or a full rebind.
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.firstName
                    viewModelFirstName = viewModel.getFirstName();
                }
                updateRegistration(2, viewModelFirstName);

                if (viewModelFirstName != null) {
                    viewModelFirstNameGet = viewModelFirstName.get();
                }
        }
        // 0x68 is used for the last name, and 0x70 below for the title.
        if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.lastName
                    viewModelLastName = viewModel.getLastName();
                }
                updateRegistration(3, viewModelLastName);

                if (viewModelLastName != null) {
                    viewModelLastNameGet = viewModelLastName.get();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(4, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            ImageViewBinding.loadImage(this.mboundView2, null, null, null, null, null, null, null, viewModelCoverUriGet);
        }
        // Each view is updated under the same mask that read its value, so a value is never
        // applied without having been read in this pass.
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            ImageViewBinding.setAvatar(this.mboundView3, null, null, viewModelAvatarUriGet);
        }
        // setText leaves the field alone when the text already matches, so the echo of a typed
        // edit does not rewrite it.
        if ((dirtyFlags & 0x64L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.etFirstName, viewModelFirstNameGet);
        }
        // Hints depend on no observable and are set only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            EditTextBinding.setHint(this.etFirstName, "First name");
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView5, viewModelLastNameGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            EditTextBinding.setHint(this.mboundView5, "Last name");
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView6, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            EditTextBinding.setHint(this.mboundView6, "Title");
        }
        // Watchers and click listeners are installed once, on the full rebind. A later model swap
        // keeps them, because they read mViewModel at the time of each event.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.etFirstName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName.get()
            //         is viewModel.firstName.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etFirstName);
            // Reads mViewModel when the text changes, so edits go to whichever model is current.
            // With no model or no firstName field, the edit stays in the view.
            EditProfileViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getFirstName() != null) {
                // Setting the field notifies this binding through slot 2, which marks 0x4 and
                // schedules a pass that finds the text already in place.
                viewModel.getFirstName().set(((String) (callbackArg_0)));
            }
        }
    };
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName.get()
            //         is viewModel.lastName.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            EditProfileViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getLastName() != null) {
                // The same round trip for the last name, through slot 3 and bit 0x8.
                viewModel.getLastName().set(((String) (callbackArg_0)));
            }
        }
    };
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.title.get()
            //         is viewModel.title.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView6);
            EditProfileViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getTitle() != null) {
                // The title round trip uses slot 4 and bit 0x10.
                viewModel.getTitle().set(((String) (callbackArg_0)));
            }
        }
    };
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel
        EditProfileViewModel viewModel = mViewModel;

        // sourceId comes from the OnClickListener built in the constructor; a tap before a view
        // model is set is dropped.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                if (viewModel != null) {

                    viewModel.onCoverPhotoClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                if (viewModel != null) {

                    viewModel.onProfilePhotoClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.coverUri
        flag 1 (0x2L): viewModel.avatarUri
        flag 2 (0x4L): viewModel.firstName
        flag 3 (0x8L): viewModel.lastName
        flag 4 (0x10L): viewModel.title
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
