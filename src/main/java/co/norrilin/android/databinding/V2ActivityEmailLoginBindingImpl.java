/*
 * Maps the email-login layout's views into the binding and tracks pending work in one dirty-flag
 * word. The constructor resolves the views through mapBindings, clears the root's tag and calls
 * invalidateAll, which schedules a first executeBindings. That pass only clears the flags, because
 * no view in this layout takes a value from the view model.
 */
package co.norrilin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.norrilin.android.v2.ui.auth.email.EmailLoginViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * Holds the email field and the Next button; the screen reads and listens to them itself.
 */
public class V2ActivityEmailLoginBindingImpl extends V2ActivityEmailLoginBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root takes slot 0 of the mapped array, so these ids fill slots 1 and 2. That is why
        // mapBindings is asked for three slots and the private constructor casts bindings[1] and
        // bindings[2].
        sViewsWithIds.put(R.id.emailInput, 1);
        sViewsWithIds.put(R.id.nextButton, 2);
    }
    // views
    private final LinearLayout mboundView0;

    public V2ActivityEmailLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private V2ActivityEmailLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (Button) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the field's all-ones start value with the single constant bit 0x2 before any
        // binding pass runs; hasPendingBindings reports true until that pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (1 == variableId) {
            // Only variable id 1 is accepted; for any other id nothing is stored and false tells
            // the caller the variable was not taken.
            setViewModel((EmailLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(EmailLoginViewModel ViewModel) {
        // Only stores the reference: no flag is raised and no rebind is requested, so this call
        // schedules nothing.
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
            // The flags are copied and zeroed under one lock, so a bit set by another thread lands
            // either before the copy or after the reset, never in between.
            dirtyFlags = mDirtyFlags;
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
