/*
 * Drives the main screen from a MainViewModel. The create button's visibility follows the
 * ObservableBoolean from getFabVisible. Nine click listeners, built with source ids 1 to 9, all
 * report to _internalCallbackOnClick, which maps each id to a view model call. Changes are kept as
 * bits in mDirtyFlags: 0x1 means fabVisible changed, 0x2 a new view model and 0x4 a full refresh.
 * setViewModel and onFieldChange set bits and request a rebind; executeBindings takes and clears
 * the bits under a lock. Listeners are attached only on full-refresh passes, the first of which
 * comes from the constructor's invalidateAll.
 */
package co.norrilin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import co.norrilin.android.generated.callback.OnClickListener;
import co.norrilin.android.ui.widget.FabImageView;
import co.norrilin.android.v2.ui.main.MainViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * Shows the create button while the view model's fabVisible is set; the title and the dropdown's
 * background toggle the dropdown, its "more" opens about us, and each tab selects its page.
 */
public class V2ActivityMainBindingImpl extends V2ActivityMainBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ten views fill slots 1 to 10 by id. Slot 0 is the root, which gives the eleven
        // slots passed to mapBindings.
        sViewsWithIds.put(R.id.title_container, 1);
        sViewsWithIds.put(R.id.fab, 2);
        sViewsWithIds.put(R.id.home_dropdown_background, 3);
        sViewsWithIds.put(R.id.about_us_more, 4);
        sViewsWithIds.put(R.id.tab_home, 5);
        sViewsWithIds.put(R.id.tab_learning, 6);
        sViewsWithIds.put(R.id.tab_activities, 7);
        sViewsWithIds.put(R.id.tab_leaderboard, 8);
        sViewsWithIds.put(R.id.tab_colleagues, 9);
        sViewsWithIds.put(R.id.tab_profile, 10);
    }
    // views
    private final RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * Each listener keeps its own source id, 2 to 9 here. A later view model swap needs no new
     * listeners, because the id is resolved against mViewModel when the click happens.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback9;

    public V2ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private V2ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: local id 0, the fabVisible boolean.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (FabImageView) bindings[2]
            , (FrameLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback7 = new OnClickListener(this, 7);
        mCallback8 = new OnClickListener(this, 8);
        mCallback9 = new OnClickListener(this, 9);
        // Comes after the listener fields are built, since the pass it requests attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in mask 0x7, so a full refresh re-reads fabVisible and reattaches all
                // nine listeners.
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
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass read fabVisible from the new model and re-register its observer.
     * notifyPropertyChanged(1) tells this binding's own listeners.
     */
    public void setViewModel(MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Only local id 0 with field id 0 sets bit 0x1. Field id 0 is the whole-value change that
     * ObservableBoolean.set reports. Anything else returns false, so no rebind is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the bits in one locked step, so changes during the pass land in the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = mViewModel;
        ObservableBoolean viewModelFabVisible = null;
        // 0x7 is any of the three bits. updateRegistration moves the observer to the current
        // field, or drops it when null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getFabVisible()
                    viewModelFabVisible = viewModel.getFabVisible();
                }
                updateRegistration(0, viewModelFabVisible);
        }
        // Defaults to false, so with no view model or no field the button is GONE.
        boolean viewModelFabVisibleGet = false;
        if (viewModelFabVisible != null) {
            // read viewModel.fabVisible.get()
            viewModelFabVisibleGet = viewModelFabVisible.get();
        }
        // Example: after fabVisible.set(true) only 0x1 is set. 0x1 & 0x7 is nonzero, so the button
        // turns VISIBLE, while 0x1 & 0x4 is 0, so the listeners are not touched.
        if ((dirtyFlags & 0x7L) != 0) {
            this.fab.setVisibility(viewModelFabVisibleGet ? View.VISIBLE : View.GONE);
        }
        // Runs only on a full refresh, so listeners are not reset on each fabVisible change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleContainer.setOnClickListener(mCallback1);
            this.homeDropdownBackground.setOnClickListener(mCallback2);
            this.aboutUsMore.setOnClickListener(mCallback3);
            this.tabHome.setOnClickListener(mCallback4);
            this.tabLearning.setOnClickListener(mCallback5);
            this.tabActivities.setOnClickListener(mCallback6);
            this.tabLeaderboard.setOnClickListener(mCallback7);
            this.tabColleagues.setOnClickListener(mCallback8);
            this.tabProfile.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case reads mViewModel at click time and drops the click when it is null.
        switch(sourceId) {
            // Ids 1 (titleContainer) and 2 (homeDropdownBackground) both call onMoreClick.
            case 1: {
                MainViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onMoreClick();
                }
                break;
            }
            case 2: {
                MainViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onMoreClick();
                }
                break;
            }
            // Id 3 is aboutUsMore.
            case 3: {
                MainViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onAboutUsClick();
                }
                break;
            }
            // Ids 4 to 9 are tabHome, tabLearning, tabActivities, tabLeaderboard, tabColleagues
            // and tabProfile, passed to onTabSelected as 0 to 5.
            case 4: {
                MainViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onTabSelected(0);
                }
                break;
            }
            case 5: {
                MainViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onTabSelected(1);
                }
                break;
            }
            case 6: {
                MainViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onTabSelected(2);
                }
                break;
            }
            case 7: {
                MainViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onTabSelected(3);
                }
                break;
            }
            case 8: {
                MainViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onTabSelected(4);
                }
                break;
            }
            case 9: {
                MainViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onTabSelected(5);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getFabVisible()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
