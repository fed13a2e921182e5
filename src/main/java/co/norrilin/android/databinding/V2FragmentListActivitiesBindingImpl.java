/*
 * Binds a ListActivitiesViewModel to a layout whose root SwipeRefreshLayout wraps the activities
 * RecyclerView. Setting the view model, or a change in its activities list or loading flag, sets
 * bits in mDirtyFlags and requests a rebind. executeBindings then reads and clears those bits
 * under the lock and pushes only the affected values to the views. The list and the loading flag
 * are watched through observer slots 0 and 1, which onFieldChange maps back to dirty bits 0x1 and
 * 0x2.
 */
package co.norrilin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.norrilin.android.v2.ui.listactivities.ListActivitiesViewModel;
import co.norrilin.android.v2.ui.listactivities.adapter.ItemActivityViewModel;
import co.norrilin.android.v2.util.binding.AdapterBinding;
import co.norrilin.android.v2.util.binding.SwipeRefreshBinding;

import java.util.List;

public class V2FragmentListActivitiesBindingImpl extends V2FragmentListActivitiesBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final SwipeRefreshLayout swipeRefresh;

    public V2FragmentListActivitiesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 2 views: index 0 is the root SwipeRefreshLayout and index 1 the
        // RecyclerView. With both tables null, only tagged views are found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private V2FragmentListActivitiesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 given to super is the number of observer slots, matching slots 0 and 1 used by
        // updateRegistration.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[1]
            );
        this.swipeRefresh = (SwipeRefreshLayout) bindings[0];
        this.swipeRefresh.setTag(null);
        this.rvActivities.setTag(null);
        setRootTag(root);
        // Starts with every block dirty so the first pass binds all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every mask tested in executeBindings (0xc, 0xd, 0xe), so this
                // one bit makes all three blocks run.
                mDirtyFlags = 0x8L;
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
        // Any other id is rejected with false, leaving the binding untouched.
        if (1 == variableId) {
            setViewModel((ListActivitiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ListActivitiesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in masks 0xc, 0xd and 0xe, so a new view model re-reads the refresh listener,
            // the list and the loading flag, and re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActivities((ObservableArrayList<ItemActivityViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActivities(ObservableArrayList<ItemActivityViewModel> ViewModelActivities, int fieldId) {
        // Only fieldId 0 marks the list dirty; any other id returns false and schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a change arriving mid-pass sets fresh
            // bits and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableArrayList<ItemActivityViewModel> viewModelActivities = null;
        boolean viewModelLoadingGet = false;
        ListActivitiesViewModel viewModel = mViewModel;
        ObservableBoolean viewModelLoading = null;
        SwipeRefreshLayout.OnRefreshListener viewModelOnSwipeRefreshListener = null;

        // The refresh listener is not observed, so it is re-read only for a new view model (0x4)
        // or a full invalidate (0x8).
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel::onSwipeRefreshListener
                    viewModelOnSwipeRefreshListener = viewModel.getOnSwipeRefreshListener();
                }
        }
        // 0xd adds the list bit. Example: a list change sets 0x1, and 0x1 & 0xd is nonzero while
        // 0x1 & 0xe is zero, so only the list is re-sent.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.activities
                    viewModelActivities = viewModel.getActivities();
                }
                // Moves the slot 0 observer to the current list, or drops it when the view model
                // is null.
                updateRegistration(0, viewModelActivities);
        }
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateRegistration(1, viewModelLoading);


                // With a null view model or loading field, viewModelLoadingGet stays false and the
                // refresh indicator is hidden.
                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }
        }
        // View updates run after all reads so each uses the values gathered in this pass.
        if ((dirtyFlags & 0xeL) != 0) {

            this.swipeRefresh.setRefreshing(viewModelLoadingGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            SwipeRefreshBinding.setOnRefreshListener(this.swipeRefresh, viewModelOnSwipeRefreshListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null list is sent when the view model is null.
            AdapterBinding.send(this.rvActivities, (List) viewModelActivities);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.activities
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
