/*
 * Binds a highlight card's views to an ItemHighlightViewModel: avatars of the recognized users,
 * grouped by how many there are, plus a parent image and name, a names summary, the posting user's
 * avatar and name, and an image shown only while expanded. Setters and observable callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears those
 * bits, then refreshes only the views whose bits are set. Six observables are re-registered during
 * each pass under fixed local ids 0 to 5, and onFieldChange maps those ids back to dirty bits 0x1
 * to 0x20. Bit 0x40 marks a new view model and 0x80 a full refresh.
 */
package co.norrilin.android.databinding;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.norrilin.android.R;
import co.norrilin.android.ui.widget.font.HappyTextView;
import co.norrilin.android.v2.ui.home.adapter.ItemHighlightViewModel;
import co.norrilin.android.v2.util.binding.ImageViewBinding;
import co.norrilin.android.v2.util.binding.TextViewBinding;
import co.norrilin.android.v2.util.textfont.TextFont;
import co.norrilin.android.viewmodel.UserViewModel;

public class V2ItemHighlightRecognitionBindingImpl extends V2ItemHighlightRecognitionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression are looked up by id; the container goes into
     * slot 27 of the 28-slot array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 27);
    }

    private final CardView mboundView0;
    private final ImageView mboundView1;
    private final ImageView mboundView10;
    private final ImageView mboundView11;
    private final TextFont mboundView21;
    private final TextFont mboundView22;
    private final TextFont mboundView23;
    private final HappyTextView mboundView25;
    private final LinearLayout mboundView5;
    private final LinearLayout mboundView9;
    private final ImageView mboundView12;
    private final ImageView mboundView13;
    private final LinearLayout mboundView14;
    private final ImageView mboundView15;
    private final ImageView mboundView16;
    private final ImageView mboundView17;
    private final ImageView mboundView18;
    private final ImageView mboundView19;
    private final ImageView mboundView20;
    private final ImageView mboundView24;
    private final LinearLayout mboundView2;
    private final ImageView mboundView3;
    private final ImageView mboundView4;
    private final ImageView mboundView6;
    private final ImageView mboundView7;
    private final ImageView mboundView8;
    /**
     * Setters and callbacks set only bits 0x1 to 0x80 here; the higher bits that choose which list
     * entries to read are added to a local copy inside executeBindings.
     */
    private long mDirtyFlags;
    /**
     * Only reset by the constructor and invalidateAll and tested by hasPendingBindings; the extra
     * branch bits executeBindings needs beyond 64 go into its local copy.
     */
    private long mDirtyFlags_1;

    public V2ItemHighlightRecognitionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns the 28 views indexed by binding slot,
        // with the container at 27 as set in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private V2ItemHighlightRecognitionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observables this binding can register, matching local ids 0 to 5 in
        // onFieldChange.
        super(bindingComponent, root, 6
                , (RelativeLayout) bindings[27]
                , (ImageView) bindings[26]
        );
        this.mDirtyFlags = -1L;
        this.mDirtyFlags_1 = -1L;
        // Clears the tag each captured view carried in the layout, once the view is stored in a
        // field.
        this.recognitionImage.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (TextFont) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextFont) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (TextFont) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (ImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (HappyTextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Ties the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // Schedules the first full pass; without it the views stay empty until some observable or
        // the view model changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x80 is part of every mask executeBindings tests, so this single bit refreshes
                // every view, including the constant text that only this bit triggers.
                mDirtyFlags = 0x80L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            // The second word is checked too, so a bit set in either counts as pending; after
            // invalidateAll the 0x80 bit keeps this true until the first pass runs.
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setViewModel((co.norrilin.android.v2.ui.home.adapter.ItemHighlightViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(co.norrilin.android.v2.ui.home.adapter.ItemHighlightViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x40 is in every view-model mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0), so a new view
            // model re-reads and re-registers all six observables; only the constant text, tied to
            // 0x80 alone, is left as is.
            mDirtyFlags |= 0x40L;
        }
        // Uses property id 1, the same id setVariable accepts, before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 user list, 1
        // recognitionParentName, 2 getUser, 3 getExpanded, 4 recognitionParentImage, 5
        // recognitionNames. An unknown id marks nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserList((ObservableArrayList<co.norrilin.android.viewmodel.UserViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelCaption((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUser((ObservableField<co.norrilin.android.viewmodel.UserViewModel>) object, fieldId);
            case 3 :
                return onChangeViewModelFlag((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelHeading((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSummary((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 makes the next pass recompute the list size and every avatar group (mask 0xc1);
     * fieldId 0 means the whole object changed, and any other fieldId is ignored and returns
     * false.
     */
    private boolean onChangeViewModelUserList(ObservableArrayList<co.norrilin.android.viewmodel.UserViewModel> ViewModelUserList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes the text in mboundView23 through mask 0xc2.
     */
    private boolean onChangeViewModelCaption(ObservableField<java.lang.String> ViewModelCaption, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes both the avatar in mboundView24 and the name in mboundView25 through mask
     * 0xc4.
     */
    private boolean onChangeViewModelUser(ObservableField<co.norrilin.android.viewmodel.UserViewModel> ViewModelUser, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 updates the visibility of recognitionImage through mask 0xc8.
     */
    private boolean onChangeViewModelFlag(ObservableBoolean ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reloads the image in mboundView20 through mask 0xd0.
     */
    private boolean onChangeViewModelHeading(ObservableField<java.lang.String> ViewModelHeading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes the text in mboundView21 through mask 0xe0.
     */
    private boolean onChangeViewModelSummary(ObservableField<java.lang.String> ViewModelSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlags_1;
        // Copying and zeroing both words under the lock means a change arriving while views are
        // updated sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Read once per pass; with a null view model every observable stays null, so the list size
        // is 0, all strings are null and the expanded flag is false.
        ItemHighlightViewModel viewModel = this.mViewModel;
        int viewModelUserListSize = 0;
        ObservableArrayList<UserViewModel> viewModelUserList = null;
        boolean viewModelUserListSizeNe1 = false;
        boolean viewModelUserListSizeNe2 = false;
        boolean viewModelUserListSizeNe3 = false;
        boolean viewModelUserListSizeNe4 = false;
        boolean viewModelUserListSizeNe5 = false;
        int singleUserVisibility = 0;
        int twoUsersVisibility = 0;
        int threeUsersVisibility = 0;
        int fourUsersVisibility = 0;
        int fiveUsersVisibility = 0;
        int recognitionImageVisibility = 0;
        String userImage0 = null;
        String userName0 = null;
        String viewModelCaptionGet = null;
        String viewModelUserImage = null;
        String viewModelUserFirstName = null;
        String viewModelHeadingGet = null;
        String viewModelSummaryGet = null;
        // 0xff covers every bit a setter or callback can set; the higher branch bits are only
        // added inside this block.
        if ((dirtyFlags & 0xffL) != 0) {
            long userListDirty = dirtyFlags & 0xc1L;
            if (userListDirty != 0) {
                if (viewModel != null) {
                    viewModelUserList = viewModel.recognitionUsers();
                }
                // Re-registering under id 0 moves the listener to the current list, or drops it
                // when the list is null, so onFieldChange keeps following the list of whichever
                // view model is bound.
                updateRegistration(0, viewModelUserList);
                UserViewModel viewModelUserListGet0 = null;
                if (viewModelUserList != null) {
                    // getFromList returns null for a null list or an out-of-range index, so an
                    // empty list leaves userName0 and userImage0 null instead of throwing.
                    viewModelUserListGet0 = getFromList(viewModelUserList, 0);
                    viewModelUserListSize = viewModelUserList.size();
                }
                if (viewModelUserListGet0 != null) {
                    userName0 = viewModelUserListGet0.getFirstName();
                    userImage0 = viewModelUserListGet0.getPictureUrl();
                }
                // Each flag is true unless the list holds exactly that many entries: at most one
                // of the five is false, and all are true for an empty list or more than five
                // entries.
                viewModelUserListSizeNe3 = viewModelUserListSize != 3;
                viewModelUserListSizeNe4 = viewModelUserListSize != 4;
                viewModelUserListSizeNe2 = viewModelUserListSize != 2;
                viewModelUserListSizeNe1 = viewModelUserListSize != 1;
                viewModelUserListSizeNe5 = viewModelUserListSize != 5;
                // the dirty bits set here decide which list entries are read below
                if (userListDirty != 0) {
                    if (viewModelUserListSizeNe3) {
                        dirtyFlags = dirtyFlags | 0x2000000L | 0x20000000L | 0x800000000L | 0x20000000000000L
                                | 0x800000000000000L | 0x2000000000000000L | 0x8000000000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000000L | 0x10000000L | 0x400000000L | 0x10000000000000L
                                | 0x400000000000000L | 0x1000000000000000L | 0x4000000000000000L;
                    }
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    // Example with 4 entries: this else branch adds 0x4000000 and 0x100000000
                    // (entry 1), 0x100000000000 and 0x400000000000 (entry 2) and 0x400000,
                    // 0x40000000000 and 0x4000000000000 (entry 3); entry 4's bits come only from
                    // the five-entry branch, so get(4) is not reached.
                    if (viewModelUserListSizeNe4) {
                        dirtyFlags = dirtyFlags | 0x800000L | 0x8000000L | 0x200000000L | 0x2000000000L
                                | 0x80000000000L | 0x200000000000L | 0x800000000000L | 0x8000000000000L;
                        dirtyFlags_1 |= 0x8L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x400000L | 0x4000000L | 0x100000000L | 0x1000000000L
                                | 0x40000000000L | 0x100000000000L | 0x400000000000L | 0x4000000000000L;
                        dirtyFlags_1 |= 0x4L;
                    }
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    // For two entries the bits that matter below are dirtyFlags_1 0x40 and 0x400,
                    // which enable reading entry 1's picture and name respectively.
                    if (viewModelUserListSizeNe2) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags_1 = dirtyFlags_1 | 0x20L | 0x80L | 0x200L | 0x800L;
                    } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags_1 = dirtyFlags_1 | 0x10L | 0x40L | 0x100L | 0x400L;
                    }
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModelUserListSizeNe1) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    // Five entries enable all later reads, for example 0x4000 and 0x40000000000000
                    // for get(4) and dirtyFlags_1 bit 0x1 for entry 3's picture.
                    if (viewModelUserListSizeNe5) {
                        dirtyFlags = dirtyFlags | 0x200L | 0x800L | 0x8000L | 0x20000L | 0x200000L | 0x80000000L
                                | 0x8000000000L | 0x20000000000L | 0x2000000000000L | 0x80000000000000L;
                        dirtyFlags_1 |= 0x2L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100L | 0x400L | 0x4000L | 0x10000L | 0x100000L | 0x40000000L
                                | 0x4000000000L | 0x10000000000L | 0x1000000000000L | 0x40000000000000L;
                        dirtyFlags_1 |= 0x1L;
                    }
                }
                // 8 and 0 are View.GONE and View.VISIBLE; with 3 entries only mboundView5 is
                // shown, and with none or more than five every group container is hidden.
                threeUsersVisibility = viewModelUserListSizeNe3 ? 8 : 0;
                fourUsersVisibility = viewModelUserListSizeNe4 ? 8 : 0;
                twoUsersVisibility = viewModelUserListSizeNe2 ? 8 : 0;
                singleUserVisibility = viewModelUserListSizeNe1 ? 8 : 0;
                fiveUsersVisibility = viewModelUserListSizeNe5 ? 8 : 0;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<String> viewModelCaption = null;
                if (viewModel != null) {
                    viewModelCaption = viewModel.recognitionParentName();
                }
                // Re-registered under id 1 so later changes to this field reach
                // onChangeViewModelCaption.
                updateRegistration(1, viewModelCaption);
                if (viewModelCaption != null) {
                    viewModelCaptionGet = viewModelCaption.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<UserViewModel> viewModelUser = null;
                if (viewModel != null) {
                    viewModelUser = viewModel.getUser();
                }
                // Only the field is registered; a null field or a null user leaves both name and
                // picture null, and those nulls are passed on to the avatar and the label.
                updateRegistration(2, viewModelUser);
                UserViewModel viewModelUserGet = null;
                if (viewModelUser != null) {
                    viewModelUserGet = viewModelUser.get();
                }
                if (viewModelUserGet != null) {
                    viewModelUserFirstName = viewModelUserGet.getFirstName();
                    viewModelUserImage = viewModelUserGet.getPictureUrl();
                }
            }
            long flagDirty = dirtyFlags & 0xc8L;
            if (flagDirty != 0) {
                ObservableBoolean viewModelFlag = null;
                if (viewModel != null) {
                    viewModelFlag = viewModel.getExpanded();
                }
                updateRegistration(3, viewModelFlag);
                boolean viewModelFlagGet = false;
                if (viewModelFlag != null) {
                    viewModelFlagGet = viewModelFlag.get();
                }
                if (flagDirty != 0) {
                    if (viewModelFlagGet) {
                        dirtyFlags |= 0x200000000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000000L;
                    }
                }
                // The image stays hidden (8, View.GONE) unless the flag reads true; a missing flag
                // counts as false.
                recognitionImageVisibility = !viewModelFlagGet ? 8 : 0;
            }
            // A change of recognitionParentImage or of the view model reloads mboundView20 with
            // the value read here.
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<String> viewModelHeading = null;
                if (viewModel != null) {
                    viewModelHeading = viewModel.recognitionParentImage();
                }
                updateRegistration(4, viewModelHeading);
                if (viewModelHeading != null) {
                    viewModelHeadingGet = viewModelHeading.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<String> viewModelSummary = null;
                if (viewModel != null) {
                    viewModelSummary = viewModel.recognitionNames();
                }
                updateRegistration(5, viewModelSummary);
                if (viewModelSummary != null) {
                    viewModelSummaryGet = viewModelSummary.get();
                }
            }
        }
        String userImage4 = null;
        String userName4 = null;
        // get(4) is a plain list lookup; only the five-entry branch sets 0x4000 or
        // 0x40000000000000, so the index is in range whenever this runs.
        if ((dirtyFlags & 0x40000000004000L) != 0) {
            UserViewModel viewModelUserListGet4 = null;
            if (viewModelUserList != null) {
                viewModelUserListGet4 = viewModelUserList.get(4);
            }
            if ((dirtyFlags & 0x4000L) != 0 && viewModelUserListGet4 != null) {
                userImage4 = viewModelUserListGet4.getPictureUrl();
            }
            if ((dirtyFlags & 0x40000000000000L) != 0 && viewModelUserListGet4 != null) {
                userName4 = viewModelUserListGet4.getFirstName();
            }
        }
        // Recomputed because the earlier variable was scoped to the block above; the branch bits
        // added since then lie outside 0xc1, so the result matches.
        long userListDirty = dirtyFlags & 0xc1L;
        String twoUsersImage0 = null;
        String twoUsersName0 = null;
        String threeUsersImage0 = null;
        String threeUsersName0 = null;
        String fourUsersImage0 = null;
        String fourUsersName0 = null;
        String fiveUsersImage0 = null;
        String fiveUsersName0 = null;
        if (userListDirty != 0) {
            // A group's slot gets entry 0 only when the size matches that group, otherwise null,
            // which clears avatars in hidden containers; with 2 entries only twoUsersImage0 and
            // twoUsersName0 are filled.
            twoUsersImage0 = viewModelUserListSizeNe2 ? null : userImage0;
            fiveUsersName0 = viewModelUserListSizeNe5 ? null : userName0;
            threeUsersImage0 = viewModelUserListSizeNe3 ? null : userImage0;
            fiveUsersImage0 = viewModelUserListSizeNe5 ? null : userImage0;
            fourUsersName0 = viewModelUserListSizeNe4 ? null : userName0;
            threeUsersName0 = viewModelUserListSizeNe3 ? null : userName0;
            fourUsersImage0 = viewModelUserListSizeNe4 ? null : userImage0;
            twoUsersName0 = viewModelUserListSizeNe2 ? null : userName0;
        }
        String userImage1 = null;
        String userName1 = null;
        // Entry 1 is fetched for sizes 2 to 5; the inner tests then decide separately whether its
        // picture and its name are needed.
        if ((dirtyFlags & 0x1000514000100L) != 0 || (dirtyFlags_1 & 0x440L) != 0) {
            UserViewModel viewModelUserListGet1 = null;
            if (viewModelUserList != null) {
                viewModelUserListGet1 = viewModelUserList.get(1);
            }
            if (((dirtyFlags & 0x404000100L) != 0 || (dirtyFlags_1 & 0x40L) != 0) && viewModelUserListGet1 != null) {
                userImage1 = viewModelUserListGet1.getPictureUrl();
            }
            if (((dirtyFlags & 0x1000110000000L) != 0 || (dirtyFlags_1 & 0x400L) != 0) && viewModelUserListGet1 != null) {
                userName1 = viewModelUserListGet1.getFirstName();
            }
        }
        String userName2 = null;
        String userImage2 = null;
        // Entry 2 is fetched for sizes 3 to 5, through bits from the three-, four- and five-entry
        // branches.
        if ((dirtyFlags & 0x1400504000100000L) != 0) {
            UserViewModel viewModelUserListGet2 = null;
            if (viewModelUserList != null) {
                viewModelUserListGet2 = viewModelUserList.get(2);
            }
            if ((dirtyFlags & 0x400100000100000L) != 0 && viewModelUserListGet2 != null) {
                userName2 = viewModelUserListGet2.getFirstName();
            }
            if ((dirtyFlags & 0x1000404000000000L) != 0 && viewModelUserListGet2 != null) {
                userImage2 = viewModelUserListGet2.getPictureUrl();
            }
        }
        String userName3 = null;
        String userImage3 = null;
        // Entry 3 is fetched for sizes 4 and 5; for five entries its picture is enabled only
        // through dirtyFlags_1 bit 0x1.
        if ((dirtyFlags & 0x4000040400000L) != 0 || (dirtyFlags_1 & 0x1L) != 0) {
            UserViewModel viewModelUserListGet3 = null;
            if (viewModelUserList != null) {
                viewModelUserListGet3 = viewModelUserList.get(3);
            }
            if ((dirtyFlags & 0x4000040000000L) != 0 && viewModelUserListGet3 != null) {
                userName3 = viewModelUserListGet3.getFirstName();
            }
            if (((dirtyFlags & 0x400000L) != 0 || (dirtyFlags_1 & 0x1L) != 0) && viewModelUserListGet3 != null) {
                userImage3 = viewModelUserListGet3.getPictureUrl();
            }
        }
        String twoUsersImage1 = null;
        String twoUsersName1 = null;
        String threeUsersImage1 = null;
        String threeUsersName1 = null;
        String threeUsersImage2 = null;
        String threeUsersName2 = null;
        String fourUsersImage1 = null;
        String fourUsersName1 = null;
        String fourUsersImage2 = null;
        String fourUsersName2 = null;
        String fourUsersImage3 = null;
        String fourUsersName3 = null;
        String fiveUsersImage1 = null;
        String fiveUsersName1 = null;
        String fiveUsersImage2 = null;
        String fiveUsersName2 = null;
        String fiveUsersImage3 = null;
        String fiveUsersName3 = null;
        String fiveUsersImage4 = null;
        String fiveUsersName4 = null;
        // Same size-matched rule as for entry 0; a value left null because its entry was not
        // fetched stays null in every slot.
        if (userListDirty != 0) {
            fiveUsersImage1 = viewModelUserListSizeNe5 ? null : userImage1;
            fiveUsersImage4 = viewModelUserListSizeNe5 ? null : userImage4;
            fiveUsersName2 = viewModelUserListSizeNe5 ? null : userName2;
            fourUsersImage3 = viewModelUserListSizeNe4 ? null : userImage3;
            fourUsersImage1 = viewModelUserListSizeNe4 ? null : userImage1;
            threeUsersName1 = viewModelUserListSizeNe3 ? null : userName1;
            fiveUsersName3 = viewModelUserListSizeNe5 ? null : userName3;
            fourUsersName1 = viewModelUserListSizeNe4 ? null : userName1;
            threeUsersImage1 = viewModelUserListSizeNe3 ? null : userImage1;
            fiveUsersImage2 = viewModelUserListSizeNe5 ? null : userImage2;
            fourUsersName2 = viewModelUserListSizeNe4 ? null : userName2;
            fourUsersImage2 = viewModelUserListSizeNe4 ? null : userImage2;
            fiveUsersName1 = viewModelUserListSizeNe5 ? null : userName1;
            fourUsersName3 = viewModelUserListSizeNe4 ? null : userName3;
            fiveUsersName4 = viewModelUserListSizeNe5 ? null : userName4;
            threeUsersImage2 = viewModelUserListSizeNe3 ? null : userImage2;
            twoUsersName1 = viewModelUserListSizeNe2 ? null : userName1;
            fiveUsersImage3 = viewModelUserListSizeNe5 ? null : userImage3;
            threeUsersName2 = viewModelUserListSizeNe3 ? null : userName2;
            twoUsersImage1 = viewModelUserListSizeNe2 ? null : userImage1;
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.recognitionImage.setVisibility(recognitionImageVisibility);
        }
        if (userListDirty != 0) {
            // mboundView1 gets entry 0's picture and name whatever the size, while the group slots
            // get values only for their own size.
            this.mboundView1.setVisibility(singleUserVisibility);
            ImageViewBinding.setAvatar(this.mboundView1, userImage0, userName0, (Uri) null);
            ImageViewBinding.setAvatar(this.mboundView10, fourUsersImage0, fourUsersName0, (Uri) null);
            ImageViewBinding.setAvatar(this.mboundView11, fourUsersImage1, fourUsersName1, (Uri) null);
            ImageViewBinding.setAvatar(this.mboundView12, fourUsersImage2, fourUsersName2, (Uri) null);
            ImageViewBinding.setAvatar(this.mboundView13, fourUsersImage3, fourUsersName3, (Uri) null);
            this.mboundView14.setVisibility(fiveUsersVisibility);
            ImageViewBinding.setAvatar(this.mboundView15, fiveUsersImage0, fiveUsersName0, (Uri) null);
            ImageViewBinding.setAvatar(this.mboundView16, fiveUsersImage1, fiveUsersName1, (Uri) null);
            ImageViewBinding.setAvatar(this.mboundView17, fiveUsersImage2, fiveUsersName2, (Uri) null);
            ImageViewBinding.setAvatar(this.mboundView18, fiveUsersImage3, fiveUsersName3, (Uri) null);
            ImageViewBinding.setAvatar(this.mboundView19, fiveUsersImage4, fiveUsersName4, (Uri) null);
            this.mboundView2.setVisibility(twoUsersVisibility);
            ImageViewBinding.setAvatar(this.mboundView3, twoUsersImage0, twoUsersName0, (Uri) null);
            ImageViewBinding.setAvatar(this.mboundView4, twoUsersImage1, twoUsersName1, (Uri) null);
            this.mboundView5.setVisibility(threeUsersVisibility);
            ImageViewBinding.setAvatar(this.mboundView6, threeUsersImage0, threeUsersName0, (Uri) null);
            ImageViewBinding.setAvatar(this.mboundView7, threeUsersImage1, threeUsersName1, (Uri) null);
            ImageViewBinding.setAvatar(this.mboundView8, threeUsersImage2, threeUsersName2, (Uri) null);
            this.mboundView9.setVisibility(fourUsersVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The heading string is passed in the fifth parameter of loadImage, and all other
            // sources are null.
            ImageViewBinding.loadImage(this.mboundView20, (Integer) null, (Bitmap) null, (String) null, (String) null,
                    viewModelHeadingGet, (String) null, (Integer) null, (Uri) null);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView21, viewModelSummaryGet);
        }
        // This text does not depend on the view model, so it is set only on a full refresh (0x80)
        // and not when setViewModel marks 0x40.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBinding.setText(this.mboundView22, "Was recognized for");
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView23, viewModelCaptionGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // The bound user's first name is passed to setAvatar with the picture and is also
            // shown as the label in mboundView25.
            ImageViewBinding.setAvatar(this.mboundView24, viewModelUserImage, viewModelUserFirstName, (Uri) null);
            TextViewBindingAdapter.setText(this.mboundView25, viewModelUserFirstName);
        }
    }
}
