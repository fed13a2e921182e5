/*
 * Binds an ItemLearningHistoryViewModel to a row of three text views. A caller hands the model in
 * through setViewModel, or through setVariable with id 1. Either path sets dirty bit 0x1 and
 * requests a rebind. executeBindings later copies and clears the flags, reads title, formattedDate
 * and points through their ObservableField wrappers, and writes the three strings to mboundView1
 * to mboundView3. The constructor calls invalidateAll, so the row binds once even before a model
 * is set. mDirtyFlags is guarded by synchronized(this) and is the state shared by the setter,
 * hasPendingBindings and executeBindings.
 */
package co.norrilin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.norrilin.android.v2.ui.user.profile.learninghistory.adapter.ItemLearningHistoryViewModel;

/**
 * Shows a completed task's title, completion date and "+points".
 * The item view model builds its fields once, so they are read when it is set, not observed.
 */
public class ItemLearningHistoryBindingImpl extends ItemLearningHistoryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because the row includes no other layout and no view is picked up by id
        // alone, so mapBindings fills its array only from binding-tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;

    public ItemLearningHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and returns an array of size 4: index 0 is the root LinearLayout
        // and indexes 1 to 3 are the tagged text views that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLearningHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is registered for observation, which is why
        // onFieldChange has no work to do.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tag is cleared once its view is captured, and setRootTag then stores this binding
        // on the root so DataBindingUtil.getBinding can find it from the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces any pending bits with 0x2, the
                // full-rebind bit; 0x2 & 0x3 is non-zero, so the next executeBindings rewrites all
                // three texts.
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
        // Id 1 is the only variable here; any other id returns false and leaves mViewModel
        // unchanged.
        if (1 == variableId) {
            setViewModel((ItemLearningHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ItemLearningHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // For example, right after construction mDirtyFlags is 0x2; setting a model makes it
            // 0x3, and the next pass reads the model and sets all three texts.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that the property with id 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable is listened to, so a later set() on title,
        // formattedDate or points reaches the views only after the model is set again or
        // invalidateAll runs.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setViewModel that arrives during
        // this pass sets fresh bits and schedules another rebind instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass uses one model even if mViewModel
        // is replaced meanwhile.
        ItemLearningHistoryViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<String> viewModelTitle = null;
        String viewModelTitleGet = null;
        androidx.databinding.ObservableField<String> viewModelFormattedDate = null;
        String viewModelFormattedDateGet = null;
        androidx.databinding.ObservableField<String> viewModelPoints = null;
        String viewModelPointsGet = null;

        // Either bit 0x1 (model set) or bit 0x2 (invalidateAll) leads here; with flags 0 the pass
        // does nothing.
        if ((dirtyFlags & 0x3L) != 0) {

                // Every read is null-guarded: a null model, or a null ObservableField, leaves its
                // string null, and that null is still written to the view.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
                if (viewModel != null) {
                    // read viewModel.formattedDate
                    viewModelFormattedDate = viewModel.getFormattedDate();
                }
                if (viewModelFormattedDate != null) {
                    // read viewModel.formattedDate.get()
                    viewModelFormattedDateGet = viewModelFormattedDate.get();
                }
                if (viewModel != null) {
                    // read viewModel.points
                    viewModelPoints = viewModel.getPoints();
                }
                if (viewModelPoints != null) {
                    // read viewModel.points.get()
                    viewModelPointsGet = viewModelPoints.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
            // The texts are written only after all reads finish, so with a null model all three
            // views receive null in the same pass.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelFormattedDateGet);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelPointsGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
