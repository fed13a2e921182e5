/*
 * Keeps the learning list in step with the view model's learningItems. setViewModel, or a change
 * in that observable list, sets a bit in mDirtyFlags and queues a rebind. executeBindings then
 * re-reads the list, registers on it and hands it to AdapterBinding.send. Three bits are used, and
 * each of them leads to the same work.
 */
package co.norrilin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.norrilin.android.v2.ui.learning.item.LearningViewModel;
import co.norrilin.android.v2.util.binding.AdapterBinding;

import java.util.List;

public class V2FragmentLearningBindingImpl extends V2FragmentLearningBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings locates both the root and the list from the layout's tags,
        // and the list's tag is cleared below along with the root's.
        sViewsWithIds = null;
    }
    // views
    private final FrameLayout mboundView0;

    public V2FragmentLearningBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private V2FragmentLearningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the learningItems list, registered as slot 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvLearning.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. The mask in executeBindings is 0x7, so any single
                // bit already causes the same full resend.
                mDirtyFlags = 0x4L;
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
            setViewModel((LearningViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(LearningViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model, which leads to reading learningItems from it and
            // sending that list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLearningItems((androidx.databinding.ObservableArrayList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLearningItems(androidx.databinding.ObservableArrayList ViewModelLearningItems, int fieldId) {
        // Only fieldId 0 counts as a change worth a rebind; other ids return false and are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LearningViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList viewModelLearningItems = null;

        // 0x7 spans all three bits, so a new view model, a list change and invalidateAll each
        // re-read learningItems and resend it. A null view model sends a null list and drops the
        // slot 0 registration.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.learningItems
                    viewModelLearningItems = viewModel.getLearningItems();
                }
                updateRegistration(0, viewModelLearningItems);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            AdapterBinding.send(this.rvLearning, (List) viewModelLearningItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.learningItems
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
