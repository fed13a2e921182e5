/*
 * Binds the media picker layout: the root LinearLayout plus the Spinner, TabLayout and ViewPager,
 * which it hands to the base class. setViewModel stores the model, sets bit 0x1, notifies property
 * listeners and requests a rebind. The rebind pass clears the flags and sets no view values.
 */
package co.norrilin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import co.norrilin.android.v2.ui.feed.multiplemedia.MultipleMediaPickerV2ViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * The layout has no expressions: the activity fills the folder list, the pages and the tabs.
 */
public class ActivityMultipleMediaPickerV2BindingImpl extends ActivityMultipleMediaPickerV2Binding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 3 in the order the base constructor takes them; slot 0 is the
        // root, so mapBindings needs four slots.
        sViewsWithIds.put(co.norrilin.culture.pegadaian.R.id.directory, 1);
        sViewsWithIds.put(co.norrilin.culture.pegadaian.R.id.tabLayout, 2);
        sViewsWithIds.put(co.norrilin.culture.pegadaian.R.id.viewPager, 3);
    }
    // views
    private final LinearLayout mboundView0;

    public ActivityMultipleMediaPickerV2BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMultipleMediaPickerV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 become directory, tabLayout and viewPager; a view of another type in a slot
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (Spinner) bindings[1]
            , (TabLayout) bindings[2]
            , (ViewPager) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root has a tag to clear; the other three were found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, replacing any pending model bit.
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
            setViewModel((MultipleMediaPickerV2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(MultipleMediaPickerV2ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed in so a pending 0x2 stays: 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Fires the change for property id 1, viewModel, to listeners registered on this binding.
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
            // Snapshot and reset under the lock; after this, hasPendingBindings returns false
            // until a flag is set again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MultipleMediaPickerV2ViewModel viewModel = mViewModel;
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
