/*
 * Binds the survey field layout by collecting its root and three ID-tagged views in one pass at
 * construction, then keeps a dirty-flag word for the rebind cycle. invalidateAll sets bit 0x1L and
 * requests a rebind, and hasPendingBindings reads the word under the lock. executeBindings zeroes
 * the word; no variables or observable fields take part.
 */
package co.norrilin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.norrilin.culture.pegadaian.R;

/**
 * No variables: the screen sets the views itself.
 */
public class FragmentSurveyFieldBindingImpl extends FragmentSurveyFieldBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The IDs take slots 1 to 3 after the root's slot 0, so mapBindings is given 4.
        sViewsWithIds.put(R.id.text_title, 1);
        sViewsWithIds.put(R.id.layout_questions, 2);
        sViewsWithIds.put(R.id.button_next, 3);
    }
    // views
    private final LinearLayout mboundView0;

    public FragmentSurveyFieldBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSurveyFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 as the local field count means no observable fields are registered, so
        // onFieldChange has none to report.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayout) bindings[2]
            , (Button) bindings[3]
            );
        // The root and the question container are both LinearLayouts but occupy different slots, 0
        // and 2.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swapping the flags to zero inside the lock keeps a concurrent invalidateAll from being lost
     * between the read and the reset.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
