/*
 * Binds the conversation-list screen to its view model. Only the loading flag is observed, and the
 * refresh listener is read from the model; both are applied to the swipe container. setViewModel
 * and the loading callback set bits in mDirtyFlags and queue a rebind. executeBindings then takes
 * the bits under the instance lock and writes only the parts whose masks match.
 */
package co.norrilin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.norrilin.android.v2.ui.listconversations.ListConversationsViewModel;
import co.norrilin.android.v2.util.binding.SwipeRefreshBinding;
import co.norrilin.culture.pegadaian.R;

public class V2ActivityListConversationsBindingImpl extends V2ActivityListConversationsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The toolbar and the list are both located by id, so neither has its tag cleared in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_real, 1);
        sViewsWithIds.put(R.id.rvConversations, 3);
    }
    // views
    private final LinearLayout mboundView0;
    private final Toolbar mboundView1;
    private final SwipeRefreshLayout mboundView2;

    public V2ActivityListConversationsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root, 1 the toolbar, 2 the swipe container and 3 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private V2ActivityListConversationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, for the loading flag.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Toolbar) bindings[1];
        this.mboundView2 = (SwipeRefreshLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks, so a full invalidate writes both the refresh state and
                // the listener.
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
        // Id 1 is the view model; other ids return false.
        if (1 == variableId) {
            setViewModel((ListConversationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ListConversationsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 matches both masks, 0x7 and 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // Field id 0 is the whole-value notice an ObservableBoolean sends when it is set.
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: a loading set gives 0x1. 0x1 & 0x7 is nonzero but 0x1 & 0x6 is
                    // zero, so only setRefreshing runs.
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
            // Takes and clears the bits under the lock; changes made later wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListConversationsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        boolean viewModelLoadingGet = false;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener viewModelRefreshListener = null;

        // With no model the value stays false, so refreshing is turned off.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Moves the listener to the current loading field; a null field leaves no
                // listener.
                updateRegistration(0, viewModelLoading);

                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                }
        }
        // The refresh listener is reread only for a new model or a full invalidate.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    viewModelRefreshListener = viewModel.getRefreshListener();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.mboundView2.setRefreshing(viewModelLoadingGet);
        }
        // Passes null when there is no model.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            SwipeRefreshBinding.setOnRefreshListener(this.mboundView2, viewModelRefreshListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
