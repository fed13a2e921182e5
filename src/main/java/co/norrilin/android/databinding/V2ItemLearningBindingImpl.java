/*
 * Copies an ItemLearningViewModel's text and three Boolean state flags into six TextViews under a
 * LinearLayout root. setViewModel and invalidateAll set dirty bits and request a rebind.
 * executeBindings later clears those bits under the lock, reads every field through null checks
 * and pushes text and visibility in one batch. Each flag decides on its own whether the fourth,
 * fifth or sixth view shows, so two of them or none can show at once. No field is observed, so a
 * change inside the model reaches the screen only after another setViewModel or invalidateAll.
 */
package co.norrilin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.norrilin.android.v2.ui.learning.adapter.ItemLearningViewModel;

/**
 * Shows a learning plan: title, description, tasks left, and its state: the remaining time while
 * active, else an "Expired" or "Completed" label.
 * The item view model builds its fields once, so they are read when it is set, not observed.
 */
public class V2ItemLearningBindingImpl extends V2ItemLearningBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both stay null, so mapBindings gets no included layouts and no extra views by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;

    /**
     * Seven slots: index 0 is the root LinearLayout and 1 to 6 are the TextViews, read in that
     * order by the private constructor.
     */
    public V2ItemLearningBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private V2ItemLearningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        // Each view's tag is cleared once the view is stored in its field, and setRootTag then
        // links the root to this binding.
        this.container.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Starts with a full bind pending. If that pass runs before any model is set, all text is
        // null and all three state views are gone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, because bit 1 already covers the view-model bit:
                // executeBindings tests both bits together with the 0x3 mask.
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
        // Only id 1 is known here. Any other id returns false so the caller can tell the variable
        // is not in this layout. A value of another type fails the cast.
        if (1 == variableId) {
            setViewModel((ItemLearningViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ItemLearningViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in bit 0 so that a pending full rebind from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id 1 that setVariable accepts. The later pass reads whatever
        // model is current then, so only the latest of several sets is shown.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with a local field count of 0 nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock. A setViewModel that arrives during the reads
            // below sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one model even if mViewModel is replaced meanwhile.
        ItemLearningViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<String> viewModelTitle = null;
        String viewModelTitleGet = null;
        androidx.databinding.ObservableField<String> viewModelSubtitle = null;
        String viewModelSubtitleGet = null;
        androidx.databinding.ObservableField<String> viewModelTasksLeftText = null;
        String viewModelTasksLeftTextGet = null;
        androidx.databinding.ObservableField<String> viewModelRemainingTime = null;
        String viewModelRemainingTimeGet = null;
        androidx.databinding.ObservableField<Boolean> viewModelActive = null;
        Boolean viewModelActiveGet = null;
        int viewModelActiveViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<Boolean> viewModelExpired = null;
        Boolean viewModelExpiredGet = null;
        int viewModelExpiredViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<Boolean> viewModelCompleted = null;
        Boolean viewModelCompletedGet = null;
        int viewModelCompletedViewVISIBLEViewGONE = 0;

        // Either bit leads to rereading every field, with no per-field tracking. A null model or a
        // null field leaves its value null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
                if (viewModel != null) {
                    // read viewModel.tasksLeftText
                    viewModelTasksLeftText = viewModel.getTasksLeftText();
                }
                if (viewModelTasksLeftText != null) {
                    // read viewModel.tasksLeftText.get()
                    viewModelTasksLeftTextGet = viewModelTasksLeftText.get();
                }
                if (viewModel != null) {
                    // read viewModel.remainingTime
                    viewModelRemainingTime = viewModel.getRemainingTime();
                }
                if (viewModelRemainingTime != null) {
                    // read viewModel.remainingTime.get()
                    viewModelRemainingTimeGet = viewModelRemainingTime.get();
                }
                if (viewModel != null) {
                    // read viewModel.active
                    viewModelActive = viewModel.getActive();
                }
                // safeUnbox turns a null Boolean into false, so a missing flag hides its view.
                // Example: active true, expired false, completed null gives VISIBLE for the fourth
                // view and GONE for the fifth and sixth.
                if (viewModelActive != null) {
                    // read viewModel.active.get()
                    viewModelActiveGet = viewModelActive.get();
                }

                // read viewModel.active.get() ? View.VISIBLE : View.GONE
                viewModelActiveViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelActiveGet)) ? (View.VISIBLE) : (View.GONE));
                if (viewModel != null) {
                    // read viewModel.expired
                    viewModelExpired = viewModel.getExpired();
                }
                if (viewModelExpired != null) {
                    // read viewModel.expired.get()
                    viewModelExpiredGet = viewModelExpired.get();
                }

                // read viewModel.expired.get() ? View.VISIBLE : View.GONE
                viewModelExpiredViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelExpiredGet)) ? (View.VISIBLE) : (View.GONE));
                if (viewModel != null) {
                    // read viewModel.completed
                    viewModelCompleted = viewModel.getCompleted();
                }
                if (viewModelCompleted != null) {
                    // read viewModel.completed.get()
                    viewModelCompletedGet = viewModelCompleted.get();
                }

                // read viewModel.completed.get() ? View.VISIBLE : View.GONE
                viewModelCompletedViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelCompletedGet)) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelSubtitleGet);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelTasksLeftTextGet);
            // The fourth view gets both the remaining-time text and the active flag's visibility,
            // so its text is set even while it is hidden.
            TextViewBindingAdapter.setText(this.mboundView4, viewModelRemainingTimeGet);
            this.mboundView4.setVisibility(viewModelActiveViewVISIBLEViewGONE);
            // The fifth and sixth views only take their flag's visibility, because no text is
            // bound to them here.
            this.mboundView5.setVisibility(viewModelExpiredViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewModelCompletedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
