/*
 * Shows one post made of several photos. It fetches the post by the id from its launch intent,
 * binds the author, caption, labels, counters and a swipeable image slider, and pages in its
 * comments. Data comes from MultipleMediaModelHandler and FeedProvider through RxJava
 * subscriptions into the shared viewModel field. The click handlers, share paths and edit flow
 * read that field after the first successful loadPost. Love, comment and delete actions call the
 * handler, usually refetch through loadPost, and record what changed as bits in the inherited
 * changes field, which finish turns into a result for the caller or a restart of the main screen.
 */
package co.norrilin.android.ui.post.multiplephoto;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.TaskStackBuilder;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import co.norrilin.android.analytics.AnalyticProvider;
import co.norrilin.android.model.datamodel.DataModel;
import co.norrilin.android.model.datamodel.TokenDataModel;
import co.norrilin.android.modelhandler.MultipleMediaModelHandler;
import co.norrilin.android.provider.FeedProvider;
import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.ui.CommentOptionsDialogFragment;
import co.norrilin.android.ui.PictureViewActivity;
import co.norrilin.android.ui.feed.GeneralFeedActivity;
import co.norrilin.android.ui.group.GroupDetailActivity;
import co.norrilin.android.ui.post.ExternalShareDialogFragment;
import co.norrilin.android.ui.post.LoveableDetailActivity;
import co.norrilin.android.ui.selection.EmployeeSelected;
import co.norrilin.android.ui.widget.NewLoveButton;
import co.norrilin.android.util.AppUtils;
import co.norrilin.android.util.ColorUtil;
import co.norrilin.android.util.FacebookUtil;
import co.norrilin.android.util.LinkClickMovementMethod;
import co.norrilin.android.util.Prefs;
import co.norrilin.android.util.StringHtmlUtil;
import co.norrilin.android.util.Utils;
import co.norrilin.android.util.ViewUtils;
import co.norrilin.android.v2.data.model.share.Group;
import co.norrilin.android.v2.data.model.share.Organization;
import co.norrilin.android.v2.data.model.share.Post;
import co.norrilin.android.v2.data.model.share.SharePayload;
import co.norrilin.android.v2.data.model.share.User;
import co.norrilin.android.v2.ui.feed.composer.PostComposerV2Activity;
import co.norrilin.android.v2.ui.feed.multiplemedia.MultipleMediaPickerPagerAdapter;
import co.norrilin.android.v2.ui.main.MainActivity;
import co.norrilin.android.v2.ui.user.profile.UserProfileV2Activity;
import co.norrilin.android.v2.util.ErrorUtil;
import co.norrilin.android.v2.util.PrefShareUtil;
import co.norrilin.android.v2.util.TimerUtil;
import co.norrilin.android.v2.widget.WrapContentViewPager;
import co.norrilin.android.viewmodel.BaseCommentViewModel;
import co.norrilin.android.viewmodel.FeedViewModel;
import co.norrilin.android.viewmodel.MediaViewModel;
import co.norrilin.android.viewmodel.MultipleMediaViewModel;
import co.norrilin.android.viewmodel.UserViewModel;
import co.norrilin.culture.pegadaian.R;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.nineoldandroids.view.ViewHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import me.relex.circleindicator.CircleIndicator;

/**
 * Extends LoveableDetailActivity, which supplies the detail views and state used here but not
 * declared here (changes, groupId, commentAdapter, lastCommentId and others). It also implements
 * the slider adapter's Callback, so page changes, slider touches and image taps come back to this
 * activity.
 */
public class MultiplePhotoDetailActivity extends LoveableDetailActivity implements MultipleMediaPickerPagerAdapter.Callback {

    private static final String TAG = MultiplePhotoDetailActivity.class.getSimpleName();

    @BindView(R.id.vpSlider)
    WrapContentViewPager vpSlider;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.love_button)
    NewLoveButton newLoveButton;
    @BindView(R.id.submit_comment)
    protected Button submitComment;
    @BindView(R.id.caption)
    TextView mCaption;
    @BindView(R.id.text_view_repost)
    protected TextView textViewRepost;
    @BindView(R.id.tvImageCounter)
    TextView tvImageCounter;
    @BindView(R.id.share_button)
    LinearLayout shareButton;

    /**
     * Shared by loadPost, submitCommentClick, resetCommentInput and deleteComment. Each assignment
     * replaces the previous dialog, and the matching success or error callback dismisses whichever
     * dialog the field holds at that moment.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds only the latest comment-page subscription. That subscription is not bound to the
     * lifecycle, so onDestroy disposes it explicitly.
     */
    private Disposable loadDisposable;

    private MultipleMediaModelHandler modelHandler;

    /**
     * Read in finish to choose between returning a result to the caller and starting the main
     * screen with its parent stack.
     */
    private boolean fromNotification;

    /**
     * Read from the "id" extra and set to -1 when the extra is missing. Every fetch, comment,
     * love, share and delete request is keyed by this value.
     */
    private int postId;
    /**
     * Set to -1 when the extra is absent. finish echoes it back unchanged in the result intent, so
     * the caller can match the result to a row.
     */
    private int position; // for list adapter position

    /**
     * Null until the first successful fetch and replaced on every refetch, so any method reading
     * it sees the most recently fetched post.
     */
    private MultipleMediaViewModel viewModel;
    private boolean fromSavedPostList;
    /**
     * Set when the options dialog opens for a comment. onCommentDeleted later removes the row at
     * this index, so the dialog must open before any comment delete.
     */
    private int selectedCommentPosition;
    /**
     * Kept so the next setupImageSlider call can detach this adapter's page listener and indicator
     * observer before installing a new adapter.
     */
    private MultipleMediaPickerPagerAdapter sliderAdapter;
    /**
     * Strong reference to the current Picasso target. Picasso holds targets weakly, so a target
     * kept only in a local variable could be collected before its bitmap arrives.
     */
    private Target shareTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before loadPost, which needs it for the fetch.
        modelHandler = new MultipleMediaModelHandler(this);

        setContentView(R.layout.activity_multiple_photo_detail);

        setTitle(stringProvider.getString("Photo"));

        // Must run before setupViews and loadPost, because both depend on postId and the intent
        // flags read here.
        readIntentExtras();
        setupViews(savedInstanceState);

        // Nested scrolling is turned off on the comment list so it does not run its own nested
        // scroll inside the outer layout.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);

        // Raised before the first fetch, whose success path ends in loadCommentsIfNeeded.
        reloadComments = true;
        // Passing true shows the refreshing dialog for the first load.
        loadPost(true);
    }

    @Override
    public void loadPost(final boolean refreshing) {
        // Skips the work when the activity is already closing. The success callback checks again,
        // because a response can arrive after finish has been called.
        if (isFinishing()) return;

        // Only a refresh shows the dialog. The quiet refetches that follow a love change pass
        // false.
        if(refreshing){
            progressDialog = ViewUtils.showProgressDialog(MultiplePhotoDetailActivity.this, stringProvider.getString("MessageRefreshing"));
        }

        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so no
        // callback touches the views after that.
        modelHandler.fetchPost(postId, refreshing)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<FeedViewModel>() {
                    @Override
                    public void accept(FeedViewModel feedViewModel) throws Exception {
                        if (isFinishing()) return;

                        if(progressDialog!=null){
                            progressDialog.dismiss();
                        }

                        // When the caller passed an explicit "loved" extra, that value wins over
                        // the server value on every fetch. Without the extra, the server's isLoved
                        // is applied.
                        if(!getIntent().getExtras().containsKey("loved")){
                            setLoved(feedViewModel.getMultipleMedia().isLoved());
                        }

                        // Assigned before refreshOptionsMenu and bindPost, because both read
                        // viewModel.
                        viewModel = feedViewModel.getMultipleMedia();
                        setPostType(viewModel.getPostType());

                        refreshOptionsMenu();
                        bindPost(refreshing);
                        showContent();

                        loadCommentsIfNeeded();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        if(progressDialog!=null){
                            progressDialog.dismiss();
                        }

                        error.printStackTrace();
                        // HTTP failures are handled by status. A 404 shows the not-found state and
                        // a 422 the unavailable state. Any other status, or an error that is not
                        // HTTP, only shows a toast and leaves the earlier content as it was.
                        if (error instanceof HttpException) {
                            int statusCode = ((HttpException) error).code();

                            switch (statusCode) {
                                case 404:
                                    showPostNotFound();
                                    break;
                                case 422:
                                    showPostUnavailable();
                                    break;
                                default:
                                    Toast.makeText(MultiplePhotoDetailActivity.this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(MultiplePhotoDetailActivity.this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Called again after each comment page, so the long-click handler is set once the adapter
     * holds comments. A long press opens the options dialog for the pressed row.
     */
    public void setupCommentListener() {
        commentAdapter.setLongClickListener((v, position) -> showCommentOptions(v, position));
    }

    private void showCommentOptions(final View v, int position){
        // The position is stored before the dialog opens, so a later delete from that dialog knows
        // which adapter row to remove.
        selectedCommentPosition = position;
        CommentOptionsDialogFragment.ForActivity.newInstance(commentAdapter.getComment(position), commentAdapter.getComment(position).getUserId(), 0).show(getSupportFragmentManager(), "commentOptionsDialog");
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        postId = intent.getIntExtra("id", -1);
        position = intent.getIntExtra("position", -1);
        fromNotification = intent.getBooleanExtra("sourceNotification", false);

        fromSavedPostList = intent.getBooleanExtra("isFromSavedPostList", false);
        // Seeds the saved state from the caller. bindPost later overwrites it with
        // viewModel.isSavedPost().
        setSaved(fromSavedPostList);
    }

    private void setupViews(Bundle savedInstanceState) {
        // Caption links use the "primaryColor" preference, with the primary_color resource as the
        // fallback value.
        mCaption.setLinkTextColor(Color.parseColor(Prefs.getString("primaryColor", getString(R.string.primary_color))));

        ColorUtil.applyPrimaryButtonColor(submitComment);
        // Submit starts disabled at half opacity. commentInputTextChanged changes both the enabled
        // flag and the opacity as text appears or is cleared.
        mSubmitComment.setEnabled(false);
        ViewHelper.setAlpha(mSubmitComment, 0.5f);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // After recreation, changes and loved come from the bundle written in onSaveInstanceState,
        // so pending result bits survive. On a fresh start, loved comes from the intent and
        // defaults to false.
        if (savedInstanceState != null) {
            changes = savedInstanceState.getInt("changes");
            setLoved(savedInstanceState.getBoolean("loved", false));
        } else {
            setLoved(getIntent().getBooleanExtra("loved", false));
        }
    }

    private void setupImageSlider(ArrayList<String> imageSliderUris) {
        // bindPost calls this on every fetch. The old adapter's page listener and indicator
        // observer are removed first so they do not stay attached to vpSlider alongside the new
        // adapter.
        if (sliderAdapter != null) {
            vpSlider.removeOnPageChangeListener(sliderAdapter);
            sliderAdapter.unregisterDataSetObserver(indicator.getDataSetObserver());
        }
        MultipleMediaPickerPagerAdapter adapter = new MultipleMediaPickerPagerAdapter(imageSliderUris, true);
        adapter.setCallback(MultiplePhotoDetailActivity.this);
        // The offscreen limit equals the image count, so with 4 images all 4 pages stay created
        // while the user swipes.
        vpSlider.setOffscreenPageLimit(imageSliderUris.size());
        vpSlider.setAdapter(adapter);
        vpSlider.addOnPageChangeListener(adapter);
        // The indicator is pointed at the pager after setAdapter. It is then registered as an
        // observer so it follows later data changes.
        indicator.setViewPager(vpSlider);
        adapter.registerDataSetObserver(indicator.getDataSetObserver());
        sliderAdapter = adapter;
    }

    @Override
    protected void onDestroy() {
        // Comment loads subscribe without bindUntilEvent, so the last one is disposed here before
        // the base class is destroyed.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
            loadDisposable = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Written here so setupViews can restore both values after the activity is recreated.
        outState.putInt("changes", changes);
        outState.putBoolean("loved", isLoved());
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Before the first fetch viewModel is null, so the edit menu appears only after a loaded
        // post reports canEdit. refreshOptionsMenu runs after each fetch and rebuilds the menu.
        if (viewModel != null && viewModel.canEdit()) {
            getMenuInflater().inflate(R.menu.content_detail, menu);
        } else {
            return super.onCreateOptionsMenu(menu);
        }
        return true;
    }

    @Override
    protected void bindPost(boolean refreshComments) {
        if (isFinishing()) return;

        // Runs after every successful fetch and rebinds all views from viewModel. refreshComments
        // is passed on to bindCommentCount.
        UserViewModel user = viewModel.getAuthor();

        mAuthorPicture.setVisibility(View.VISIBLE);
        ViewUtils.loadAvatar(user.getName(), user.getPictureUrl(), mAuthorPicture);

        mAuthorName.setText(user.getName());

        mJobTitle.setText(user.getJobTitle());

        if(TextUtils.isEmpty(user.getJobTitle())){
            dot.setVisibility(View.GONE);
            mJobTitle.setVisibility(View.GONE);
        }else{
            dot.setVisibility(View.VISIBLE);
            mJobTitle.setVisibility(View.VISIBLE);
        }

        if(TextUtils.isEmpty(user.getJobTitle())){
            dot.setVisibility(View.GONE);
            mJobTitle.setVisibility(View.GONE);
        }else{
            dot.setVisibility(View.VISIBLE);
            mJobTitle.setVisibility(View.VISIBLE);
        }

        if(viewModel.getGroup()!=null){
            // The group id is stored for the analytics call in onCommentDeleted.
            groupId = viewModel.getGroup().getId();

            groupName.setText(viewModel.getGroup().getName());
            groupInfoContainer.setVisibility(View.VISIBLE);
        }else{
            groupInfoContainer.setVisibility(View.GONE);
        }

        mCreatedAt.setText(Utils.formatDate(viewModel.getCreatedAt()));

        // The caption is hidden when the text is empty and getTaggedUsers() is null. Otherwise
        // there are four cases. Tagged users with text give the spannable caption joined to the
        // tagged names by " — ". Tagged users without text give only the names. Text alone gives
        // the spannable caption. Empty text with an empty tagged list also hides the view.
        if (TextUtils.isEmpty(viewModel.getCaption()) && viewModel.getTaggedUsers() == null) {
            mCaption.setVisibility(View.GONE);
        } else {
            if(viewModel.getTaggedUsers() != null && !viewModel.getTaggedUsers().isEmpty() && !TextUtils.isEmpty(viewModel.getCaption())) {
                EmployeeSelected[] selecteds = AppUtils.toEmployeeSelected(viewModel.getTaggedUsers());
                CharSequence parsedCaption = Utils.buildSpannable(viewModel.getCaption(),
                        new OnHashtagListenerImpl(), viewModel.getMentions(), new OnMentionListenerImpl());
                CharSequence parsedMentions = AppUtils.buildTaggedNames(this, selecteds, 3,
                        AppUtils.getTagColor(this), AppUtils.getTagLinkColor(this));
                mCaption.setText(TextUtils.concat(parsedCaption, " — ", parsedMentions));
            }else if(viewModel.getTaggedUsers() != null && !viewModel.getTaggedUsers().isEmpty() && TextUtils.isEmpty(viewModel.getCaption())){
                EmployeeSelected[] selecteds = AppUtils.toEmployeeSelected(viewModel.getTaggedUsers());
                CharSequence parsedMentions = AppUtils.buildTaggedNames(this, selecteds, 3,
                        AppUtils.getTagColor(this), AppUtils.getTagLinkColor(this));
                mCaption.setText(parsedMentions);
            }else if(!TextUtils.isEmpty(viewModel.getCaption())) {
                mCaption.setText(Utils.buildSpannable(viewModel.getCaption(), new OnHashtagListenerImpl(), viewModel.getMentions(), new OnMentionListenerImpl()));
            }else{
                mCaption.setVisibility(View.GONE);
            }

            // Link clicks go through LinkClickMovementMethod with the no-op ignoreLinkClick as its
            // callback.
            mCaption.setMovementMethod(LinkClickMovementMethod.getInstance(MultiplePhotoDetailActivity::ignoreLinkClick));
        }

        // Each bind resets the counter to the first page, for example "1/5" for five images, and
        // restarts the hide timer.
        tvImageCounter.setText(String.format(Locale.getDefault(), "%d/%d", 1, viewModel.getMedias().size()));
        scheduleHideImageCounter();

        // The slider gets the media URLs in the same order as getMedias, so a slider position
        // indexes straight into getMedias in onImageClick.
        setupImageSlider(toImageUris(viewModel.getMedias()));

        // A null label list hides the whole label container rather than binding an empty list.
        if (viewModel.getLabels() != null) {
            bindLabels(viewModel.getLabels());
        } else {
            mLabelContainer.setVisibility(View.GONE);
        }

        bindCommentCount(viewModel.getCommentCount(), refreshComments);
        setSaved(viewModel.isSavedPost());

        setupLoveInfo(viewModel.getLikeCount(), postId, viewModel);

        updateCounters();

        if (viewModel.isEdited()) {
            editedView.setVisibility(View.VISIBLE);
        } else {
            editedView.setVisibility(View.GONE);
        }

        // For a repost, an underlined HTML line names the original author and group. Tapping it
        // opens this same activity for the original post id.
        if(viewModel.isRepost()){
            String repost = String.format("<u>%s '%s' %s '%s'</u>",
                    "Original post by", viewModel.getOriginalAuthorName(), "from", viewModel.getOriginalGroup().getName());
            textViewRepost.setText(StringHtmlUtil.fromHtml(repost));
            textViewRepost.setVisibility(View.VISIBLE);
            textViewRepost.setOnClickListener(v -> openRepost(v));
        }else{
            textViewRepost.setVisibility(View.GONE);
        }

        // Share is hidden when there is no group, or when the group id is not -1 and its privacy
        // is neither "open" nor "open_moderated". Id -1 or an open group shows the button. With
        // share hidden the love button is centered; otherwise it sits at the start.
        if(viewModel.getGroup() == null || (viewModel.getGroup().getId() != -1 && !viewModel.getGroup().getPrivacy().equals("open") && !viewModel.getGroup().getPrivacy().equals("open_moderated"))) {
            shareButton.setVisibility(View.GONE);
            newLoveButton.setGravity(Gravity.CENTER);
        } else {
            shareButton.setVisibility(View.VISIBLE);
            newLoveButton.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }

        // The inherited flags are copied before setupPostOptions also receives the same values as
        // arguments.
        pinned = viewModel.isPinned();
        canPin = viewModel.canPin();
        editable = viewModel.canEdit();
        sharable = viewModel.isShareable();

        setupPostOptions(postId, viewModel.canEdit(), viewModel.canDelete(), viewModel.canReport(), viewModel.isRepost(), viewModel.isPinned(), viewModel.isOwner(),
                viewModel.canPin(), viewModel.isCommentable(), viewModel.isShareable(), viewModel.isHighlighted(), viewModel.canHighlight(), 11);
    }

    /**
     * The new instance gets only the id and the saved-list flag. It has no "loved" extra, so its
     * love state comes from the server when its first fetch completes.
     */
    private void openRepost(View v) {
        Intent i = new Intent(MultiplePhotoDetailActivity.this, MultiplePhotoDetailActivity.class);
        i.putExtra("id", viewModel.getOriginalPostId());
        i.putExtra("isFromSavedPostList", fromSavedPostList);
        startActivity(i);
    }

    /**
     * Asks TimerUtil to run hideImageCounter after 8000L, tied to tvImageCounter. This is called
     * on each bind and on each slider touch.
     */
    public void scheduleHideImageCounter() {
        TimerUtil.Companion.runAfter(tvImageCounter, 8000L, this::hideImageCounter);
    }

    private void hideImageCounter() {
        // Guards against tvImageCounter being null when the delayed call runs.
        if (tvImageCounter != null) {
            tvImageCounter.setVisibility(View.GONE);
        }
    }

    /**
     * Maps each media to its URL and keeps the order; an empty list gives an empty result. Used
     * both for the slider and for the edit composer.
     */
    public ArrayList<String> toImageUris(ArrayList<MediaViewModel> models) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            list.add(models.get(i).getUrl());
        }
        return list;
    }

    @Override
    public void onPageChanged(int position, int total) {
        // position is zero-based, so page index 2 of 5 shows "3/5".
        tvImageCounter.setText(String.format(Locale.getDefault(), "%d/%d", position + 1, total));
    }

    @Override
    public void onSliderTouched() {
        // Touching the slider shows the counter again and restarts the hide timer.
        tvImageCounter.setVisibility(View.VISIBLE);
        scheduleHideImageCounter();
    }

    @Override
    public void onImageClick(int position) {
        // Opens the tapped image full screen with the author name and formatted date. The position
        // comes from the slider, which was built from getMedias in the same order.
        PictureViewActivity.start(this, viewModel.getMedias().get(position).getUrl(), viewModel.getAuthor().getName(), Utils.formatDate(viewModel.getCreatedAt()));
    }

    @Override
    protected void loadComments(boolean reset) {
        super.loadComments(reset);
        mCommentsLoading.setVisibility(View.VISIBLE);
        // Fetches one page of comments after lastCommentId on the io scheduler and delivers it on
        // the main thread.
        loadDisposable = FeedProvider.getInstance(this)
                .getComments(postId, lastCommentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<BaseCommentViewModel>>() {
                            @Override
                            public void accept(ArrayList<BaseCommentViewModel> comments) {
                                // lastCommentId ends up as the id of the last comment in the page
                                // as received, and that value is the cursor for the next page. A
                                // page received as ids 30, 29, 28 sets it to 28.
                                for (BaseCommentViewModel comment : comments) {
                                    lastCommentId = comment.getId();
                                }

                                // Reversed after the cursor is taken, so in the example above the
                                // adapter receives 28, 29, 30.
                                Collections.reverse(comments);

                                commentAdapter.addComments(comments);

                                // An empty page hides the more-comments control, and lastCommentId
                                // stays unchanged.
                                if (comments.size() == 0)
                                    moreComments.setVisibility(View.GONE);

                                if (null != mCommentsLoading)
                                    mCommentsLoading.setVisibility(View.GONE);

                                setupCommentListener();
                            }
                        }

                        , error -> {
                            // On failure the spinner is hidden and a toast is shown. lastCommentId
                            // is unchanged, so a retry asks for the same page.
                            error.printStackTrace();
                            if (null != mCommentsLoading)
                                mCommentsLoading.setVisibility(View.GONE);

                            Toast.makeText(MultiplePhotoDetailActivity.this, StringProvider.getInstance().getString("MessageSometingWrong"),
                                    Toast.LENGTH_SHORT).show();
                        }
                );
    }

    @Override
    protected void deletePost() {
        // The dialog is local, so another action reassigning progressDialog cannot replace it
        // before this delete ends.
        final ProgressDialog dialog = ViewUtils.showProgressDialog(this, stringProvider.getString("MessageDeleting"));
        dialog.show();

        modelHandler.deletePost(postId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(o -> {
                    dialog.dismiss();
                    // ORing 3 sets the comment bit and the love bit together; postDeleted is what
                    // finish reads as the deleted marker.
                    changes = changes | 3;
                    postDeleted = true;
                    // finish then reports the deletion to the caller; it builds the result from
                    // the changes bits and postDeleted.
                    finish();
                }, throwable -> {
                    dialog.dismiss();
                    Toast.makeText(getApplicationContext(), stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
                });
    }

    @OnClick(R.id.author_picture)
    void authorPictureClick() {
        // Needs a loaded viewModel and opens the author's profile by user id.
        startActivity(UserProfileV2Activity.Companion.newIntent(this, viewModel.getAuthor().getId()));
    }

    @OnClick(R.id.group_info_container)
    void groupClick(){
        if(this.viewModel != null) {
            // The group container is visible only when getGroup() is non-null, so a click reaches
            // this line with a group. An id of -1 opens GeneralFeedActivity; any other id opens
            // GroupDetailActivity with that id.
            if(this.viewModel.getGroup().getId() == -1){
                Intent i = new Intent(this, GeneralFeedActivity.class);
                this.startActivity(i);
            } else {
                Intent i = new Intent(this, GroupDetailActivity.class);
                i.putExtra("EXTRA_GROUP_ID", this.viewModel.getGroup().getId());
                this.startActivity(i);
            }
        }
    }

    @OnClick(R.id.love_button)
    void loveButtonClick() {
        // The state is captured before anything changes. It selects love or unlove and is the
        // value both error paths restore.
        final boolean loved = isLoved();
        // Empty strings are sent when the post has no group.
        String groupName = "";
        String privacy = "";

        if(this.viewModel != null && this.viewModel.getGroup() != null) {
            groupName = this.viewModel.getGroup().getName();
            privacy = this.viewModel.getGroup().getPrivacy();
        }

        if (!loved) {
            modelHandler.loveItem(postId, "multiple_media", groupName, privacy)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(o -> onLoveSuccess(loved, o), throwable -> onLoveError(loved, throwable));
        } else {
            modelHandler.unloveItem(postId, "multiple_media", groupName, privacy)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(o -> onUnloveSuccess(loved, o), throwable -> onUnloveError(loved, throwable));
        }
        // The button is updated right away, before the server answers. setLoved follows in
        // onLoveStateChanged once the request succeeds; a failure restores the button.
        updateLoveButton(!isLoved());
    }

    private void onLoveSuccess(boolean loved, Object o) throws Exception {
        // Passes !loved, which is the new state: true after a love.
        onLoveStateChanged(!loved, null);
    }

    private void onLoveError(boolean loved, Throwable throwable) throws Exception {
        // Puts the button back to the state captured before the click, then refetches quietly so
        // the state and counts come from the server again.
        updateLoveButton(loved);
        throwable.printStackTrace();
        loadPost(false);
    }

    private void onUnloveSuccess(boolean loved, Object o) throws Exception {
        onLoveStateChanged(!loved, null);
    }

    private void onUnloveError(boolean loved, Throwable throwable) throws Exception {
        // Same recovery as onLoveError, here for a failed unlove.
        updateLoveButton(loved);
        throwable.printStackTrace();
        loadPost(false);
    }

    @OnClick(R.id.comment_button)
    void commentButtonClick() {
        // Focuses and tints the comment field and opens the keyboard. Nothing is submitted here.
        mCommentInput.requestFocus();

        ColorUtil.tintEditText(mCommentInput);

        ViewUtils.showKeyboard(mCommentInput);
    }

    @OnTextChanged(R.id.comment_input)
    void commentInputTextChanged(CharSequence text) {
        // The button changes only when the text goes from empty to non-empty or back. Other
        // keystrokes leave its enabled flag and opacity alone.
        if (!TextUtils.isEmpty(text)) {
            if (!mSubmitComment.isEnabled()) {
                ViewHelper.setAlpha(mSubmitComment, 1.0f);
                mSubmitComment.setEnabled(true);
            }
        } else {
            if (mSubmitComment.isEnabled()) {
                ViewHelper.setAlpha(mSubmitComment, 0.5f);
                mSubmitComment.setEnabled(false);
            }
        }
    }

    @OnClick(R.id.submit_comment)
    void submitCommentClick() {
        // The text is read before the dialog opens. The comment is posted as admin when the switch
        // is checked, and its mentions are gathered from the input.
        String commentInput = mCommentInput.getText().toString();
        progressDialog = ViewUtils.showProgressDialog(MultiplePhotoDetailActivity.this, stringProvider.getString("MessageSubmitting"));

        String groupName = "";
        String privacy = "";

        if(this.viewModel != null && this.viewModel.getGroup() != null) {
            groupName = this.viewModel.getGroup().getName();
            privacy = this.viewModel.getGroup().getPrivacy();
        }

        // Success runs resetCommentInput and failure runs showSubmitError. Both dismiss the
        // progressDialog set just above.
        modelHandler.addComment(postId, "multiple_media",
                commentInput, mPostAsAdminSwitch.isChecked(), Utils.getMentions(mCommentInput), groupName, privacy)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(o -> onCommentSubmitted(o), e -> onCommentSubmitError(e));
    }

    private void onCommentSubmitted(Object o) throws Exception {
        resetCommentInput();
    }

    private void onCommentSubmitError(Throwable throwable) throws Exception {
        showSubmitError(throwable);
    }

    @OnClick(R.id.total_viewers)
    void onTotalViewersClick() {
        // Both user lists are keyed by the post id; only the title differs.
        showUserList(postId, stringProvider.getString("Viewers"));
    }

    @OnClick(R.id.total_loves)
    void onTotalLikesClick() {
        showUserList(postId, stringProvider.getString("Likers"));
    }

    /**
     * Called after a comment was submitted: clears the input and reloads the post and its comments.
     */
    public void resetCommentInput() {
        // Dismisses the dialog from submitCommentClick before loadPost(true) puts a new one into
        // the same field.
        progressDialog.dismiss();
        mCommentInput.setText("");
        ViewUtils.hideKeyboard(this);

        scrollToBottom = true;
        reloadComments = true;

        // Clearing the adapter and nulling lastCommentId restart paging from the first page, so
        // reloaded comments are not appended after the old ones.
        commentAdapter.clearComments();

        lastCommentId = null;

        moreComments.setVisibility(View.VISIBLE);

        loadPost(true);

        // Bit 1 makes finish return the new comment count.
        changes|=1;
    }

    /**
     * Callback when comment is not successfully submitted.
     */
    public void showSubmitError(Throwable throwable) {
        // The message text comes from ErrorUtil for the given throwable.
        progressDialog.dismiss();
        Toast.makeText(MultiplePhotoDetailActivity.this,
                ErrorUtil.INSTANCE.getErrorMessage(throwable), Toast.LENGTH_SHORT).show();
    }

    /**
     * Applies the new love state after a love or unlove request and reloads the post.
     */
    public void onLoveStateChanged(boolean loved, Throwable throwable) {
        // The handler's love count moves by one toward the new state before the refetch.
        if (loved) {
            modelHandler.incrementLoveCount();
        } else {
            modelHandler.decrementLoveCount();
        }

        // Success paths arrive here with the flipped value, and the new state is applied
        // locally. loadPost(false) then refetches without showing the dialog.
        setLoved(loved);

        loadPost(false);

        // Only a success comes here, and bit 2 tells the caller of the love change.
        changes |= 2;
    }

    @Override
    public void finish() {
        // When opened from a notification, no result is set. MainActivity is started with its
        // parent stack instead, and "deleted" is passed along when the post was deleted.
        if (fromNotification) {
            Intent intent = MainActivity.Companion.newIntent(this);
            if (postDeleted) {
                intent.putExtra("deleted", true);
            }
            TaskStackBuilder.create(this).addNextIntentWithParentStack(intent).startActivities();
        } else {
            // With no changes, no result is set. Otherwise RESULT_OK carries id and position plus
            // one extra per bit: 1 adds totalComments, 2 adds loved, 4 adds pin_post, and
            // postDeleted adds deleted. For example, changes 3 after a delete sends totalComments,
            // loved and deleted.
            if (changes != 0) {
                Intent intent = new Intent();
                intent.putExtra("id", viewModel.getId());
                intent.putExtra("position", position);

                if ((changes & 1) == 1) {
                    intent.putExtra("totalComments", viewModel.getCommentCount());
                }

                if ((changes & 2) == 2) {
                    intent.putExtra("loved", isLoved());
                }

                if (postDeleted) {
                    intent.putExtra("deleted", true);
                }

                if ((changes & 4) == 4) {
                    intent.putExtra("pin_post", true);
                }

                if ((changes & 5) == 5){
                    intent.putExtra("edited",true);
                }

                setResult(RESULT_OK, intent);
            }

            super.finish();
        }
    }

    @Override
    protected void deleteComment(final String commentId) {
        // Runs for a comment chosen in the options dialog. The row to remove comes from
        // selectedCommentPosition, which that dialog set.
        progressDialog = ViewUtils.showProgressDialog(this, stringProvider.getString("MessageDeleting"));

        modelHandler.deleteComment(postId, commentId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(o -> onCommentDeleted(commentId, o), e -> onCommentDeleteError(e));
    }

    private void onCommentDeleted(String commentId, Object o) throws Exception {
        progressDialog.dismiss();
        // The row is removed locally first, then loadPost(true) refreshes the post and its counts.
        commentAdapter.removeItem(selectedCommentPosition);
        loadPost(true);
        // commentId must be numeric, because it is parsed to an int for tracking.
        AnalyticProvider.trackCommentDeleted(postId, groupId, Integer.parseInt(commentId));
        // Bit 1 makes finish return the updated comment count.
        changes |= 1;
    }

    private void onCommentDeleteError(Throwable throwable) throws Exception {
        progressDialog.dismiss();
        throwable.printStackTrace();
        Toast.makeText(MultiplePhotoDetailActivity.this, stringProvider.getString("MessageSometingWrong"),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int getPostId() {
        return postId;
    }

    @Override
    protected void startEdit() {
        // At most one label id is sent, taken from getLabel(). The label name is empty when there
        // is no label.
        ArrayList<Integer> labelIds = new ArrayList<>();
        if (viewModel.getLabel() != null) {
            labelIds.add(viewModel.getLabel().getId());
        }

        // The composer gets the group from modelHandler and the caption, tagged users, mentions
        // and image URLs from viewModel, so the form opens prefilled with the current post.
        Intent intent = PostComposerV2Activity.Companion.createIntent(this, getPostId(),
                modelHandler.getGroupId(), modelHandler.getGroupName(), modelHandler.getGroupType(),
                labelIds, viewModel.getLabel() != null ? viewModel.getLabel().getName() : "",
                false, false, true, true, viewModel.getCaption(),
                toTaggedUsers(viewModel.getTaggedUsers()), toArrayList(viewModel.getMentions()), toImageUris(viewModel.getMedias()), null);
        startActivityForResult(intent, 99);
    }

    @Override
    protected void showShareDialog(int postId) {
        // The share dialog gets the loaded viewModel and the post id.
        ExternalShareDialogFragment.ForActivity.newInstance(11, viewModel, postId)
                .show(getSupportFragmentManager(), "dialog");
    }

    @Override
    protected void shareToTwitter() {
        // Loads the first media image, then opens the tweet composer with the caption as text and
        // that bitmap as an image URI. The post needs at least one media.
        final ProgressDialog loadingDialog = ViewUtils.showProgressDialog(this, stringProvider.getString("Loading"));

        // Only the first image is shared, even when the post holds several.
        MediaViewModel mediaModel = viewModel.getMedias().get(0);
        Picasso.get()
                .load(mediaModel.getUrl())
                .into(shareTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        loadingDialog.dismiss();

                        // Request code 900 identifies the tweet composer result.
                        startActivityForResult(
                                new TweetComposer
                                        .Builder(MultiplePhotoDetailActivity.this)
                                        .text(viewModel.getCaption())
                                        .image(Utils.getImageUri(MultiplePhotoDetailActivity.this, bitmap))
                                        .createIntent(),
                                900);
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        // On a failed image load the loading dialog is closed and a generic error
                        // toast is shown; no tweet is composed.
                        loadingDialog.dismiss();
                        Toast.makeText(MultiplePhotoDetailActivity.this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
    }

    @OnClick(R.id.share_button)
    void shareLink() {
        // Builds the share payload from the organization name and logo in PrefShareUtil, the post
        // id with type "multiple_photo", the author and the group. The button is visible only when
        // the post has a group, so getGroup() is non-null on this path.
        Organization organization = new Organization(PrefShareUtil.INSTANCE.getOrgName(), PrefShareUtil.INSTANCE.getOrgLogoUrl());
        Post post = new Post(postId, "multiple_photo");
        User user = new User(viewModel.getAuthor().getName(), viewModel.getAuthor().getPictureUrl());
        Group group = new Group(viewModel.getGroup().getId(), viewModel.getGroup().getName());

        SharePayload payload = new SharePayload(organization, post, user, group);

        // This is bound with bindToLifecycle, and errors show a message.
        modelHandler.sharePost(payload.getPost().getId(), payload)
                .compose(bindToLifecycle())
                .subscribe(model -> onShareLinkReceived(model), e -> Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show());
    }

    private void onShareLinkReceived(DataModel model) throws Exception {
        // The response data is cast to TokenDataModel. A null payload does nothing; otherwise a
        // plain-text ACTION_SEND is started with a link built from the token.
        TokenDataModel data = (TokenDataModel) model.getData();
        if(data != null){
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://web.share.example/posts?token=" + data.getToken());
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        }
    }

    @Override
    protected void shareToFacebook(String content) {
        // Logs in through FacebookUtil with the inherited callbackManager, then continues to the
        // private overload with the returned token.
        FacebookUtil.login(this, callbackManager, token -> shareToFacebook(content, token));
    }

    private void shareToFacebook(final String caption, AccessToken token) {
        // Like the Twitter path, this loads only the first media image before building the
        // Facebook share.
        final ProgressDialog loadingDialog = ViewUtils.showProgressDialog(this, stringProvider.getString("Loading"));

        MediaViewModel mediaViewModel = viewModel.getMedias().get(0);
        Picasso
                .get()
                .load(mediaViewModel.getUrl())
                .into(shareTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        loadingDialog.dismiss();

                        // The photo carries the caption passed in from the share dialog.
                        SharePhoto photo = new SharePhoto
                                .Builder()
                                .setBitmap(bitmap)
                                .setCaption(caption)
                                .build();

                        SharePhotoContent content = new SharePhotoContent
                                .Builder()
                                .addPhoto(photo)
                                .build();

                        // A second dialog covers the upload, and each Facebook callback dismisses
                        // it.
                        final ProgressDialog dialog = ViewUtils.showProgressDialog(MultiplePhotoDetailActivity.this, stringProvider.getString("LoadingFacebook"));

                        ShareApi.share(content, new FacebookCallback<Sharer.Result>() {
                            @Override
                            public void onSuccess(Sharer.Result result) {
                                dialog.dismiss();
                                Toast.makeText(MultiplePhotoDetailActivity.this, stringProvider.getString("SuccessShareFacebook"),
                                        Toast.LENGTH_SHORT).show();

                                // After a successful share the server is told through shareTo. The
                                // result is ignored and errors are only printed.
                                modelHandler.shareTo(getPostId(), 0)
                                        .compose(bindToLifecycle())
                                        .subscribe(o -> ignoreResult(o), Throwable::printStackTrace);
                            }

                            @Override
                            public void onCancel() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onError(FacebookException e) {
                                dialog.dismiss();
                                e.printStackTrace();
                                Toast.makeText(MultiplePhotoDetailActivity.this, stringProvider.getString("FailToShareFacebook"),
                                        Toast.LENGTH_SHORT).show();
                            }

                            private void ignoreResult(Object o) {
                            }
                        });
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        loadingDialog.dismiss();
                        Toast.makeText(MultiplePhotoDetailActivity.this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
    }

    /**
     * No-op callback for caption link clicks.
     */
    private static void ignoreLinkClick() {
    }
}
