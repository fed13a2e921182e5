/*
 * Binds the user-profile layout's root LinearLayout and keeps its toolbar and content frame as
 * private fields, but updates no view. setViewModel stores the model, sets bit 0x1 and schedules a
 * pass. executeBindings then clears the bits and reads the model without using it.
 */
package co.norrilin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.norrilin.android.v2.ui.user.profile.UserProfileViewModel;
import co.norrilin.culture.pegadaian.R;

public class V2ActivityUserProfileBindingImpl extends V2ActivityUserProfileBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar and the content frame carry ids but no expressions, so they take slots 1 and
        // 2, after the root.
        sViewsWithIds.put(R.id.toolbar_real, 1);
        sViewsWithIds.put(R.id.content, 2);
    }
    // views
    private final LinearLayout mboundView0;
    /**
     * Held privately: the base class offers no handle to the toolbar or the content frame.
     */
    private final Toolbar mboundView1;
    private final FrameLayout mboundView2;

    public V2ActivityUserProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private V2ActivityUserProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing in this layout is observed.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Toolbar) bindings[1];
        this.mboundView2 = (FrameLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full pass; with no expressions it changes nothing on screen.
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
        // Id 1 is viewModel; other ids are refused with false.
        if (1 == variableId) {
            setViewModel((UserProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(UserProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets 0x1, so hasPendingBindings turns true until the scheduled pass clears it.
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
        // The model is read, but nothing is bound from it.
        UserProfileViewModel viewModel = mViewModel;

        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
