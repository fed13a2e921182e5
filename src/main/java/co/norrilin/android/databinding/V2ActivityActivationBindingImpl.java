/*
 * Implements the activation form binding. The constructor takes six slots from mapBindings, keeps
 * the LinearLayout root from slot 0 and casts slots 1 to 5 to the form's inputs, message text and
 * button for the base class. setVariable routes variable id 1 to setViewModel, which only stores
 * the reference, without setting a dirty bit or scheduling a rebind. executeBindings updates no
 * views, so each pass just clears the flags.
 */
package co.norrilin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.norrilin.android.v2.ui.auth.activation.ActivationViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * Holds the activation form's views; the screen reads and listens to them itself.
 */
public class V2ActivityActivationBindingImpl extends V2ActivityActivationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These numbers are the slots the constructor casts: 1 confirm password, 2 code, 3
        // message, 4 password, 5 submit, in the base constructor's parameter order.
        sViewsWithIds.put(R.id.confirmPasswordInput, 1);
        sViewsWithIds.put(R.id.codeInput, 2);
        sViewsWithIds.put(R.id.messageText, 3);
        sViewsWithIds.put(R.id.passwordInput, 4);
        sViewsWithIds.put(R.id.submitButton, 5);
    }
    // views
    private final LinearLayout mboundView0;

    public V2ActivityActivationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private V2ActivityActivationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (TextView) bindings[3]
            , (EditText) bindings[4]
            , (Button) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the full-refresh bit is 0x2, since bit 0 (0x1) is given to viewModel in the
                // flag mapping below.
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
        // Only id 1 is taken; any other id returns false, so the caller knows the variable was not
        // set.
        if (1 == variableId) {
            setViewModel((ActivationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ActivationViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
            // Clearing the flags under the lock ends the pending state; nothing in the layout
            // reads the view model.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
