/*
 * Binds the change-password form both ways to a ChangePasswordViewModel. executeBindings copies
 * the model's three ObservableField<String> values into the three EditTexts and registers a
 * listener on each field. Text watchers on those EditTexts push typed text back into the same
 * fields through the InverseBindingListener fields. Changes meet in mDirtyFlags: a field change, a
 * new view model or a full invalidation each sets a bit, and the next executeBindings takes and
 * clears the bits under the lock and updates only the views those bits reach. The save button's
 * clicks go through mCallback1 to _internalCallbackOnClick, which calls onSaveClicked on the
 * current model.
 */
package co.norrilin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.norrilin.android.generated.callback.OnClickListener;
import co.norrilin.android.v2.ui.user.changepassword.ChangePasswordViewModel;
import co.norrilin.android.v2.util.binding.EditTextBinding;
import co.norrilin.android.v2.util.binding.TextViewBinding;
import co.norrilin.culture.pegadaian.R;

/**
 * Typed passwords go to the view model's fields; the button saves them.
 */
public class V2ActivityChangePasswordBindingImpl extends V2ActivityChangePasswordBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar is captured by id, at slot 1; the inputs and the button fill slots 2 to
        // 5 without ids listed here.
        sViewsWithIds.put(R.id.toolbar_real, 1);
    }
    // views
    private final LinearLayout mboundView0;
    private final Toolbar mboundView1;
    private final EditText mboundView2;
    private final EditText mboundView3;
    private final EditText mboundView4;
    private final Button mboundView5;
    // listeners
    private final View.OnClickListener mCallback1;

    public V2ActivityChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, the toolbar at 1, the current, new and confirm inputs at 2 to
        // 4, and the button at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private V2ActivityChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: registration slots 0, 1 and 2 watch the current, new and
        // confirmation password fields, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Toolbar) bindings[1];
        this.mboundView2 = (EditText) bindings[2];
        // Clearing the tags removes the markers mapBindings used to find these views; the toolbar,
        // found by id, keeps its tag.
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Runs after mCallback1 exists, because the first pass attaches it to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is the full-refresh bit; every mask in executeBindings includes it,
                // so hints, texts, watchers and the click listener are all applied on the next
                // pass.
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
        if (1 == variableId) {
            setViewModel((ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ChangePasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 re-reads all three password fields, since masks 0x19, 0x1a and 0x1c each include
            // it, but it skips the hints and listeners, which need 0x10.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that variable 1, the id setVariable routes here,
        // changed; requestRebind then schedules the pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot given to updateRegistration; fieldId is the
        // property id the ObservableField reports.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentPassword((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelNewPassword((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelPasswordConfirmation((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentPassword(androidx.databinding.ObservableField<String> ViewModelCurrentPassword, int fieldId) {
        // ObservableField.set reports property id 0, meaning the whole value changed; returning
        // true asks for a rebind, while any other id returns false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPassword(androidx.databinding.ObservableField<String> ViewModelNewPassword, int fieldId) {
        // Same rule as for the current password, with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordConfirmation(androidx.databinding.ObservableField<String> ViewModelPasswordConfirmation, int fieldId) {
        // Same rule again, with bit 0x4.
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
        // Flags are read and cleared under the lock because field changes may arrive on other
        // threads; a bit set after this point is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the model once keeps the whole pass on one reference.
        ChangePasswordViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<String> viewModelCurrentPassword = null;
        String viewModelCurrentPasswordGet = null;
        androidx.databinding.ObservableField<String> viewModelNewPassword = null;
        String viewModelNewPasswordGet = null;
        androidx.databinding.ObservableField<String> viewModelPasswordConfirmation = null;
        String viewModelPasswordConfirmationGet = null;

        // 0x19 is 0x1, 0x8 and 0x10 combined: the current password is re-read when its field
        // changed, a new model was set, or everything was invalidated. Flags of 0x2 alone give 0x2
        // & 0x19 = 0, so this block is skipped.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.currentPassword
                    viewModelCurrentPassword = viewModel.getCurrentPassword();
                }
                // Moves listening slot 0 to the field the model now holds and drops the old one;
                // with no model or no field the slot is cleared and null is passed to setText
                // below.
                updateRegistration(0, viewModelCurrentPassword);

                if (viewModelCurrentPassword != null) {
                    viewModelCurrentPasswordGet = viewModelCurrentPassword.get();
                }
        }
        // 0x1a is 0x2, 0x8 and 0x10 combined, the same test for the new password.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.newPassword
                    viewModelNewPassword = viewModel.getNewPassword();
                }
                updateRegistration(1, viewModelNewPassword);

                if (viewModelNewPassword != null) {
                    viewModelNewPasswordGet = viewModelNewPassword.get();
                }
        }
        // 0x1c is 0x4, 0x8 and 0x10 combined, for the confirmation field.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.passwordConfirmation
                    viewModelPasswordConfirmation = viewModel.getPasswordConfirmation();
                }
                updateRegistration(2, viewModelPasswordConfirmation);

                if (viewModelPasswordConfirmation != null) {
                    viewModelPasswordConfirmationGet = viewModelPasswordConfirmation.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView2, viewModelCurrentPasswordGet);
        }
        // Hints, the button label and the listeners depend on nothing observable, so they are
        // applied only on a full refresh and never on a model change alone.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            EditTextBinding.setHint(this.mboundView2, "Current password");
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView3, viewModelNewPasswordGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            EditTextBinding.setHint(this.mboundView3, "New password");
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView4, viewModelPasswordConfirmationGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            EditTextBinding.setHint(this.mboundView4, "Confirm new password");
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            TextViewBinding.setText(this.mboundView5, "Save");
        }
        // Each watcher calls its InverseBindingListener after the text changes, which sets the
        // model field. That marks the field dirty, and the next pass hands the same text back to
        // TextViewBindingAdapter.setText, which leaves the EditText untouched when the text
        // already matches, so the round trip stops there.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            // Clicks come back to _internalCallbackOnClick with source id 1.
            this.mboundView5.setOnClickListener(mCallback1);
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.currentPassword.get()
            //         is viewModel.currentPassword.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // The text is written only if both the model and its current-password field exist;
            // otherwise it stays only in the EditText.
            ChangePasswordViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getCurrentPassword() != null) {
                viewModel.getCurrentPassword().set(((String) (callbackArg_0)));
            }
        }
    };
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword.get()
            //         is viewModel.newPassword.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // Same guard for the new-password field.
            ChangePasswordViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getNewPassword() != null) {
                viewModel.getNewPassword().set(((String) (callbackArg_0)));
            }
        }
    };
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordConfirmation.get()
            //         is viewModel.passwordConfirmation.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // Same guard for the confirmation field.
            ChangePasswordViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getPasswordConfirmation() != null) {
                viewModel.getPasswordConfirmation().set(((String) (callbackArg_0)));
            }
        }
    };
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel
        ChangePasswordViewModel viewModel = mViewModel;

        // Source id 1 is the id mCallback1 was created with; with no model set, the click does
        // nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                if (viewModel != null) {

                    viewModel.onSaveClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentPassword
        flag 1 (0x2L): viewModel.newPassword
        flag 2 (0x4L): viewModel.passwordConfirmation
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
