/*
 * Keeps the learning-detail screen in step with its view model. setViewModel and the observable
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes those
 * bits, rereads the affected model fields and writes them into the text views, the visibility, the
 * refresh state and the mission list. Each observed field has its own bit and local field id; the
 * model itself has bit 0x80 and a full invalidate has bit 0x100. Every update mask except the one
 * for the fixed label includes 0x180, so a new model or a full invalidate refreshes everything,
 * and all flag access is guarded by the instance lock.
 */
package co.norrilin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.norrilin.android.v2.ui.learning.detail.LearningDetailViewModel;
import co.norrilin.android.v2.util.binding.AdapterBinding;
import co.norrilin.android.v2.util.binding.SwipeRefreshBinding;
import co.norrilin.android.v2.util.binding.TextViewBinding;
import co.norrilin.culture.pegadaian.R;

import java.util.List;

/**
 * Shows the plan from the view model's fields, watched, and hands the missions to the list.
 */
public class V2ActivityLearningDetailBindingImpl extends V2ActivityLearningDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the toolbar is found by its id; the other views are located through their binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_real, 1);
    }
    // views
    private final LinearLayout mboundView0;
    /**
     * Held to fill its slot, but nothing is bound to it.
     */
    private final Toolbar mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    /**
     * The swipe container, whose refreshing state and refresh listener come from the model.
     */
    private final SwipeRefreshLayout mboundView7;

    public V2ActivityLearningDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 to 7 hold the views below, with the toolbar put at 1 by id, and slot 8
        // holds rvMission.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private V2ActivityLearningDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields, ids 0 to 6, one for each observed view-model field handled in
        // onFieldChange.
        super(bindingComponent, root, 7
            , (RecyclerView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Its tag is left alone because it was found by id, not by a binding tag.
        this.mboundView1 = (Toolbar) bindings[1];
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
        this.mboundView7 = (SwipeRefreshLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.rvMission.setTag(null);
        setRootTag(root);
        // Forces the first pass to write every view, including the Expired label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 alone: every mask in executeBindings contains it, so all views are
                // written.
                mDirtyFlags = 0x100L;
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
        // Id 1 is the view model; any other id is refused with false.
        if (1 == variableId) {
            // The cast throws ClassCastException if another type is passed under id 1.
            setViewModel((LearningDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(LearningDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every mask except the fixed label's, so a new model rereads all its
            // fields and moves the listeners over.
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding that property 1 changed, before the rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration calls in executeBindings, from 0 for the
        // title through 6 for the mission items.
        switch (localFieldId) {
            case 0 :
                // The casts rely on each local id having been registered with the type that is
                // read for it.
                return onChangeViewModelTitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelDateRange((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelRemainingTime((androidx.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelExpired((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelMissionItems((androidx.databinding.ObservableArrayList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
        // Field id 0 means the whole observable changed, which is how a set on these fields is
        // reported; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the title bit is set, so only the title mask matches on the next pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateRange(androidx.databinding.ObservableField<String> ViewModelDateRange, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemainingTime(androidx.databinding.ObservableField<String> ViewModelRemainingTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpired(androidx.databinding.ObservableBoolean ViewModelExpired, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMissionItems(androidx.databinding.ObservableArrayList ViewModelMissionItems, int fieldId) {
        // List listeners report with field id 0, so any change to the list marks bit 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so changes flagged during this pass wait
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once. If it is null, every value below keeps its default: the texts are cleared,
        // the remaining time shows, the expired label hides, refreshing stops and the list is sent
        // null.
        LearningDetailViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<String> viewModelTitle = null;
        String viewModelTitleGet = null;
        androidx.databinding.ObservableField<String> viewModelDescription = null;
        String viewModelDescriptionGet = null;
        androidx.databinding.ObservableField<String> viewModelDateRange = null;
        String viewModelDateRangeGet = null;
        androidx.databinding.ObservableField<String> viewModelRemainingTime = null;
        String viewModelRemainingTimeGet = null;
        androidx.databinding.ObservableBoolean viewModelExpired = null;
        boolean viewModelExpiredGet = false;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        boolean viewModelLoadingGet = false;
        androidx.databinding.ObservableArrayList viewModelMissionItems = null;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener viewModelRefreshListener = null;

        // Example: a title set gives dirtyFlags 0x1. 0x1 & 0x181 is nonzero, while 0x1 & 0x182 and
        // every other mask give zero, so only the title is reread and written.
        if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Moves the local-field-0 listener to the current title field and drops the one on
                // any earlier field; a null field leaves the title unwatched.
                updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x182L) != 0) {

                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
                updateRegistration(1, viewModelDescription);

                if (viewModelDescription != null) {
                    viewModelDescriptionGet = viewModelDescription.get();
                }
        }
        if ((dirtyFlags & 0x184L) != 0) {

                if (viewModel != null) {
                    // read viewModel.dateRange
                    viewModelDateRange = viewModel.getDateRange();
                }
                updateRegistration(2, viewModelDateRange);

                if (viewModelDateRange != null) {
                    viewModelDateRangeGet = viewModelDateRange.get();
                }
        }
        if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    // read viewModel.remainingTime
                    viewModelRemainingTime = viewModel.getRemainingTime();
                }
                updateRegistration(3, viewModelRemainingTime);

                if (viewModelRemainingTime != null) {
                    viewModelRemainingTimeGet = viewModelRemainingTime.get();
                }
        }
        // Read once for both views that toggle on expiry.
        if ((dirtyFlags & 0x190L) != 0) {

                if (viewModel != null) {
                    // read viewModel.expired
                    viewModelExpired = viewModel.getExpired();
                }
                updateRegistration(4, viewModelExpired);

                if (viewModelExpired != null) {
                    viewModelExpiredGet = viewModelExpired.get();
                }
        }
        // Mask 0x1a0 is loading bit 0x20 plus 0x180; the same mask gates setRefreshing below.
        if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateRegistration(5, viewModelLoading);

                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.missionItems
                    viewModelMissionItems = viewModel.getMissionItems();
                }
                // Only watched here; its contents are not read until the send at the end.
                updateRegistration(6, viewModelMissionItems);
        }
        // The refresh listener is not observable, so it is refetched only for a new model or a
        // full invalidate.
        if ((dirtyFlags & 0x180L) != 0) {

                if (viewModel != null) {
                    viewModelRefreshListener = viewModel.getRefreshListener();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView3, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView4, viewModelDateRangeGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView5, viewModelRemainingTimeGet);
        }
        // Hides the remaining time while expired; the label below does the opposite, so exactly
        // one of the two shows.
        if ((dirtyFlags & 0x190L) != 0) {
            // api target 1

            this.mboundView5.setVisibility(viewModelExpiredGet ? View.GONE : View.VISIBLE);
        }
        // A fixed string, so it is written only on a full invalidate and not when the model
        // changes.
        if ((dirtyFlags & 0x100L) != 0) {
            // api target 1

            TextViewBinding.setText(this.mboundView6, "Expired");
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // api target 1

            this.mboundView6.setVisibility(viewModelExpiredGet ? View.VISIBLE : View.GONE);
        }
        // The refresh spinner follows the loading flag.
        if ((dirtyFlags & 0x1a0L) != 0) {
            // api target 1

            this.mboundView7.setRefreshing(viewModelLoadingGet);
        }
        // Reapplied each time the listener is refetched, with null when there is no model.
        if ((dirtyFlags & 0x180L) != 0) {
            // api target 1

            SwipeRefreshBinding.setOnRefreshListener(this.mboundView7, viewModelRefreshListener);
        }
        // Passes the raw list, which is null when there is no model or the model returns none.
        if ((dirtyFlags & 0x1c0L) != 0) {
            // api target 1

            AdapterBinding.send(this.rvMission, (List) viewModelMissionItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.description
        flag 2 (0x4L): viewModel.dateRange
        flag 3 (0x8L): viewModel.remainingTime
        flag 4 (0x10L): viewModel.expired
        flag 5 (0x20L): viewModel.loading
        flag 6 (0x40L): viewModel.missionItems
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
