/*
 * Shows a hashtag suggestion in a single TextView whose text is "#" followed by the value of the
 * view model's title field. setViewModel stores the model, sets flag 0x1 and requests a rebind;
 * invalidateAll sets 0x2; executeBindings clears the flags and, if either is set, calls
 * title.get() once and writes the result. The local field count is zero and onFieldChange returns
 * false, so no observer sits on title and updating it alone leaves the text unchanged.
 */
package co.norrilin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.norrilin.android.v2.ui.feed.composer.ItemHashtagMentionViewModel;

/**
 * Shows the hashtag with its "#". The row's fields are filled before the view model is set, so
 * they are read then, not observed.
 */
public class ItemHashtagMentionBindingImpl extends ItemHashtagMentionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;

    public ItemHashtagMentionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root LinearLayout and the text view, both found without ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemHashtagMentionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which clears the text if no model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is invalidateAll's flag, inside the 0x3 mask executeBindings tests.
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
        // Id 1 is viewModel; another type throws ClassCastException and other ids return false.
        if (1 == variableId) {
            setViewModel((ItemHashtagMentionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ItemHashtagMentionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any pending 0x2, so neither request is dropped.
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
            mDirtyFlags = 0;
        }
        ItemHashtagMentionViewModel viewModel = mViewModel;
        String viewModelTitleGet = null;

        // Example: with title "design" and flags 0x1, 0x1 & 0x3 is non-zero and the text becomes
        // "#design".
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves the value null, clearing the view instead of showing a lone
                // "#".
                if (viewModel != null) {
                    // read ("#") + (viewModel.title.get())
                    viewModelTitleGet = ("#") + (viewModel.getTitle().get());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
