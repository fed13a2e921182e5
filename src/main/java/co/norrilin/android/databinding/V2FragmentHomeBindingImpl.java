/*
 * Pushes the home and highlight lists of the view model into their RecyclerViews, and gives five
 * text views fixed labels and click handlers that forward to the view model. Changes are kept as
 * bits in mDirtyFlags. setViewModel, list change notices in onFieldChange and invalidateAll each
 * set bits and schedule a rebind. executeBindings later reads and clears the bits and redoes only
 * the work they cover. Clicks come back through _internalCallbackOnClick with the id each listener
 * was built with.
 */
package co.norrilin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import co.norrilin.android.generated.callback.OnClickListener;
import co.norrilin.android.v2.ui.home.HomeViewModel;
import co.norrilin.android.v2.ui.home.adapter.ItemHighlightViewModel;
import co.norrilin.android.v2.ui.home.adapter.ItemHomeViewModel;
import co.norrilin.android.v2.util.binding.AdapterBinding;
import co.norrilin.android.v2.util.binding.TextViewBinding;
import co.norrilin.culture.pegadaian.R;
import com.google.android.material.appbar.AppBarLayout;
import java.util.List;

/**
 * Sends the view model's group cards and highlights to their lists' adapters.
 */
public class V2FragmentHomeBindingImpl extends V2FragmentHomeBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots in the bindings array: the app bar to 1 and the two lists to 2 and
     * 3. mapBindings fills the other slots from the layout's tagged views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 1);
        sViewsWithIds.put(R.id.rvHighlight, 2);
        sViewsWithIds.put(R.id.rvHome, 3);
    }
    // views
    private final CoordinatorLayout mboundView0;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;

    public V2FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots cover the root at 0, the three id-mapped views at 1 to 3 and the five text
        // views at 4 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private V2FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: the two item lists, which executeBindings
        // registers as slots 0 and 1.
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[3]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // The tag is cleared once the view is captured; the same is done for each bound text view
        // below.
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        // Schedules the first bind, so the labels, listeners and lists are set up even before a
        // view model is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 is a bit that every block of
                // executeBindings tests. This one bit forces a full rebind, which makes any
                // earlier bits redundant.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this binding accepts; any other id is left alone and reported
        // with false.
        if (1 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model itself. Both list blocks of executeBindings test it, so
            // a new view model re-reads and resends both lists, but it does not redo the labels
            // guarded by 0x8.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that its property 1 changed, before the rebind is
        // queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the home list, 1 for the
        // highlight list. Only fieldId 0 sets a bit. Returning true makes the base class request a
        // rebind, and false drops the notice.
        switch (localFieldId) {
            case 0 :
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
        // Copies and clears the bits under the lock, so a change that arrives during the bind sets
        // fresh bits and gets its own pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeViewModel viewModel = mViewModel;
        ObservableArrayList<ItemHomeViewModel> viewModelHomeItems = null;
        ObservableArrayList<ItemHighlightViewModel> viewModelHighlightItems = null;
        // 0xd is the home list bit 0x1, the view model bit 0x4 and the full-rebind bit 0x8. For
        // example, a highlight change sets only 0x2, and 0x2 & 0xd is 0, so this block and the
        // home send below are skipped.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getHomeItems()
                    viewModelHomeItems = viewModel.getHomeItems();
                }
                // Re-registers slot 0 on the list just read, so the listener follows a new view
                // model or a new list. With no view model, the null list drops any registration.
                updateRegistration(0, viewModelHomeItems);
        }
        // 0xe covers the highlight bit 0x2 plus 0x4 and 0x8, mirroring the home block above.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getHighlightItems()
                    viewModelHighlightItems = viewModel.getHighlightItems();
                }
                updateRegistration(1, viewModelHighlightItems);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs under the same mask as the read above, so the list sent is the one just
            // fetched; it is null when no view model is set.
            AdapterBinding.send(this.rvHome, (List) viewModelHomeItems);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            AdapterBinding.send(this.rvHighlight, (List) viewModelHighlightItems);
        }
        // Only the full-rebind bit reaches here, so labels and listeners are set on the first bind
        // and after invalidateAll, not on every list change.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            TextViewBinding.setText(this.mboundView4, "Feeling");
            this.mboundView4.setOnClickListener(mCallback1);
            TextViewBinding.setText(this.mboundView5, "Recognition");
            this.mboundView5.setOnClickListener(mCallback2);
            TextViewBinding.setText(this.mboundView6, "Survey");
            this.mboundView6.setOnClickListener(mCallback3);
            TextViewBinding.setText(this.mboundView7, "Give Recognition");
            this.mboundView7.setOnClickListener(mCallback4);
            TextViewBinding.setText(this.mboundView8, "Create Group");
            this.mboundView8.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel
        HomeViewModel viewModel = mViewModel;
        // viewModel != null
        if (viewModel == null) {
            // With no view model yet, a click is dropped instead of failing.
            return;
        }
        // sourceId is the number each OnClickListener was built with in the constructor: 1 to 5
        // for the text views at slots 4 to 8. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                viewModel.onFeelingClick();
                break;
            }
            case 2: {
                viewModel.onRecognitionClick();
                break;
            }
            case 3: {
                viewModel.onSurveyClick();
                break;
            }
            case 4: {
                viewModel.onGiveRecognitionClick();
                break;
            }
            case 5: {
                viewModel.onCreateGroupClick();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getHomeItems()
        flag 1 (0x2L): viewModel.getHighlightItems()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
