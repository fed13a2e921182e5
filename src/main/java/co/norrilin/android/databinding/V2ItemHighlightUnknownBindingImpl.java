/*
 * Concrete binding for the unknown-highlight layout. The constructor maps the five views of the
 * inflated tree into slots, clears their binding tags and requests a first pass. After that,
 * setViewModel and invalidateAll set bits in mDirtyFlags under the instance lock and schedule a
 * rebind, and executeBindings takes and clears those bits. No observable field is registered (zero
 * local fields, and onFieldChange returns false), so only replacing the view model or invalidating
 * everything marks the binding dirty again.
 */
package co.norrilin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import co.norrilin.android.v2.ui.home.adapter.ItemHighlightViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * Shows the author's picture and name and its text.
 */
public class V2ItemHighlightUnknownBindingImpl extends V2ItemHighlightUnknownBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The container is found by its android:id, not by a binding tag, so it is placed at slot
        // 3 of the bindings array while tagged views fill the other slots.
        sViewsWithIds.put(R.id.container, 3);
    }
    // views
    private final CardView mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView4;

    public V2ItemHighlightUnknownBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are five slots: 0, 1, 2 and 4 hold the bound views and 3 holds the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private V2ItemHighlightUnknownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones start value with just 0x2,
                // the bit for bindings that do not depend on any variable.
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
        // Id 1 is the viewModel variable. Any other id returns false so the caller knows this
        // layout has no such variable.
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
            // ORs the bit in so that a first pass that is still pending is not lost.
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
            // After the flags are cleared, hasPendingBindings reports false until the next
            // setViewModel or invalidateAll.
            mDirtyFlags = 0;
        }
        ItemHighlightViewModel viewModel = mViewModel;

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
