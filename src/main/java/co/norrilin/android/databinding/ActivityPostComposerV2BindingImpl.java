/*
 * Binds a post-composer screen to a PostComposerViewModel. Twenty observable fields of the view
 * model drive the visibility, text, images and progress of fixed views, and sixteen click
 * listeners route taps back to view-model methods. A change to any observable reaches
 * onFieldChange, which sets one bit per field in mDirtyFlags; setViewModel and invalidateAll set
 * two further bits that make every group re-read. executeBindings takes and clears that mask under
 * a lock, reads only the dirty groups from the current view model, applies each result to its
 * views, and then runs the included label-chooser binding. Taps go through
 * _internalCallbackOnClick, which looks up the view model at tap time and does nothing when it is
 * null.
 */
package co.norrilin.android.databinding;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.norrilin.android.v2.ui.feed.composer.PostComposerViewModel;
import co.norrilin.android.v2.util.binding.EditTextBinding;
import co.norrilin.android.v2.util.binding.ImageViewBinding;
import co.norrilin.android.v2.util.binding.ProgressBarBinding;
import co.norrilin.android.v2.util.binding.TextViewBinding;

/**
 * Implements the click Listener interface so that each OnClickListener built in the constructor
 * with this and a numeric id calls _internalCallbackOnClick with that id; the id alone decides
 * which view-model method runs.
 */
public class ActivityPostComposerV2BindingImpl extends ActivityPostComposerV2Binding implements co.norrilin.android.generated.callback.OnClickListener.Listener {

    /**
     * Included-layout table handed to mapBindings. It is sized for the same 57 binding slots that
     * the public constructor asks mapBindings to fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 49 and 51 to 56. These views have no binding expressions, so
     * mapBindings finds them by id rather than by tag, and the superclass constructor receives
     * them as typed views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // 57 is the total slot count, indices 0 to 56, shared with the mapBindings call in the
        // public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(57);
        // The FrameLayout in slot 5 hosts layout_choose_label, and the binding of that included
        // layout lands in slot 50, which becomes mboundView50.
        sIncludes.setIncludes(5, new String[]{"layout_choose_label"}, new int[]{50}, new int[]{co.norrilin.culture.pegadaian.R.layout.layout_choose_label});
        sViewsWithIds = new SparseIntArray();
        // The toolbar id goes to slot 49, which the superclass constructor receives as a plain
        // View.
        sViewsWithIds.put(co.norrilin.culture.pegadaian.R.id.toolbar, 49);
        sViewsWithIds.put(co.norrilin.culture.pegadaian.R.id.progressCompress, 51);
        sViewsWithIds.put(co.norrilin.culture.pegadaian.R.id.video_view, 52);
        // This is the only entry taken from the co.norrilin.android R class instead of the one
        // used by the other ids, so both resource classes must define their ids for mapBindings to
        // match them.
        sViewsWithIds.put(co.norrilin.android.R.id.picture, 53);
        sViewsWithIds.put(co.norrilin.culture.pegadaian.R.id.vpSlider, 54);
        sViewsWithIds.put(co.norrilin.culture.pegadaian.R.id.indicator, 55);
        sViewsWithIds.put(co.norrilin.culture.pegadaian.R.id.listSuggestion, 56);
    }
    // Bit mask of the bindings that still have to be executed
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * LinearLayout in slot 1. Apart from clearing its tag, no binding step touches it.
     */
    private final android.widget.LinearLayout mboundView1;
    /**
     * Image button whose click runs callback id 4, which calls clearVideo. Its listener is
     * attached once, in the static block of executeBindings.
     */
    private final android.widget.ImageButton mboundView10;
    /**
     * Shown when hasAttachment is true and GONE otherwise; it is the only view gated by bit 0x400.
     */
    private final android.widget.LinearLayout mboundView11;
    /**
     * Receives the fixed text "File attached" once, when the static bit 0x200000 is set.
     */
    private final android.widget.TextView mboundView12;
    /**
     * Shows attachmentName. It stays null in the pass when the view model or its field is null.
     */
    private final android.widget.TextView mboundView13;
    /**
     * Its click runs callback id 5, which calls clearAttachment.
     */
    private final android.widget.TextView mboundView15;
    /**
     * Shown when hasLinkPreview is true (bit 0x80000), GONE otherwise.
     */
    private final android.widget.FrameLayout mboundView16;
    /**
     * Loads its image from linkImageUrl, and ic_url_thumbnail is passed in the Integer argument of
     * ImageViewBinding.loadImage.
     */
    private final android.widget.ImageView mboundView17;
    /**
     * Shows linkTitle (bit 0x8).
     */
    private final android.widget.TextView mboundView18;
    /**
     * Shows linkDomain (bit 0x8000).
     */
    private final android.widget.TextView mboundView19;
    /**
     * Shown while videoProcessing is true (bit 0x40), GONE otherwise.
     */
    private final android.widget.LinearLayout mboundView2;
    /**
     * Two different observables drive this progress bar: linkLoading sets its visibility (bit
     * 0x800) and uploadProgress sets its progress value (bit 0x2).
     */
    private final android.widget.ProgressBar mboundView20;
    /**
     * Its click runs callback id 6, which calls clearLinkPreview.
     */
    private final android.widget.ImageView mboundView21;
    /**
     * Shown when hasPhoto is true (bit 0x10000).
     */
    private final android.widget.FrameLayout mboundView22;
    /**
     * Its click runs callback id 7, which calls clearPhoto.
     */
    private final android.widget.ImageView mboundView23;
    /**
     * Shown when hasMultipleMedia is true (bit 0x200).
     */
    private final android.widget.LinearLayout mboundView24;
    /**
     * Its click runs callback id 8, which calls clearMultipleMedia.
     */
    private final android.widget.ImageView mboundView25;
    /**
     * Visible while previewLoading is false and GONE while it is true, the reverse of
     * mboundView43.
     */
    private final android.widget.LinearLayout mboundView26;
    /**
     * One of six views hidden when editMode is true.
     */
    private final android.view.View mboundView27;
    /**
     * Hidden when editMode is true. Its click runs callback id 9, which calls showSubmitError.
     */
    private final android.widget.LinearLayout mboundView28;
    /**
     * Gets the ic_multiple_photo_24dp drawable once, in the static block.
     */
    private final android.widget.ImageView mboundView29;
    /**
     * Receives the fixed text "Compressing Video" once.
     */
    private final android.widget.TextView mboundView3;
    /**
     * Receives the fixed text "Photo / Video" once.
     */
    private final android.widget.TextView mboundView30;
    /**
     * Hidden when editMode is true.
     */
    private final android.view.View mboundView31;
    /**
     * Hidden when editMode is true.
     */
    private final android.view.View mboundView32;
    /**
     * GONE when linkAllowed is true and visible when it is false or null. Its click runs callback
     * id 10, which calls showAttachmentPicker.
     */
    private final android.widget.LinearLayout mboundView33;
    /**
     * Gets the ic_link_active_24dp drawable once.
     */
    private final android.widget.ImageView mboundView34;
    /**
     * Receives the fixed text "Link" once.
     */
    private final android.widget.TextView mboundView35;
    /**
     * Hidden when editMode is true.
     */
    private final android.view.View mboundView36;
    /**
     * Visible only when attachmentAllowed is true; a null value unboxes to false and hides it. Its
     * click runs callback id 11, which calls onAttachmentSelected.
     */
    private final android.widget.LinearLayout mboundView37;
    /**
     * Gets the ico_file_active drawable once.
     */
    private final android.widget.ImageView mboundView38;
    /**
     * Receives the fixed text "File" once.
     */
    private final android.widget.TextView mboundView39;
    /**
     * Its click runs callback id 1, which calls cancelCompression.
     */
    private final android.widget.ImageView mboundView4;
    /**
     * Its click runs callback id 12, which calls openTagPerson. No observable changes its
     * visibility.
     */
    private final android.widget.LinearLayout mboundView40;
    /**
     * Gets the ic_tag_person_active_24dp drawable once.
     */
    private final android.widget.ImageView mboundView41;
    /**
     * Receives the fixed text "Tag Person" once.
     */
    private final android.widget.TextView mboundView42;
    /**
     * Visible while previewLoading is true, GONE otherwise.
     */
    private final android.widget.RelativeLayout mboundView43;
    /**
     * Its click runs callback id 13 (showSubmitError). It gets the multiple-photo drawable once
     * and is hidden when editMode is true.
     */
    private final android.widget.ImageView mboundView44;
    /**
     * Its click runs callback id 14 (showAttachmentPicker). It gets the link drawable once and is
     * GONE when linkAllowed is true.
     */
    private final android.widget.ImageView mboundView45;
    /**
     * Its click runs callback id 15 (onAttachmentSelected). It gets the file drawable once and is
     * visible only when attachmentAllowed is true.
     */
    private final android.widget.ImageView mboundView46;
    /**
     * Its click runs callback id 16 (openTagPerson) and it gets the tag-person drawable once. No
     * observable changes its visibility.
     */
    private final android.widget.ImageView mboundView47;
    /**
     * Shown while uploading is true (bit 0x4000).
     */
    private final android.widget.LinearLayout mboundView48;
    /**
     * Container in slot 5 that hosts the included layout named in sIncludes.
     */
    private final android.widget.FrameLayout mboundView5;
    /**
     * Binding of the included layout. hasPendingBindings, invalidateAll and executeBindings all
     * forward to it, so its state counts as part of this binding's own.
     */
    private final co.norrilin.android.databinding.LayoutChooseLabelBinding mboundView50;
    /**
     * Shown when hasTaggedUsers is true (bit 0x2000). Its click runs callback id 2, which calls
     * openTagPerson.
     */
    private final android.widget.LinearLayout mboundView7;
    /**
     * Shows taggedUsersText as a Spanned, so any spans the view model builds reach the TextView.
     * Its click runs callback id 3, which calls openTagPerson.
     */
    private final android.widget.TextView mboundView8;
    /**
     * Shown when hasVideo is true (bit 0x4).
     */
    private final android.widget.RelativeLayout mboundView9;
    /**
     * Each listener is built once in the constructor with a fixed source id. The number in a field
     * name does not match its id; for example, 145347 carries id 14. Look up the id in the
     * constructor before changing which view triggers which method.
     */
    private final android.view.View.OnClickListener mcallback145347;
    private final android.view.View.OnClickListener mcallback145348;
    private final android.view.View.OnClickListener mcallback145349;
    private final android.view.View.OnClickListener mcallback145350;
    private final android.view.View.OnClickListener mcallback145351;
    private final android.view.View.OnClickListener mcallback145352;
    private final android.view.View.OnClickListener mcallback145353;
    private final android.view.View.OnClickListener mcallback145354;
    private final android.view.View.OnClickListener mcallback145355;
    private final android.view.View.OnClickListener mcallback145356;
    private final android.view.View.OnClickListener mcallback145357;
    private final android.view.View.OnClickListener mcallback145358;
    private final android.view.View.OnClickListener mcallback145359;
    private final android.view.View.OnClickListener mcallback145360;
    private final android.view.View.OnClickListener mcallback145361;
    private final android.view.View.OnClickListener mcallback145362;

    /**
     * mapBindings walks the inflated tree under root and fills a 57-slot array using view tags,
     * sIncludes and sViewsWithIds; the private constructor then takes its views from that array.
     */
    public ActivityPostComposerV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled slot array. Each cast below must match the view type in the layout, or a
     * ClassCastException is thrown during construction.
     */
    private ActivityPostComposerV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 20 is the number of local observable slots, 0 to 19, that executeBindings registers
        // through updateRegistration and onFieldChange dispatches on; it must grow if another
        // observable is bound.
        super(bindingComponent, root, 20
            , (me.relex.circleindicator.CircleIndicator) bindings[55]
            , (androidx.recyclerview.widget.RecyclerView) bindings[56]
            , (android.widget.ImageView) bindings[53]
            , (com.linkedin.android.spyglass.ui.MentionsEditText) bindings[6]
            , (android.widget.ProgressBar) bindings[51]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[49]
            , (android.widget.VideoView) bindings[52]
            , (co.norrilin.android.v2.widget.WrapContentViewPager) bindings[54]
            );
        // Slot 0 is the root RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that marked this view's slot during mapBindings, so the tag is free
        // again; the same is done for every bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.FrameLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.ProgressBar) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.FrameLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.ImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.view.View) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.LinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.ImageView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.view.View) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.view.View) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.LinearLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.ImageView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.view.View) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.LinearLayout) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.ImageView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (android.widget.LinearLayout) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.ImageView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.TextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.RelativeLayout) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.ImageView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (android.widget.ImageView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (android.widget.ImageView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (android.widget.ImageView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (android.widget.LinearLayout) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        // The included binding gets no setTag call; setContainedBinding links it to this binding
        // instead, so that its rebinding is driven from here.
        this.mboundView50 = (co.norrilin.android.databinding.LayoutChooseLabelBinding) bindings[50];
        setContainedBinding(this.mboundView50);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        // post and attachmentDisplayNameText are fields inherited from
        // ActivityPostComposerV2Binding and also have binding expressions, so their tags are
        // cleared too.
        this.post.setTag(null);
        this.attachmentDisplayNameText.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mcallback145347 = new co.norrilin.android.generated.callback.OnClickListener(this, 14);
        // The ids 1 to 16 given here are the case labels of _internalCallbackOnClick; the view
        // each listener serves is set in the static block of executeBindings.
        mcallback145348 = new co.norrilin.android.generated.callback.OnClickListener(this, 2);
        mcallback145349 = new co.norrilin.android.generated.callback.OnClickListener(this, 3);
        mcallback145350 = new co.norrilin.android.generated.callback.OnClickListener(this, 15);
        mcallback145351 = new co.norrilin.android.generated.callback.OnClickListener(this, 12);
        mcallback145352 = new co.norrilin.android.generated.callback.OnClickListener(this, 1);
        mcallback145353 = new co.norrilin.android.generated.callback.OnClickListener(this, 13);
        mcallback145354 = new co.norrilin.android.generated.callback.OnClickListener(this, 10);
        mcallback145355 = new co.norrilin.android.generated.callback.OnClickListener(this, 11);
        mcallback145356 = new co.norrilin.android.generated.callback.OnClickListener(this, 8);
        mcallback145357 = new co.norrilin.android.generated.callback.OnClickListener(this, 7);
        mcallback145358 = new co.norrilin.android.generated.callback.OnClickListener(this, 9);
        mcallback145359 = new co.norrilin.android.generated.callback.OnClickListener(this, 6);
        mcallback145360 = new co.norrilin.android.generated.callback.OnClickListener(this, 4);
        mcallback145361 = new co.norrilin.android.generated.callback.OnClickListener(this, 16);
        mcallback145362 = new co.norrilin.android.generated.callback.OnClickListener(this, 5);
        // Marks the static bit so the first executeBindings attaches listeners, fixed texts, icons
        // and the hint, and also reads every observable group.
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs, the pending mask with the static bit 0x200000. Every group mask
     * has the form 0x300000 plus its own bit, so this one bit makes all twenty groups re-read. For
     * example, 0x200000 & 0x300001 = 0x200000, which is nonzero, so the linkAllowed group runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        // Invalidates the included binding too; otherwise it would keep stale values after a full
        // refresh.
        mboundView50.invalidateAll();
        // Schedules executeBindings instead of running it now, so several changes in a row are
        // coalesced into one pass.
        requestRebind();
    }

    /**
     * Reports pending work if any bit of this binding is set or the included binding has pending
     * work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock that executeBindings uses for its swap, so it sees
        // either the old mask or the cleared one, not a half-updated value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView50.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 1 is the only one accepted. Any other id returns false, which tells the caller
     * that this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((co.norrilin.android.v2.ui.feed.composer.PostComposerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 0x100000, which is part of every group mask. The next pass
     * therefore re-reads all twenty observables from the new model and moves each listener to the
     * new observable. With a null model, every read yields null or false, updateRegistration drops
     * the old listeners, and the visibilities fall back to their false-case values.
     */
    public void setViewModel(co.norrilin.android.v2.ui.feed.composer.PostComposerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        // Lets observers of this binding learn that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that executeBindings passed to updateRegistration, and slot n maps
     * to dirty bit 1 << n; for example, slot 3 (linkTitle) maps to 0x8. A true return leads the
     * base class to request a rebind; an unknown slot returns false and changes nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLinkAllowed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelUploadProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelHasVideo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelLinkTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTaggedUsersText((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 5 :
                return onChangeViewModelAttachmentName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelVideoProcessing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelLinkImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelPreviewLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelHasMultipleMedia((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelHasAttachment((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelLinkLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelAttachmentDisplayName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelHasTaggedUsers((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelUploading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelLinkDomain((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelHasPhoto((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewModelAttachmentAllowed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelEditMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeViewModelHasLinkPreview((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler here follows one rule: only BR._all, the id that set() on an ObservableField
     * or ObservableBoolean sends, marks the bit. Any other property id returns false and no rebind
     * follows.
     */
    private boolean onChangeViewModelLinkAllowed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLinkAllowed, int fieldId) {
        if (fieldId == co.norrilin.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 gates a single value that goes to two views: the progress of mboundView20 and the
     * progress passed to post.
     */
    private boolean onChangeViewModelUploadProgress(androidx.databinding.ObservableField<java.lang.Integer> ViewModelUploadProgress, int fieldId) {
        if (fieldId == co.norrilin.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasVideo(androidx.databinding.ObservableBoolean ViewModelHasVideo, int fieldId) {
        if (fieldId == co.norrilin.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLinkTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelLinkTitle, int fieldId) {
        if (fieldId == co.norrilin.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaggedUsersText(androidx.databinding.ObservableField<android.text.Spanned> ViewModelTaggedUsersText, int fieldId) {
        if (fieldId == co.norrilin.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAttachmentName(androidx.databinding.ObservableField<java.lang.String> ViewModelAttachmentName, int fieldId) {
        if (fieldId == co.norrilin.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideoProcessing(androidx.databinding.ObservableBoolean ViewModelVideoProcessing, int fieldId) {
        if (fieldId == co.norrilin.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLinkImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelLinkImageUrl, int fieldId) {
        if (fieldId == co.norrilin.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 gates both mboundView26 and mboundView43, which are given opposite visibilities.
     */
    private boolean onChangeViewModelPreviewLoading(androidx.databinding.ObservableBoolean ViewModelPreviewLoading, int fieldId) {
        if (fieldId == co.norrilin.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 re-evaluates only the visibility of mboundView24.
     */
    private boolean onChangeViewModelHasMultipleMedia(androidx.databinding.ObservableBoolean ViewModelHasMultipleMedia, int fieldId) {
        if (fieldId == co.norrilin.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 re-evaluates only the visibility of mboundView11.
     */
    private boolean onChangeViewModelHasAttachment(androidx.databinding.ObservableBoolean ViewModelHasAttachment, int fieldId) {
        if (fieldId == co.norrilin.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLinkLoading(androidx.databinding.ObservableBoolean ViewModelLinkLoading, int fieldId) {
        if (fieldId == co.norrilin.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 refreshes only the text of attachmentDisplayNameText.
     */
    private boolean onChangeViewModelAttachmentDisplayName(androidx.databinding.ObservableField<java.lang.String> ViewModelAttachmentDisplayName, int fieldId) {
        if (fieldId == co.norrilin.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 re-evaluates only the visibility of mboundView7.
     */
    private boolean onChangeViewModelHasTaggedUsers(androidx.databinding.ObservableBoolean ViewModelHasTaggedUsers, int fieldId) {
        if (fieldId == co.norrilin.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 re-evaluates only the visibility of mboundView48.
     */
    private boolean onChangeViewModelUploading(androidx.databinding.ObservableBoolean ViewModelUploading, int fieldId) {
        if (fieldId == co.norrilin.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLinkDomain(androidx.databinding.ObservableField<java.lang.String> ViewModelLinkDomain, int fieldId) {
        if (fieldId == co.norrilin.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 re-evaluates only the visibility of mboundView22.
     */
    private boolean onChangeViewModelHasPhoto(androidx.databinding.ObservableBoolean ViewModelHasPhoto, int fieldId) {
        if (fieldId == co.norrilin.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 gates mboundView37 and mboundView46 together.
     */
    private boolean onChangeViewModelAttachmentAllowed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAttachmentAllowed, int fieldId) {
        if (fieldId == co.norrilin.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 gates the six views hidden in edit mode.
     */
    private boolean onChangeViewModelEditMode(androidx.databinding.ObservableBoolean ViewModelEditMode, int fieldId) {
        if (fieldId == co.norrilin.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000, the highest field bit, belongs to slot 19, the last slot counted in the 20
     * passed to the superclass.
     */
    private boolean onChangeViewModelHasLinkPreview(androidx.databinding.ObservableBoolean ViewModelHasLinkPreview, int fieldId) {
        if (fieldId == co.norrilin.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. The first reads the dirty groups from the view model into locals, and
     * the second writes those locals to views under the same masks, so a view is only written with
     * a value that was computed in this pass.
     */
    @Override
    protected void executeBindings() {
        // The mask is copied and cleared inside the lock. A change that arrives while views are
        // being updated sets a fresh bit in mDirtyFlags and causes another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model once, so the whole pass uses one model even if setViewModel runs
        // during it.
        PostComposerViewModel viewModel = mViewModel;
        // These defaults (0 and null) are only placeholders. Each value is assigned inside its
        // group and written to views under the identical mask, so a default never reaches a view.
        int viewModelLinkAllowedViewGONEViewVISIBLE = 0;
        int viewModelUploadProgress = 0;
        int viewModelHasVideoViewVISIBLEViewGONE = 0;
        String viewModelLinkTitle = null;
        Spanned viewModelTaggedUsersText = null;
        String viewModelAttachmentName = null;
        int viewModelVideoProcessingViewVISIBLEViewGONE = 0;
        String viewModelLinkImageUrl = null;
        int viewModelPreviewLoadingViewVISIBLEViewGONE = 0;
        int viewModelPreviewLoadingViewGONEViewVISIBLE = 0;
        int viewModelHasMultipleMediaViewVISIBLEViewGONE = 0;
        int viewModelHasAttachmentViewVISIBLEViewGONE = 0;
        int viewModelLinkLoadingViewVISIBLEViewGONE = 0;
        String viewModelAttachmentDisplayName = null;
        int viewModelHasTaggedUsersViewVISIBLEViewGONE = 0;
        int viewModelUploadingViewVISIBLEViewGONE = 0;
        String viewModelLinkDomain = null;
        int viewModelHasPhotoViewVISIBLEViewGONE = 0;
        int viewModelAttachmentAllowedViewVISIBLEViewGONE = 0;
        int viewModelEditModeViewGONEViewVISIBLE = 0;
        int viewModelHasLinkPreviewViewVISIBLEViewGONE = 0;

        // 0x3fffff covers bits 0 to 21: the twenty field bits, the view-model bit 0x100000 and the
        // static bit 0x200000. When none of them is set, the reading phase is skipped.
        if ((dirtyFlags & 0x3fffffL) != 0) {
            // Each group runs when its own field bit or either of the two refresh-all bits is set.
            // For example, a change to linkAllowed alone gives 0x1 & 0x300001 = 0x1, so only this
            // group reads, and only mboundView33 and mboundView45 are updated later.
            if ((dirtyFlags & 0x300001L) != 0) {
                ObservableField<Boolean> viewModelLinkAllowedField = null;
                if (viewModel != null) {
                    // read viewModel.linkAllowed
                    viewModelLinkAllowedField = viewModel.getLinkAllowed();
                }
                // Points listener slot 0 at the current observable. After a model swap the
                // listener moves to the new observable, and with a null observable the old
                // registration is removed.
                updateRegistration(0, viewModelLinkAllowedField);
                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // leaves the link buttons visible.
                boolean viewModelLinkAllowed = ViewDataBinding.safeUnbox(viewModelLinkAllowedField != null ? viewModelLinkAllowedField.get() : null);
                if (viewModelLinkAllowed) {
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
                // read viewModel.linkAllowed ? View.GONE : View.VISIBLE
                viewModelLinkAllowedViewGONEViewVISIBLE = ((viewModelLinkAllowed) ? (View.GONE) : (View.VISIBLE));
            }
            // A null progress value, or a missing model, unboxes to 0.
            if ((dirtyFlags & 0x300002L) != 0) {
                ObservableField<Integer> viewModelUploadProgressField = null;
                if (viewModel != null) {
                    // read viewModel.uploadProgress
                    viewModelUploadProgressField = viewModel.getUploadProgress();
                }
                // The registration is refreshed before the value is read, so a later set() on this
                // field marks bit 0x2 again.
                updateRegistration(1, viewModelUploadProgressField);
                viewModelUploadProgress = ViewDataBinding.safeUnbox(viewModelUploadProgressField != null ? viewModelUploadProgressField.get() : null);
            }
            // When the observable is null, hasVideo stays false and mboundView9 becomes GONE.
            if ((dirtyFlags & 0x300004L) != 0) {
                ObservableBoolean viewModelHasVideoObservable = null;
                boolean viewModelHasVideo = false;
                if (viewModel != null) {
                    // read viewModel.hasVideo
                    viewModelHasVideoObservable = viewModel.getHasVideo();
                }
                updateRegistration(2, viewModelHasVideoObservable);
                if (viewModelHasVideoObservable != null) {
                    viewModelHasVideo = viewModelHasVideoObservable.get();
                }
                if (viewModelHasVideo) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
                // read viewModel.hasVideo ? View.VISIBLE : View.GONE
                viewModelHasVideoViewVISIBLEViewGONE = ((viewModelHasVideo) ? (View.VISIBLE) : (View.GONE));
            }
            // linkTitle stays null when the model or its field is null, and that null is what the
            // TextView receives.
            if ((dirtyFlags & 0x300008L) != 0) {
                ObservableField<String> viewModelLinkTitleField = null;
                if (viewModel != null) {
                    // read viewModel.linkTitle
                    viewModelLinkTitleField = viewModel.getLinkTitle();
                }
                updateRegistration(3, viewModelLinkTitleField);
                if (viewModelLinkTitleField != null) {
                    viewModelLinkTitle = viewModelLinkTitleField.get();
                }
            }
            // The Spanned value is passed through unchanged, with no conversion to String, so its
            // spans survive.
            if ((dirtyFlags & 0x300010L) != 0) {
                ObservableField<Spanned> viewModelTaggedUsersTextField = null;
                if (viewModel != null) {
                    // read viewModel.taggedUsersText
                    viewModelTaggedUsersTextField = viewModel.getTaggedUsersText();
                }
                updateRegistration(4, viewModelTaggedUsersTextField);
                if (viewModelTaggedUsersTextField != null) {
                    viewModelTaggedUsersText = viewModelTaggedUsersTextField.get();
                }
            }
            // attachmentName feeds only mboundView13; the separate attachmentDisplayName group
            // feeds attachmentDisplayNameText.
            if ((dirtyFlags & 0x300020L) != 0) {
                ObservableField<String> viewModelAttachmentNameField = null;
                if (viewModel != null) {
                    // read viewModel.attachmentName
                    viewModelAttachmentNameField = viewModel.getAttachmentName();
                }
                updateRegistration(5, viewModelAttachmentNameField);
                if (viewModelAttachmentNameField != null) {
                    viewModelAttachmentName = viewModelAttachmentNameField.get();
                }
            }
            // videoProcessing true makes mboundView2 VISIBLE and false makes it GONE.
            if ((dirtyFlags & 0x300040L) != 0) {
                ObservableBoolean viewModelVideoProcessingObservable = null;
                boolean viewModelVideoProcessing = false;
                if (viewModel != null) {
                    // read viewModel.videoProcessing
                    viewModelVideoProcessingObservable = viewModel.getVideoProcessing();
                }
                updateRegistration(6, viewModelVideoProcessingObservable);
                if (viewModelVideoProcessingObservable != null) {
                    viewModelVideoProcessing = viewModelVideoProcessingObservable.get();
                }
                if (viewModelVideoProcessing) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
                // read viewModel.videoProcessing ? View.VISIBLE : View.GONE
                viewModelVideoProcessingViewVISIBLEViewGONE = ((viewModelVideoProcessing) ? (View.VISIBLE) : (View.GONE));
            }
            // The URL read here is the only variable argument of the later loadImage call on
            // mboundView17.
            if ((dirtyFlags & 0x300080L) != 0) {
                ObservableField<String> viewModelLinkImageUrlField = null;
                if (viewModel != null) {
                    // read viewModel.linkImageUrl
                    viewModelLinkImageUrlField = viewModel.getLinkImageUrl();
                }
                updateRegistration(7, viewModelLinkImageUrlField);
                if (viewModelLinkImageUrlField != null) {
                    viewModelLinkImageUrl = viewModelLinkImageUrlField.get();
                }
            }
            // Two opposite values are computed from one flag. For example, with previewLoading
            // true, mboundView43 gets VISIBLE and mboundView26 gets GONE; with false, the two
            // swap.
            if ((dirtyFlags & 0x300100L) != 0) {
                ObservableBoolean viewModelPreviewLoadingObservable = null;
                boolean viewModelPreviewLoading = false;
                if (viewModel != null) {
                    // read viewModel.previewLoading
                    viewModelPreviewLoadingObservable = viewModel.getPreviewLoading();
                }
                updateRegistration(8, viewModelPreviewLoadingObservable);
                if (viewModelPreviewLoadingObservable != null) {
                    viewModelPreviewLoading = viewModelPreviewLoadingObservable.get();
                }
                if (viewModelPreviewLoading) {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x2000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x1000000000000L;
                }
                // read viewModel.previewLoading ? View.VISIBLE : View.GONE
                viewModelPreviewLoadingViewVISIBLEViewGONE = ((viewModelPreviewLoading) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.previewLoading ? View.GONE : View.VISIBLE
                viewModelPreviewLoadingViewGONEViewVISIBLE = ((viewModelPreviewLoading) ? (View.GONE) : (View.VISIBLE));
            }
            // A null observable leaves hasMultipleMedia false, so mboundView24 is hidden.
            if ((dirtyFlags & 0x300200L) != 0) {
                ObservableBoolean viewModelHasMultipleMediaObservable = null;
                boolean viewModelHasMultipleMedia = false;
                if (viewModel != null) {
                    // read viewModel.hasMultipleMedia
                    viewModelHasMultipleMediaObservable = viewModel.getHasMultipleMedia();
                }
                updateRegistration(9, viewModelHasMultipleMediaObservable);
                if (viewModelHasMultipleMediaObservable != null) {
                    viewModelHasMultipleMedia = viewModelHasMultipleMediaObservable.get();
                }
                if (viewModelHasMultipleMedia) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
                // read viewModel.hasMultipleMedia ? View.VISIBLE : View.GONE
                viewModelHasMultipleMediaViewVISIBLEViewGONE = ((viewModelHasMultipleMedia) ? (View.VISIBLE) : (View.GONE));
            }
            // hasAttachment false, including a null observable, hides mboundView11.
            if ((dirtyFlags & 0x300400L) != 0) {
                ObservableBoolean viewModelHasAttachmentObservable = null;
                boolean viewModelHasAttachment = false;
                if (viewModel != null) {
                    // read viewModel.hasAttachment
                    viewModelHasAttachmentObservable = viewModel.getHasAttachment();
                }
                updateRegistration(10, viewModelHasAttachmentObservable);
                if (viewModelHasAttachmentObservable != null) {
                    viewModelHasAttachment = viewModelHasAttachmentObservable.get();
                }
                if (viewModelHasAttachment) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
                // read viewModel.hasAttachment ? View.VISIBLE : View.GONE
                viewModelHasAttachmentViewVISIBLEViewGONE = ((viewModelHasAttachment) ? (View.VISIBLE) : (View.GONE));
            }
            // linkLoading controls only the visibility of mboundView20; its progress is set
            // separately from uploadProgress.
            if ((dirtyFlags & 0x300800L) != 0) {
                ObservableBoolean viewModelLinkLoadingObservable = null;
                boolean viewModelLinkLoading = false;
                if (viewModel != null) {
                    // read viewModel.linkLoading
                    viewModelLinkLoadingObservable = viewModel.getLinkLoading();
                }
                updateRegistration(11, viewModelLinkLoadingObservable);
                if (viewModelLinkLoadingObservable != null) {
                    viewModelLinkLoading = viewModelLinkLoadingObservable.get();
                }
                if (viewModelLinkLoading) {
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                }
                // read viewModel.linkLoading ? View.VISIBLE : View.GONE
                viewModelLinkLoadingViewVISIBLEViewGONE = ((viewModelLinkLoading) ? (View.VISIBLE) : (View.GONE));
            }
            // A null field leaves the display name null for attachmentDisplayNameText.
            if ((dirtyFlags & 0x301000L) != 0) {
                ObservableField<String> viewModelAttachmentDisplayNameField = null;
                if (viewModel != null) {
                    // read viewModel.attachmentDisplayName
                    viewModelAttachmentDisplayNameField = viewModel.getAttachmentDisplayName();
                }
                updateRegistration(12, viewModelAttachmentDisplayNameField);
                if (viewModelAttachmentDisplayNameField != null) {
                    viewModelAttachmentDisplayName = viewModelAttachmentDisplayNameField.get();
                }
            }
            // hasTaggedUsers decides whether mboundView7, which also carries an openTagPerson
            // click, is shown.
            if ((dirtyFlags & 0x302000L) != 0) {
                ObservableBoolean viewModelHasTaggedUsersObservable = null;
                boolean viewModelHasTaggedUsers = false;
                if (viewModel != null) {
                    // read viewModel.hasTaggedUsers
                    viewModelHasTaggedUsersObservable = viewModel.getHasTaggedUsers();
                }
                updateRegistration(13, viewModelHasTaggedUsersObservable);
                if (viewModelHasTaggedUsersObservable != null) {
                    viewModelHasTaggedUsers = viewModelHasTaggedUsersObservable.get();
                }
                if (viewModelHasTaggedUsers) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
                // read viewModel.hasTaggedUsers ? View.VISIBLE : View.GONE
                viewModelHasTaggedUsersViewVISIBLEViewGONE = ((viewModelHasTaggedUsers) ? (View.VISIBLE) : (View.GONE));
            }
            // uploading true shows mboundView48.
            if ((dirtyFlags & 0x304000L) != 0) {
                ObservableBoolean viewModelUploadingObservable = null;
                boolean viewModelUploading = false;
                if (viewModel != null) {
                    // read viewModel.uploading
                    viewModelUploadingObservable = viewModel.getUploading();
                }
                updateRegistration(14, viewModelUploadingObservable);
                if (viewModelUploadingObservable != null) {
                    viewModelUploading = viewModelUploadingObservable.get();
                }
                if (viewModelUploading) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
                // read viewModel.uploading ? View.VISIBLE : View.GONE
                viewModelUploadingViewVISIBLEViewGONE = ((viewModelUploading) ? (View.VISIBLE) : (View.GONE));
            }
            // A null field leaves linkDomain null for mboundView19.
            if ((dirtyFlags & 0x308000L) != 0) {
                ObservableField<String> viewModelLinkDomainField = null;
                if (viewModel != null) {
                    // read viewModel.linkDomain
                    viewModelLinkDomainField = viewModel.getLinkDomain();
                }
                updateRegistration(15, viewModelLinkDomainField);
                if (viewModelLinkDomainField != null) {
                    viewModelLinkDomain = viewModelLinkDomainField.get();
                }
            }
            // hasPhoto true shows mboundView22.
            if ((dirtyFlags & 0x310000L) != 0) {
                ObservableBoolean viewModelHasPhotoObservable = null;
                boolean viewModelHasPhoto = false;
                if (viewModel != null) {
                    // read viewModel.hasPhoto
                    viewModelHasPhotoObservable = viewModel.getHasPhoto();
                }
                updateRegistration(16, viewModelHasPhotoObservable);
                if (viewModelHasPhotoObservable != null) {
                    viewModelHasPhoto = viewModelHasPhotoObservable.get();
                }
                if (viewModelHasPhoto) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
                // read viewModel.hasPhoto ? View.VISIBLE : View.GONE
                viewModelHasPhotoViewVISIBLEViewGONE = ((viewModelHasPhoto) ? (View.VISIBLE) : (View.GONE));
            }
            // The opposite default from linkAllowed: a null Boolean unboxes to false here, which
            // hides the file buttons mboundView37 and mboundView46.
            if ((dirtyFlags & 0x320000L) != 0) {
                ObservableField<Boolean> viewModelAttachmentAllowedField = null;
                if (viewModel != null) {
                    // read viewModel.attachmentAllowed
                    viewModelAttachmentAllowedField = viewModel.getAttachmentAllowed();
                }
                updateRegistration(17, viewModelAttachmentAllowedField);
                boolean viewModelAttachmentAllowed = ViewDataBinding.safeUnbox(viewModelAttachmentAllowedField != null ? viewModelAttachmentAllowedField.get() : null);
                if (viewModelAttachmentAllowed) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
                // read viewModel.attachmentAllowed ? View.VISIBLE : View.GONE
                viewModelAttachmentAllowedViewVISIBLEViewGONE = ((viewModelAttachmentAllowed) ? (View.VISIBLE) : (View.GONE));
            }
            // The mapping is inverted: editMode true yields GONE. For example, entering edit mode
            // hides mboundView27, 28, 31, 32, 36 and 44 at once.
            if ((dirtyFlags & 0x340000L) != 0) {
                ObservableBoolean viewModelEditModeObservable = null;
                boolean viewModelEditMode = false;
                if (viewModel != null) {
                    // read viewModel.editMode
                    viewModelEditModeObservable = viewModel.getEditMode();
                }
                updateRegistration(18, viewModelEditModeObservable);
                if (viewModelEditModeObservable != null) {
                    viewModelEditMode = viewModelEditModeObservable.get();
                }
                if (viewModelEditMode) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
                // read viewModel.editMode ? View.GONE : View.VISIBLE
                viewModelEditModeViewGONEViewVISIBLE = ((viewModelEditMode) ? (View.GONE) : (View.VISIBLE));
            }
            // hasLinkPreview true shows the preview container mboundView16.
            if ((dirtyFlags & 0x380000L) != 0) {
                ObservableBoolean viewModelHasLinkPreviewObservable = null;
                boolean viewModelHasLinkPreview = false;
                if (viewModel != null) {
                    // read viewModel.hasLinkPreview
                    viewModelHasLinkPreviewObservable = viewModel.getHasLinkPreview();
                }
                updateRegistration(19, viewModelHasLinkPreviewObservable);
                if (viewModelHasLinkPreviewObservable != null) {
                    viewModelHasLinkPreview = viewModelHasLinkPreviewObservable.get();
                }
                if (viewModelHasLinkPreview) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
                // read viewModel.hasLinkPreview ? View.VISIBLE : View.GONE
                viewModelHasLinkPreviewViewVISIBLEViewGONE = ((viewModelHasLinkPreview) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Runs only when bit 0x200000 is set, which happens through invalidateAll, including the
        // call in the constructor. setViewModel does not set it, so listeners, texts, icons and
        // the hint are not reapplied on a model swap; the listeners look up the model at tap time
        // anyway.
        if ((dirtyFlags & 0x200000L) != 0) {
            this.mboundView10.setOnClickListener(mcallback145360);
            // Fixed literal texts are set here, not from resources, so changing them means
            // changing these calls.
            TextViewBinding.setText(this.mboundView12, "File attached");
            this.mboundView15.setOnClickListener(mcallback145362);
            this.mboundView21.setOnClickListener(mcallback145359);
            this.mboundView23.setOnClickListener(mcallback145357);
            this.mboundView25.setOnClickListener(mcallback145356);
            this.mboundView28.setOnClickListener(mcallback145358);
            // The drawable resource goes in the first argument and every other source argument is
            // null, so the icon comes from the resource alone.
            ImageViewBinding.loadImage(this.mboundView29, co.norrilin.culture.pegadaian.R.drawable.ic_multiple_photo_24dp, (Bitmap) null, (String) null, (String) null, (String) null, (String) null, (Integer) null, (Uri) null);
            TextViewBinding.setText(this.mboundView3, "Compressing Video");
            TextViewBinding.setText(this.mboundView30, "Photo / Video");
            this.mboundView33.setOnClickListener(mcallback145354);
            ImageViewBinding.loadImage(this.mboundView34, co.norrilin.culture.pegadaian.R.drawable.ic_link_active_24dp, (Bitmap) null, (String) null, (String) null, (String) null, (String) null, (Integer) null, (Uri) null);
            TextViewBinding.setText(this.mboundView35, "Link");
            this.mboundView37.setOnClickListener(mcallback145355);
            ImageViewBinding.loadImage(this.mboundView38, co.norrilin.culture.pegadaian.R.drawable.ico_file_active, (Bitmap) null, (String) null, (String) null, (String) null, (String) null, (Integer) null, (Uri) null);
            TextViewBinding.setText(this.mboundView39, "File");
            // Attaches the cancel-compression tap (callback id 1) to mboundView4.
            this.mboundView4.setOnClickListener(mcallback145352);
            this.mboundView40.setOnClickListener(mcallback145351);
            ImageViewBinding.loadImage(this.mboundView41, co.norrilin.culture.pegadaian.R.drawable.ic_tag_person_active_24dp, (Bitmap) null, (String) null, (String) null, (String) null, (String) null, (Integer) null, (Uri) null);
            TextViewBinding.setText(this.mboundView42, "Tag Person");
            this.mboundView44.setOnClickListener(mcallback145353);
            // mboundView44 gets both a listener and an icon here, but its visibility depends on
            // editMode in the second phase.
            ImageViewBinding.loadImage(this.mboundView44, co.norrilin.culture.pegadaian.R.drawable.ic_multiple_photo_24dp, (Bitmap) null, (String) null, (String) null, (String) null, (String) null, (Integer) null, (Uri) null);
            this.mboundView45.setOnClickListener(mcallback145347);
            ImageViewBinding.loadImage(this.mboundView45, co.norrilin.culture.pegadaian.R.drawable.ic_link_active_24dp, (Bitmap) null, (String) null, (String) null, (String) null, (String) null, (Integer) null, (Uri) null);
            this.mboundView46.setOnClickListener(mcallback145350);
            ImageViewBinding.loadImage(this.mboundView46, co.norrilin.culture.pegadaian.R.drawable.ico_file_active, (Bitmap) null, (String) null, (String) null, (String) null, (String) null, (Integer) null, (Uri) null);
            this.mboundView47.setOnClickListener(mcallback145361);
            ImageViewBinding.loadImage(this.mboundView47, co.norrilin.culture.pegadaian.R.drawable.ic_tag_person_active_24dp, (Bitmap) null, (String) null, (String) null, (String) null, (String) null, (Integer) null, (Uri) null);
            // mboundView7 and mboundView8 both open tag selection, through ids 2 and 3.
            this.mboundView7.setOnClickListener(mcallback145348);
            this.mboundView8.setOnClickListener(mcallback145349);
            // Sets the fixed hint of the post input.
            EditTextBinding.setHint(this.post, "What's on your mind ?");
        }
        // From here on, each write uses the same mask as the group that computed its value.
        if ((dirtyFlags & 0x300400L) != 0) {
            this.mboundView11.setVisibility(viewModelHasAttachmentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300020L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, viewModelAttachmentName);
        }
        if ((dirtyFlags & 0x380000L) != 0) {
            this.mboundView16.setVisibility(viewModelHasLinkPreviewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300080L) != 0) {
            // Reloads the thumbnail whenever linkImageUrl changes, passing ic_url_thumbnail in the
            // Integer argument.
            ImageViewBinding.loadImage(this.mboundView17, (Integer) null, (Bitmap) null, viewModelLinkImageUrl, (String) null, (String) null, (String) null, co.norrilin.culture.pegadaian.R.drawable.ic_url_thumbnail, (Uri) null);
        }
        if ((dirtyFlags & 0x300008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView18, viewModelLinkTitle);
        }
        if ((dirtyFlags & 0x308000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView19, viewModelLinkDomain);
        }
        if ((dirtyFlags & 0x300040L) != 0) {
            this.mboundView2.setVisibility(viewModelVideoProcessingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300800L) != 0) {
            this.mboundView20.setVisibility(viewModelLinkLoadingViewVISIBLEViewGONE);
        }
        // One uploadProgress value updates two views; a change to bit 0x2 alone refreshes both.
        if ((dirtyFlags & 0x300002L) != 0) {
            ProgressBarBinding.setProgress(this.mboundView20, viewModelUploadProgress);
            EditTextBinding.setProgress(this.post, viewModelUploadProgress);
        }
        if ((dirtyFlags & 0x310000L) != 0) {
            this.mboundView22.setVisibility(viewModelHasPhotoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300200L) != 0) {
            this.mboundView24.setVisibility(viewModelHasMultipleMediaViewVISIBLEViewGONE);
        }
        // Applies the opposite pair: 26 is hidden while 43 is shown during preview loading, and
        // the reverse otherwise.
        if ((dirtyFlags & 0x300100L) != 0) {
            this.mboundView26.setVisibility(viewModelPreviewLoadingViewGONEViewVISIBLE);
            this.mboundView43.setVisibility(viewModelPreviewLoadingViewVISIBLEViewGONE);
        }
        // Applies one visibility to all six edit-mode views, so they always change together.
        if ((dirtyFlags & 0x340000L) != 0) {
            this.mboundView27.setVisibility(viewModelEditModeViewGONEViewVISIBLE);
            this.mboundView28.setVisibility(viewModelEditModeViewGONEViewVISIBLE);
            this.mboundView31.setVisibility(viewModelEditModeViewGONEViewVISIBLE);
            this.mboundView32.setVisibility(viewModelEditModeViewGONEViewVISIBLE);
            this.mboundView36.setVisibility(viewModelEditModeViewGONEViewVISIBLE);
            this.mboundView44.setVisibility(viewModelEditModeViewGONEViewVISIBLE);
        }
        // linkAllowed true hides both link entry points, mboundView33 and mboundView45.
        if ((dirtyFlags & 0x300001L) != 0) {
            this.mboundView33.setVisibility(viewModelLinkAllowedViewGONEViewVISIBLE);
            this.mboundView45.setVisibility(viewModelLinkAllowedViewGONEViewVISIBLE);
        }
        // attachmentAllowed true shows both file entry points, mboundView37 and mboundView46.
        if ((dirtyFlags & 0x320000L) != 0) {
            this.mboundView37.setVisibility(viewModelAttachmentAllowedViewVISIBLEViewGONE);
            this.mboundView46.setVisibility(viewModelAttachmentAllowedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x304000L) != 0) {
            this.mboundView48.setVisibility(viewModelUploadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x302000L) != 0) {
            this.mboundView7.setVisibility(viewModelHasTaggedUsersViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelTaggedUsersText);
        }
        // hasVideo sets only the visibility of mboundView9; the clear button mboundView10 got its
        // listener in the static block.
        if ((dirtyFlags & 0x300004L) != 0) {
            this.mboundView9.setVisibility(viewModelHasVideoViewVISIBLEViewGONE);
        }
        // Writes the display name to attachmentDisplayNameText, a superclass field.
        if ((dirtyFlags & 0x301000L) != 0) {
            TextViewBindingAdapter.setText(this.attachmentDisplayNameText, viewModelAttachmentDisplayName);
        }
        // Runs the included binding's pending work after this binding's own views have been
        // updated.
        executeBindingsOn(mboundView50);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        co.norrilin.android.v2.ui.feed.composer.PostComposerViewModel viewModel = null;

        // Several ids share one target: 2, 3, 12 and 16 call openTagPerson; 10 and 14 call
        // showAttachmentPicker; 11 and 15 call onAttachmentSelected; 9 and 13 call
        // showSubmitError. An id with no case does nothing.
        switch(sourceId) {
            // Id 1 comes from mboundView4.
            case 1: {
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.cancelCompression();
                }

                break;
            }
            // Id 2 comes from mboundView7.
            case 2: {
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openTagPerson();
                }

                break;
            }
            // Id 3 comes from mboundView8.
            case 3: {
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openTagPerson();
                }

                break;
            }
            // Id 4 comes from mboundView10.
            case 4: {
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clearVideo();
                }

                break;
            }
            // Id 5 comes from mboundView15.
            case 5: {
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clearAttachment();
                }

                break;
            }
            // Id 6 comes from mboundView21.
            case 6: {
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clearLinkPreview();
                }

                break;
            }
            // Id 7 comes from mboundView23.
            case 7: {
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clearPhoto();
                }

                break;
            }
            // Id 8 comes from mboundView25.
            case 8: {
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clearMultipleMedia();
                }

                break;
            }
            // Id 9 comes from mboundView28, the view next to the "Photo / Video" label.
            case 9: {
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showSubmitError();
                }

                break;
            }
            // Id 10 comes from mboundView33, the view next to the "Link" label.
            case 10: {
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showAttachmentPicker();
                }

                break;
            }
            // Id 11 comes from mboundView37, the view next to the "File" label.
            case 11: {
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAttachmentSelected();
                }

                break;
            }
            // Id 12 comes from mboundView40, the view next to the "Tag Person" label.
            case 12: {
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openTagPerson();
                }

                break;
            }
            // Id 13 comes from mboundView44.
            case 13: {
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showSubmitError();
                }

                break;
            }
            // Id 14 comes from mboundView45.
            case 14: {
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showAttachmentPicker();
                }

                break;
            }
            // Id 15 comes from mboundView46.
            case 15: {
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAttachmentSelected();
                }

                break;
            }
            // Id 16 comes from mboundView47.
            case 16: {
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openTagPerson();
                }

                break;
            }
        }
    }
}
