/*
 * Fills four TextViews of a mission row from an ItemMissionViewModel and sends taps on the root
 * LinearLayout to the model's triggerClick. For text, setViewModel or invalidateAll set a dirty
 * bit, and executeBindings reads every field through null checks and sets all four texts together.
 * The click listener is created once in the constructor and attached only on a full rebind.
 * Because the callback reads mViewModel at tap time, replacing the model needs no new listener.
 */
package co.norrilin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.norrilin.android.generated.callback.OnClickListener;
import co.norrilin.android.v2.ui.learning.adapter.ItemMissionViewModel;

/**
 * Shows a mission: title, progress, "+points" and completion date; a tap runs its click action.
 * The item view model builds its fields once, so they are read when it is set, not observed.
 */
public class V2ItemMissionBindingImpl extends V2ItemMissionBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    // listeners
    private final View.OnClickListener mCallback1;

    public V2ItemMissionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: index 0 is the root LinearLayout and 1 to 4 are the TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private V2ItemMissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // mCallback1 is built just above with this binding and source id 1. It has to exist before
        // this call, because the first executeBindings pass attaches it to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full rebind, meaning all four texts plus the click listener.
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
        // Only id 1 is accepted. Other ids return false, and a value of another type fails the
        // cast.
        if (1 == variableId) {
            setViewModel((ItemMissionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ItemMissionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0 only, so a new model rebinds the four texts and leaves the listener that
            // is already attached in place.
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
            // Snapshot and clear under the lock, so a model set during this pass triggers another
            // pass.
            mDirtyFlags = 0;
        }
        ItemMissionViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<String> viewModelTitle = null;
        String viewModelTitleGet = null;
        androidx.databinding.ObservableField<String> viewModelProgress = null;
        String viewModelProgressGet = null;
        androidx.databinding.ObservableField<String> viewModelPoints = null;
        String viewModelPointsGet = null;
        androidx.databinding.ObservableField<String> viewModelEndDateText = null;
        String viewModelEndDateTextGet = null;

        // Mask 0x3, so a new model or a full rebind both reread all four fields. A null model or
        // field gives null text.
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
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                }
                if (viewModelProgress != null) {
                    // read viewModel.progress.get()
                    viewModelProgressGet = viewModelProgress.get();
                }
                if (viewModel != null) {
                    // read viewModel.points
                    viewModelPoints = viewModel.getPoints();
                }
                if (viewModelPoints != null) {
                    // read viewModel.points.get()
                    viewModelPointsGet = viewModelPoints.get();
                }
                if (viewModel != null) {
                    // read viewModel.endDateText
                    viewModelEndDateText = viewModel.getEndDateText();
                }
                if (viewModelEndDateText != null) {
                    // read viewModel.endDateText.get()
                    viewModelEndDateTextGet = viewModelEndDateText.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelProgressGet);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelPointsGet);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelEndDateTextGet);
        }
        // Tests bit 1 alone, which only invalidateAll sets. Example: the constructor leaves 0x2,
        // so the first pass sets the texts and the listener. A later setViewModel leaves 0x1, and
        // only the texts are redone.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ItemMissionViewModel viewModel = mViewModel;

        // Source id 1 is the only case, matching mCallback1. If the model read above is null the
        // tap is ignored; otherwise triggerClick runs.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.triggerClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
