/*
 * Binds the user profile screen to a UserProfileViewModel. Each observable field of the model is
 * registered under a local field id, and a change to it sets one bit in mDirtyFlags.
 * executeBindings then reads only the fields whose own bit, the view-model bit 0x8000 or the
 * invalidate-all bit 0x10000 is set, and writes the matching views. Fixed labels and click
 * listeners are applied only on full invalidation. Six click listeners route through
 * _internalCallbackOnClick, which reads the current model at click time, so swapping the model
 * needs no listener rewiring.
 */
package co.norrilin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.norrilin.android.generated.callback.OnClickListener;
import co.norrilin.android.v2.ui.user.profile.UserProfileViewModel;
import co.norrilin.android.v2.util.binding.ImageViewBinding;
import co.norrilin.android.v2.util.binding.SwipeRefreshBinding;
import co.norrilin.android.v2.util.binding.TextViewBinding;
import co.norrilin.culture.pegadaian.R;

/**
 * Shows the profile from the view model's fields, watched; the buttons call the view model.
 */
public class V2FragmentUserProfileBindingImpl extends V2FragmentUserProfileBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * scrollView and valuesContainer carry no binding expressions, so they are found by id and
     * placed at indices 1 and 26. Every other view in indices 0 to 27 is found by its binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.valuesContainer, 26);
    }
    // views
    private final SwipeRefreshLayout mboundView0;
    /**
     * Each mboundViewN holds bindings[N]. Views 2 and 3 are images, 4 to 18 are texts, and 19 to
     * 25 are buttons, apart from 24, which the base class exposes as changePasswordButton.
     */
    private final ImageView mboundView2;
    private final ImageView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private final TextView mboundView9;
    private final TextView mboundView10;
    private final TextView mboundView11;
    private final TextView mboundView12;
    private final TextView mboundView13;
    private final TextView mboundView14;
    private final TextView mboundView15;
    private final TextView mboundView16;
    private final TextView mboundView17;
    private final TextView mboundView18;
    private final Button mboundView19;
    private final Button mboundView20;
    private final Button mboundView21;
    private final Button mboundView22;
    private final Button mboundView23;
    private final Button mboundView25;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * Built once in the constructor and final, so each button keeps the same listener object
     * across every pass.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;

    public V2FragmentUserProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 28 slots, indices 0 to 27, matching the highest index unpacked below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private V2FragmentUserProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 local fields, ids 0 to 15, one per observable the model exposes. updateRegistration
        // and onFieldChange use the same ids.
        super(bindingComponent, root, 16
            , (ScrollView) bindings[1]
            , (Button) bindings[24]
            , (LinearLayout) bindings[26]
            , (Button) bindings[27]
            );
        this.mboundView0 = (SwipeRefreshLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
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
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (Button) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (Button) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (Button) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (Button) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (Button) bindings[23];
        this.mboundView23.setTag(null);
        // changePasswordButton and timeFilterButton are base-class fields, but they were also
        // found by tag, so their tags are cleared here too.
        this.changePasswordButton.setTag(null);
        this.mboundView25 = (Button) bindings[25];
        this.mboundView25.setTag(null);
        this.timeFilterButton.setTag(null);
        // Stores this binding on the root view so the library can later find the binding from that
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Each listener gets this binding and a source id. The ids 1 to 6 are the cases of the
        // switch in _internalCallbackOnClick, so a new clickable button needs both a new id and a
        // new case.
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        // Runs after every field is assigned, so the first pass sees only bit 0x10000. Every mask
        // below includes that bit, so the first executeBindings computes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending field bits. This is harmless
                // because 0x10000 alone already forces each block to run.
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one raised by a field change that has not
            // yet been bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the view model, the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id is refused with false.
        if (1 == variableId) {
            setViewModel((UserProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(UserProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8000 is part of every mask that reads from the model, for example 0x18001 =
            // 0x10000 | 0x8000 | 0x1. A new model therefore re-reads and re-registers each field,
            // but leaves the fixed labels, which need 0x10000.
            mDirtyFlags |= 0x8000L;
        }
        // Tells observers of this binding's own property 1 that the model changed.
        notifyPropertyChanged(1);
        // requestRebind schedules executeBindings rather than running it, so several setter calls
        // before the next frame collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration. Cases 0 to 14 map to bits 0x1 to
        // 0x4000 in order. Field 15 maps to 0x20000, because 0x8000 and 0x10000 are taken by the
        // model and by full invalidation.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCoverPictureUrl((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelProfilePictureUrl((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelUserName((androidx.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelTitleEmpty((androidx.databinding.ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelSubtitleEmpty((androidx.databinding.ObservableField<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelRecognitionGiven((androidx.databinding.ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelRecognitionReceived((androidx.databinding.ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeViewModelCurrentPoints((androidx.databinding.ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeViewModelAllTimePoints((androidx.databinding.ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeViewModelFinishedTask((androidx.databinding.ObservableField<String>) object, fieldId);
            case 13 :
                return onChangeViewModelReceivedTask((androidx.databinding.ObservableField<String>) object, fieldId);
            case 14 :
                return onChangeViewModelOwnProfile((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelTimeFilter((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        // An unknown local field id returns false, so the library does not request a rebind for
        // it.
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // Only fieldId 0 sets the bit and returns true; any other field id is ignored. Each
        // handler below repeats this pattern with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoverPictureUrl(androidx.databinding.ObservableField<String> ViewModelCoverPictureUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfilePictureUrl(androidx.databinding.ObservableField<String> ViewModelProfilePictureUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleEmpty(androidx.databinding.ObservableField<Boolean> ViewModelTitleEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleEmpty(androidx.databinding.ObservableField<Boolean> ViewModelSubtitleEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecognitionGiven(androidx.databinding.ObservableField<String> ViewModelRecognitionGiven, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecognitionReceived(androidx.databinding.ObservableField<String> ViewModelRecognitionReceived, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentPoints(androidx.databinding.ObservableField<String> ViewModelCurrentPoints, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllTimePoints(androidx.databinding.ObservableField<String> ViewModelAllTimePoints, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFinishedTask(androidx.databinding.ObservableField<String> ViewModelFinishedTask, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReceivedTask(androidx.databinding.ObservableField<String> ViewModelReceivedTask, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOwnProfile(androidx.databinding.ObservableBoolean ViewModelOwnProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeFilter(androidx.databinding.ObservableField<String> ViewModelTimeFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. A field change during the pass sets
        // fresh bits and requests another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so a setViewModel during the pass cannot swap it
        // partway through.
        UserProfileViewModel viewModel = mViewModel;
        // Locals keep these defaults of null or false when their group is skipped. Each write
        // block below uses the same mask as its read block, so a skipped default is never written
        // to a view.
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        boolean viewModelLoadingGet = false;
        androidx.databinding.ObservableField<String> viewModelCoverPictureUrl = null;
        String viewModelCoverPictureUrlGet = null;
        androidx.databinding.ObservableField<String> viewModelProfilePictureUrl = null;
        String viewModelProfilePictureUrlGet = null;
        androidx.databinding.ObservableField<String> viewModelUserName = null;
        String viewModelUserNameGet = null;
        androidx.databinding.ObservableField<String> viewModelTitle = null;
        String viewModelTitleGet = null;
        androidx.databinding.ObservableField<Boolean> viewModelTitleEmpty = null;
        Boolean viewModelTitleEmptyGet = null;
        androidx.databinding.ObservableField<String> viewModelSubtitle = null;
        String viewModelSubtitleGet = null;
        androidx.databinding.ObservableField<Boolean> viewModelSubtitleEmpty = null;
        Boolean viewModelSubtitleEmptyGet = null;
        androidx.databinding.ObservableField<String> viewModelRecognitionGiven = null;
        String viewModelRecognitionGivenGet = null;
        androidx.databinding.ObservableField<String> viewModelRecognitionReceived = null;
        String viewModelRecognitionReceivedGet = null;
        androidx.databinding.ObservableField<String> viewModelCurrentPoints = null;
        String viewModelCurrentPointsGet = null;
        androidx.databinding.ObservableField<String> viewModelAllTimePoints = null;
        String viewModelAllTimePointsGet = null;
        androidx.databinding.ObservableField<String> viewModelFinishedTask = null;
        String viewModelFinishedTaskGet = null;
        androidx.databinding.ObservableField<String> viewModelReceivedTask = null;
        String viewModelReceivedTaskGet = null;
        androidx.databinding.ObservableBoolean viewModelOwnProfile = null;
        boolean viewModelOwnProfileGet = false;
        // True only when the model's userId, unboxed with null as zero, equals the data manager's
        // userId. It is recomputed only with the 0x1c000 group, so a userId change on its own does
        // not refresh it.
        boolean viewModelUserIdViewModelDataManagerUserId = false;
        androidx.databinding.ObservableField<String> viewModelTimeFilter = null;
        String viewModelTimeFilterGet = null;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener viewModelRefreshListener = null;

        // 0x18001 combines the invalidate-all, model and loading bits. Example: a loading change
        // sets 0x1, and 0x1 & 0x18001 is nonzero, so this group and the refreshing call run, while
        // groups whose masks lack 0x1 are skipped.
        if ((dirtyFlags & 0x18001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Called even when the model or field is null. It moves the watch for local field
                // 0 to the current observable, or drops it when null, so a replaced model's field
                // stops setting bits.
                updateRegistration(0, viewModelLoading);

                // With no observable, viewModelLoadingGet stays false and the refresh indicator is
                // turned off.
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                }
        }
        if ((dirtyFlags & 0x18002L) != 0) {

                if (viewModel != null) {
                    // read viewModel.coverPictureUrl
                    viewModelCoverPictureUrl = viewModel.getCoverPictureUrl();
                }
                updateRegistration(1, viewModelCoverPictureUrl);

                if (viewModelCoverPictureUrl != null) {
                    viewModelCoverPictureUrlGet = viewModelCoverPictureUrl.get();
                }
        }
        if ((dirtyFlags & 0x18004L) != 0) {

                if (viewModel != null) {
                    // read viewModel.profilePictureUrl
                    viewModelProfilePictureUrl = viewModel.getProfilePictureUrl();
                }
                updateRegistration(2, viewModelProfilePictureUrl);

                if (viewModelProfilePictureUrl != null) {
                    viewModelProfilePictureUrlGet = viewModelProfilePictureUrl.get();
                }
        }
        if ((dirtyFlags & 0x18008L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.getUserName();
                }
                updateRegistration(3, viewModelUserName);

                if (viewModelUserName != null) {
                    viewModelUserNameGet = viewModelUserName.get();
                }
        }
        if ((dirtyFlags & 0x18010L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(4, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x18020L) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleEmpty
                    viewModelTitleEmpty = viewModel.getTitleEmpty();
                }
                updateRegistration(5, viewModelTitleEmpty);

                if (viewModelTitleEmpty != null) {
                    viewModelTitleEmptyGet = viewModelTitleEmpty.get();
                }
        }
        if ((dirtyFlags & 0x18040L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                updateRegistration(6, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
        }
        if ((dirtyFlags & 0x18080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subtitleEmpty
                    viewModelSubtitleEmpty = viewModel.getSubtitleEmpty();
                }
                updateRegistration(7, viewModelSubtitleEmpty);

                if (viewModelSubtitleEmpty != null) {
                    viewModelSubtitleEmptyGet = viewModelSubtitleEmpty.get();
                }
        }
        if ((dirtyFlags & 0x18100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.recognitionGiven
                    viewModelRecognitionGiven = viewModel.getRecognitionGiven();
                }
                updateRegistration(8, viewModelRecognitionGiven);

                if (viewModelRecognitionGiven != null) {
                    viewModelRecognitionGivenGet = viewModelRecognitionGiven.get();
                }
        }
        if ((dirtyFlags & 0x18200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.recognitionReceived
                    viewModelRecognitionReceived = viewModel.getRecognitionReceived();
                }
                updateRegistration(9, viewModelRecognitionReceived);

                if (viewModelRecognitionReceived != null) {
                    viewModelRecognitionReceivedGet = viewModelRecognitionReceived.get();
                }
        }
        if ((dirtyFlags & 0x18400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.currentPoints
                    viewModelCurrentPoints = viewModel.getCurrentPoints();
                }
                updateRegistration(10, viewModelCurrentPoints);

                if (viewModelCurrentPoints != null) {
                    viewModelCurrentPointsGet = viewModelCurrentPoints.get();
                }
        }
        if ((dirtyFlags & 0x18800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.allTimePoints
                    viewModelAllTimePoints = viewModel.getAllTimePoints();
                }
                updateRegistration(11, viewModelAllTimePoints);

                if (viewModelAllTimePoints != null) {
                    viewModelAllTimePointsGet = viewModelAllTimePoints.get();
                }
        }
        // Masks from here on leave the 0x18xxx pattern: 0x19000 = 0x10000 | 0x8000 | 0x1000, and
        // 0x1a000 uses 0x2000 instead, the bits for fields 12 and 13.
        if ((dirtyFlags & 0x19000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.finishedTask
                    viewModelFinishedTask = viewModel.getFinishedTask();
                }
                updateRegistration(12, viewModelFinishedTask);

                if (viewModelFinishedTask != null) {
                    viewModelFinishedTaskGet = viewModelFinishedTask.get();
                }
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.receivedTask
                    viewModelReceivedTask = viewModel.getReceivedTask();
                }
                updateRegistration(13, viewModelReceivedTask);

                if (viewModelReceivedTask != null) {
                    viewModelReceivedTaskGet = viewModelReceivedTask.get();
                }
        }
        // 0x1c000 = 0x10000 | 0x8000 | 0x4000. Both isOwnProfile and the user-id comparison are
        // therefore evaluated on full invalidation, on a new model or on an isOwnProfile change.
        if ((dirtyFlags & 0x1c000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isOwnProfile
                    viewModelOwnProfile = viewModel.isOwnProfile();
                    // read viewModel.userId == viewModel.dataManager.userId
                    viewModelUserIdViewModelDataManagerUserId = androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getUserId()) == viewModel.getDataManager().getUserId();
                }
                // With a null model both values stay false, so every button that needs both of
                // them is hidden.
                updateRegistration(14, viewModelOwnProfile);

                if (viewModelOwnProfile != null) {
                    viewModelOwnProfileGet = viewModelOwnProfile.get();
                }
        }
        // Example: a timeFilter change sets 0x20000, and 0x20000 & 0x38000 is nonzero. The filter
        // is re-read and the button label is rewritten, while every 0x18xxx group is skipped.
        if ((dirtyFlags & 0x38000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.timeFilter
                    viewModelTimeFilter = viewModel.getTimeFilter();
                }
                updateRegistration(15, viewModelTimeFilter);

                if (viewModelTimeFilter != null) {
                    viewModelTimeFilterGet = viewModelTimeFilter.get();
                }
        }
        // The refresh listener comes from a plain getter, not an observable. It is re-read only on
        // full invalidation or on a new model.
        if ((dirtyFlags & 0x18000L) != 0) {

                if (viewModel != null) {
                    viewModelRefreshListener = viewModel.getRefreshListener();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x18001L) != 0) {
            // api target 1

            this.mboundView0.setRefreshing(viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x18000L) != 0) {
            // api target 1

            SwipeRefreshBinding.setOnRefreshListener(this.mboundView0, viewModelRefreshListener);
        }
        // The cover URL is the only non-null argument passed to the image helper. It is null when
        // the model or its field is missing.
        if ((dirtyFlags & 0x18002L) != 0) {
            // api target 1

            ImageViewBinding.loadImage(this.mboundView2, null, null, null, null, null, viewModelCoverPictureUrlGet, null, null);
        }
        // setAvatar receives only the profile picture URL; the two trailing arguments are null.
        if ((dirtyFlags & 0x18004L) != 0) {
            // api target 1

            ImageViewBinding.setAvatar(this.mboundView3, viewModelProfilePictureUrlGet, null, null);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView4, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView5, viewModelTitleGet);
        }
        // safeUnbox turns a null titleEmpty into false, so a missing flag leaves the title visible
        // and only true hides it. The subtitle below follows the same rule.
        if ((dirtyFlags & 0x18020L) != 0) {
            // api target 1

            this.mboundView5.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleEmptyGet) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView6, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            // api target 1

            this.mboundView6.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubtitleEmptyGet) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView7, viewModelRecognitionGivenGet);
        }
        // Fixed labels are written only under 0x10000, which only invalidateAll sets here. A new
        // model or a field change leaves them as they are.
        if ((dirtyFlags & 0x10000L) != 0) {
            // api target 1

            TextViewBinding.setText(this.mboundView8, "Recognition given");
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView9, viewModelRecognitionReceivedGet);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // api target 1

            TextViewBinding.setText(this.mboundView10, "Recognition received");
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView11, viewModelCurrentPointsGet);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // api target 1

            TextViewBinding.setText(this.mboundView12, "Current points");
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView13, viewModelAllTimePointsGet);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // api target 1

            TextViewBinding.setText(this.mboundView14, "All time points");
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView15, viewModelFinishedTaskGet);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // api target 1

            TextViewBinding.setText(this.mboundView16, "Finished task");
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView17, viewModelReceivedTaskGet);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // api target 1

            TextViewBinding.setText(this.mboundView18, "Received task");
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // api target 1

            TextViewBinding.setText(this.mboundView19, "Edit Profile");
        }
        // Edit Profile is shown only when isOwnProfile is true and the two user ids match.
        // Example: isOwnProfile true with ids 5 and 7 gives true && false, so the button is GONE.
        if ((dirtyFlags & 0x1c000L) != 0) {
            // api target 1

            this.mboundView19.setVisibility(viewModelOwnProfileGet && viewModelUserIdViewModelDataManagerUserId ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // api target 1

            TextViewBinding.setText(this.mboundView20, "Chat");
        }
        // Chat uses isOwnProfile alone and does the opposite: it is visible when isOwnProfile is
        // false, which includes the case where no model is set.
        if ((dirtyFlags & 0x1c000L) != 0) {
            // api target 1

            this.mboundView20.setVisibility(viewModelOwnProfileGet ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // api target 1

            TextViewBinding.setText(this.mboundView21, "Recognitions");
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // api target 1

            TextViewBinding.setText(this.mboundView22, "Values");
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // api target 1

            TextViewBinding.setText(this.mboundView23, "Share");
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // api target 1

            TextViewBinding.setText(this.changePasswordButton, "Change Password");
        }
        // Change Password follows the same two-condition rule as Edit Profile and Logout, so the
        // three buttons appear or hide together.
        if ((dirtyFlags & 0x1c000L) != 0) {
            // api target 1

            this.changePasswordButton.setVisibility(viewModelOwnProfileGet && viewModelUserIdViewModelDataManagerUserId ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // api target 1

            TextViewBinding.setText(this.mboundView25, "Logout");
        }
        if ((dirtyFlags & 0x1c000L) != 0) {
            // api target 1

            this.mboundView25.setVisibility(viewModelOwnProfileGet && viewModelUserIdViewModelDataManagerUserId ? View.VISIBLE : View.GONE);
        }
        // The filter string is written as the button label whenever bit 0x20000, the model bit or
        // the invalidate-all bit is set.
        if ((dirtyFlags & 0x38000L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.timeFilterButton, viewModelTimeFilterGet);
        }
        // Listeners are attached only on full invalidation because they read mViewModel when
        // clicked, so a new model takes effect without rewiring. changePasswordButton and
        // timeFilterButton get no listener in this block.
        if ((dirtyFlags & 0x10000L) != 0) {
            // api target 1

            this.mboundView19.setOnClickListener(mCallback1);
            this.mboundView20.setOnClickListener(mCallback2);
            this.mboundView21.setOnClickListener(mCallback3);
            this.mboundView22.setOnClickListener(mCallback4);
            this.mboundView23.setOnClickListener(mCallback5);
            this.mboundView25.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel
        UserProfileViewModel viewModel = mViewModel;

        // sourceId is the id each listener was built with in the constructor, and an id with no
        // case does nothing. Every case checks for a null model, so a click before setViewModel is
        // ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                if (viewModel != null) {

                    viewModel.onEditProfile();
                }
                break;
            }
            case 2: {
                // viewModel != null
                if (viewModel != null) {

                    viewModel.onChat();
                }
                break;
            }
            case 3: {
                // viewModel != null
                if (viewModel != null) {

                    viewModel.onRecognitionsClicked();
                }
                break;
            }
            case 4: {
                // viewModel != null
                if (viewModel != null) {

                    viewModel.onValuesClicked();
                }
                break;
            }
            case 5: {
                // viewModel != null
                if (viewModel != null) {

                    viewModel.onShareClicked();
                }
                break;
            }
            case 6: {
                // viewModel != null
                if (viewModel != null) {

                    // logout receives the Context of the clicked view; this is the only case that
                    // uses callbackArg_0.
                    viewModel.logout(callbackArg_0.getContext());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.coverPictureUrl
        flag 2 (0x4L): viewModel.profilePictureUrl
        flag 3 (0x8L): viewModel.userName
        flag 4 (0x10L): viewModel.title
        flag 5 (0x20L): viewModel.titleEmpty
        flag 6 (0x40L): viewModel.subtitle
        flag 7 (0x80L): viewModel.subtitleEmpty
        flag 8 (0x100L): viewModel.recognitionGiven
        flag 9 (0x200L): viewModel.recognitionReceived
        flag 10 (0x400L): viewModel.currentPoints
        flag 11 (0x800L): viewModel.allTimePoints
        flag 12 (0x1000L): viewModel.finishedTask
        flag 13 (0x2000L): viewModel.receivedTask
        flag 14 (0x4000L): viewModel.isOwnProfile
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): null
        flag 17 (0x20000L): viewModel.timeFilter
    flag mapping end*/
}
