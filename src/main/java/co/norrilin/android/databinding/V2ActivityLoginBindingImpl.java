/*
 * Keeps a log-in layout in step with a LoginViewModel through bits in mDirtyFlags: 0x1 marks a
 * loginEmail change, 0x2 a password change, 0x4 a new view model and 0x8 a full refresh. Setters
 * and field-change callbacks only set bits and request a rebind. executeBindings later takes and
 * clears the bits under a lock, re-reads only the affected fields, re-registers their observers
 * and pushes the values to the views. The constructor's invalidateAll makes the first pass attach
 * the click listener and the text watcher.
 */
package co.norrilin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.norrilin.android.generated.callback.OnClickListener;
import co.norrilin.android.v2.ui.auth.login.LoginViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * Shows viewModel.loginEmail as the title, keeps viewModel.password in step with the password
 * field both ways, and sends the log-in button to login().
 */
public class V2ActivityLoginBindingImpl extends V2ActivityLoginBinding implements OnClickListener.Listener {

    /**
     * No layouts are included into this one, so mapBindings has nothing to merge.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // subtitleText is found by id in slot 4. Slots 0 to 3 (root, title, password box and
        // log-in button) are found through their binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.subtitleText, 4);
    }
    // views
    private final LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        // Stores the password box's current text in viewModel.password, or drops it when the view
        // model or its field is null. The store fires the field's callback, which sets bit 0x2 and
        // schedules a pass that writes the same text back. The adapter's setText leaves the box
        // alone when the text is unchanged, so the loop ends there.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            // Copied to a local so the null check and the use see the same view model even if
            // setViewModel runs in between.
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.set(callbackArg_0);
                }
            }
        }
    };

    public V2ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private V2ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the observed fields: local id 0 for loginEmail and local id 1 for password,
        // the same ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (Button) bindings[3]
            , (EditText) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.loginButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordInput.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Runs after mCallback1 exists, because the full pass it requests attaches that listener.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x8 alone. 0x8 lies in both masks 0xd and 0xe, so the next
     * pass re-reads both fields and also attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Variable id 1 is the view model; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies in both masks, so the next pass reads both fields of the new model and moves
     * both observers to them. A null model leaves the title and the password box with null text.
     */
    public void setViewModel(LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId is the id given to updateRegistration. A true result makes the base class
     * schedule a rebind; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoginEmail((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoginEmail(ObservableField<String> ViewModelLoginEmail, int fieldId) {
        // Field id 0 is the whole-value change that ObservableField.set reports; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(ObservableField<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the bits in one locked step, so a change that arrives during this pass
     * sets fresh bits for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        ObservableField<String> viewModelLoginEmail = null;
        String viewModelLoginEmailGet = null;
        ObservableField<String> viewModelPassword = null;
        String viewModelPasswordGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8 together. For example, typing alone leaves 0x2, and 0x2 &
            // 0xd is 0, so the title is left untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginEmail
                        viewModelLoginEmail = viewModel.getLoginEmail();
                    }
                    // Moves observer 0 to the current field, or drops it when that field is null,
                    // so a replaced model's changes stop arriving.
                    updateRegistration(0, viewModelLoginEmail);


                    if (viewModelLoginEmail != null) {
                        // read viewModel.loginEmail.get()
                        viewModelLoginEmailGet = viewModelLoginEmail.get();
                    }
            }
            // 0xe is 0x2, 0x4 and 0x8: the password changed, the view model changed, or a full
            // refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateRegistration(1, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.loginButton.setOnClickListener(mCallback1);
            // Set only on the 0x8 bit, so it is attached on the first pass and after
            // invalidateAll, not on every change. The inverse listener is its only callback.
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.titleText, viewModelLoginEmailGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source id 1 belongs to mCallback1 on the log-in button; with no view model the click is
        // dropped.
        LoginViewModel viewModel = mViewModel;
        switch(sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.login();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loginEmail
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
