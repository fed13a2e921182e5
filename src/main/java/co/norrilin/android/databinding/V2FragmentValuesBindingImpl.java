/*
 * Concrete binding for the values layout. It maps the root, the heading TextView and the
 * RecyclerView, clears their binding tags and registers itself on the root. On each rebind it
 * writes the fixed heading text. It takes no variables and observes nothing, so the only pending
 * work is the flag set by invalidateAll, which executeBindings consumes once.
 */
package co.norrilin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.norrilin.android.v2.util.binding.TextViewBinding;
import co.norrilin.culture.pegadaian.R;

public class V2FragmentValuesBindingImpl extends V2FragmentValuesBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Gives the RecyclerView slot 2 in the array that mapBindings returns, after the root at 0
        // and the TextView at 1. The constructor casts bindings[2] to match.
        sViewsWithIds.put(R.id.rvValues, 2);
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;

    public V2FragmentValuesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 3 must cover every index read below, 0 through 2; a smaller count would leave
        // a slot out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private V2FragmentValuesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the binding tag marks the view as handled, so it is not mapped again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can look it up from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, which is the one executeBindings tests. Flag 0 is never read
                // in this class.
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
        // No variable id is accepted here, so every call returns false and changes nothing.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A rebind requested during this pass
        // sets fresh flags for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            TextViewBinding.setText(this.mboundView1, "Values");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
