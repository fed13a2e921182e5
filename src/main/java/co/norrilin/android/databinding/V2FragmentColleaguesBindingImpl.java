/*
 * Binds a ListColleaguesViewModel to a pull-to-refresh container and the colleagues list. Two
 * observed fields are registered: the colleagues list in slot 0 and the loading flag in slot 1.
 * Their changes set bits 0x1 and 0x2 through onFieldChange, setViewModel sets 0x4 and
 * invalidateAll sets 0x8. executeBindings then tests masks of those bits, so each change reapplies
 * only the views that depend on it.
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
import co.norrilin.android.v2.ui.listcolleagues.ListColleaguesViewModel;
import co.norrilin.android.v2.ui.listcolleagues.adapter.ItemColleagueViewModel;
import co.norrilin.android.v2.util.binding.AdapterBinding;
import co.norrilin.android.v2.util.binding.SwipeRefreshBinding;
import co.norrilin.culture.pegadaian.R;
import java.util.List;

/**
 * Sends the view model's colleagues to the list's adapter; the pull shows while loading and
 * reloads the first page.
 */
public class V2FragmentColleaguesBindingImpl extends V2FragmentColleaguesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list is found by id; the SwipeRefreshLayout root takes slot 0.
        sViewsWithIds.put(R.id.rvColleagues, 1);
    }
    // views
    private final SwipeRefreshLayout mboundView0;

    public V2FragmentColleaguesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private V2FragmentColleaguesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the two observer slots that updateRegistration uses
        // below.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (SwipeRefreshLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (1 == variableId) {
            setViewModel((ListColleaguesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ListColleaguesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each case marks its bit only for fieldId 0, the id a list or ObservableBoolean
                // change reports; other field ids are ignored.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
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
        ListColleaguesViewModel viewModel = mViewModel;
        ObservableArrayList<ItemColleagueViewModel> viewModelColleagues = null;
        ObservableBoolean viewModelLoading = null;
        // 0xd is 0x1|0x4|0x8. The list is re-read when it changes, when the view model changes or
        // on a full invalidate, but not when only loading flips.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getColleagues()
                    viewModelColleagues = viewModel.getColleagues();
                }
                updateRegistration(0, viewModelColleagues);
        }
        // 0xe is 0x2|0x4|0x8, the same rule applied to the loading flag.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getLoading()
                    viewModelLoading = viewModel.getLoading();
                }
                updateRegistration(1, viewModelLoading);
        }
        // This is read outside the masks, but viewModelLoading is non-null only when the 0xe block
        // ran, and the value is applied only under that same mask.
        boolean viewModelLoadingGet = false;
        if (viewModelLoading != null) {
            // read viewModel.loading.get()
            viewModelLoadingGet = viewModelLoading.get();
        }
        // Example: loading is set true while nothing else is dirty. The flags are 0x2, the 0xd
        // blocks are skipped so the list is not resent, and setRefreshing(true) runs.
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView0.setRefreshing(viewModelLoadingGet);
        }
        // 0xc is 0x4|0x8. The refresh listener changes only for a new view model or a full
        // invalidate, and a null view model installs a null listener.
        if ((dirtyFlags & 0xcL) != 0) {
            SwipeRefreshBinding.setOnRefreshListener(this.mboundView0, viewModel != null ? viewModel.getOnSwipeRefreshListener() : null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Sent only under 0xd, so the adapter gets the list again on each list change but not
            // on loading changes.
            AdapterBinding.send(this.rvColleagues, (List) viewModelColleagues);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getColleagues()
        flag 1 (0x2L): viewModel.getLoading()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
