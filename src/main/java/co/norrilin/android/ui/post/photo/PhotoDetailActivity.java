/*
 * Shows one photo post: it loads the post by the id from the launching intent, binds the author,
 * group, picture, caption, labels, counters and post options, then pages in the comments below.
 * Love, comment, delete, edit and share actions each send a request through
 * MediaDetailModelHandler or FeedProvider as an Rx stream. Several of them finish by calling
 * loadPost, which rebinds the whole screen. mediaViewModel is assigned only in bindModel, so every
 * handler reads the data of the last successful load. The changes bit mask collects what the user
 * altered, and finish turns it into result extras, or into a fresh main-screen stack when the
 * screen was opened from a notification.
 */
package co.norrilin.android.ui.post.photo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import co.norrilin.android.modelhandler.MediaDetailModelHandler;
import co.norrilin.android.provider.FeedProvider;
import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.ui.CommentOptionsDialogFragment;
import co.norrilin.android.ui.PictureViewActivity;
import co.norrilin.android.ui.feed.GeneralFeedActivity;
import co.norrilin.android.ui.group.GroupDetailActivity;
import co.norrilin.android.ui.post.ExternalShareDialogFragment;
import co.norrilin.android.ui.post.LoveableDetailActivity;
import co.norrilin.android.ui.selection.EmployeeSelected;
import co.norrilin.android.ui.util.ImageUtils;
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
import co.norrilin.android.v2.ui.main.MainActivity;
import co.norrilin.android.v2.ui.user.profile.UserProfileV2Activity;
import co.norrilin.android.v2.util.AppLogger;
import co.norrilin.android.v2.util.ErrorUtil;
import co.norrilin.android.v2.util.PrefShareUtil;
import co.norrilin.android.viewmodel.BaseCommentViewModel;
import co.norrilin.android.viewmodel.FeedViewModel;
import co.norrilin.android.viewmodel.MediaViewModel;
import co.norrilin.android.viewmodel.UserViewModel;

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
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Fields such as changes, lastCommentId, commentAdapter, reloadComments and the comment and author
 * views are inherited. This class supplies the loading, binding and actions for a photo post.
 */
public class PhotoDetailActivity extends LoveableDetailActivity {
  private static final String TAG = "PhotoDetailActivity";
  /**
   * Bound with ButterKnife to views of the photo layout. setupViews and bindPost read them only
   * after setContentView in onCreate.
   */
  @BindView(co.norrilin.culture.pegadaian.R.id.picture) ImageView mPicture;
  @BindView(co.norrilin.culture.pegadaian.R.id.refresh_button) View mRefreshButton;
  @BindView(co.norrilin.culture.pegadaian.R.id.photo_progress_bar) ProgressBar mPhotoProgressBar;
  @BindView(co.norrilin.culture.pegadaian.R.id.caption) TextView mCaption;
  @BindView(co.norrilin.culture.pegadaian.R.id.love_button) NewLoveButton newLoveButton;
  @BindView(co.norrilin.culture.pegadaian.R.id.share_button) LinearLayout shareButton;
  @BindView(co.norrilin.culture.pegadaian.R.id.submit_comment) protected Button submitComment;
  @BindView(co.norrilin.culture.pegadaian.R.id.text_view_repost) protected TextView textViewRepost;
  /**
   * Issues the post, love, comment, delete and share requests, and supplies the group data used by
   * startEdit. It is created in onCreate before the first loadPost, which needs it.
   */
  private MediaDetailModelHandler modelHandler;
  /**
   * Seeds the saved flag until bindPost replaces it with the server's value. It is also forwarded
   * when the original of a repost is opened.
   */
  private boolean fromSavedPostList;
  /**
   * Adapter position of the comment whose options dialog was opened last. onCommentDeleted removes
   * the row at this position, not a row looked up by id.
   */
  private int commentPosition;

  /**
   * Null until the first bindModel, which is why onCreateOptionsMenu, groupClick and the love and
   * comment handlers check it before use.
   */
  private MediaViewModel mediaViewModel;
  /**
   * Unlike the model handler streams, the comments request is not bound to the lifecycle, so
   * onDestroy disposes it by hand.
   */
  private Disposable commentsDisposable;
  /**
   * Shared by the full reload, comment submit and comment delete. Each one overwrites it, and each
   * completion dismisses whatever dialog it holds at that moment.
   */
  private ProgressDialog progressDialog;
  /**
   * Echoed back in the result so the caller can update that row. It is -1 when the intent has no
   * position.
   */
  private int intentPosition;
  /**
   * Read from the "id" extra, and -1 when the extra is absent. Every request on this screen uses
   * it.
   */
  private int postId;
  /**
   * When true, finish rebuilds a main-screen task stack instead of returning a result.
   */
  private boolean fromNotification;
  /**
   * Picasso keeps only a weak reference to a Target, so each share target is held in a field to
   * survive until its callback runs.
   */
  private Target facebookTarget;
  private Target twitterTarget;

  /**
   * Order matters here. The handler must exist before loadPost, the layout before setupViews
   * touches views, and readIntentExtras before loadPost so that postId is set.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    modelHandler = new MediaDetailModelHandler(this);
    setContentView(co.norrilin.culture.pegadaian.R.layout.activity_photo_detail);
    setTitle(stringProvider.getString("Photo"));

    readIntentExtras();
    setupViews(savedInstanceState);
    // Keeps the comment list from scrolling by itself, so it moves with the surrounding page.
    ViewCompat.setNestedScrollingEnabled(recyclerView, false);
    // Set before the first load, in the same way refreshAfterComment sets it before its own
    // loadPost(true).
    reloadComments = true;
    loadPost(true);
  }

  /**
   * The dialog appears only for full refreshes. loadPost(false), used after a love toggle, rebinds
   * quietly. The subscription ends at DESTROY, so no result is bound to a destroyed screen.
   */
  @Override public void loadPost(boolean refreshCommentsList) {
    //noinspection ConstantConditions
    if (this.isFinishing()) return;

    if (refreshCommentsList) {
      progressDialog = ViewUtils.showProgressDialog(this, stringProvider.getString("MessageRefreshing"));
    }
    modelHandler.loadPost(postId, refreshCommentsList)
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(model -> bindModel(refreshCommentsList, model), e -> this.handleLoadError(e));

  }

  /**
   * Dismisses the refresh dialog, settles the loved state, stores the media model and rebuilds the
   * menu. It then binds the views, shows the content and hands over to loadCommentsIfNeeded. The
   * finishing check drops results that arrive while the screen is closing.
   */
  private void bindModel(boolean refreshCommentsList, FeedViewModel model) throws Exception {
    //noinspection ConstantConditions
    if (this.isFinishing()) return;

    // A full refresh or a comment action creates this dialog. A dialog that is already dismissed
    // can be dismissed again without effect.
    if (progressDialog != null) progressDialog.dismiss();
    // take the loved state from the model only when the intent didn't pass one
    if (!getIntent().getExtras().containsKey("loved")) {
      setLoved(model.getMedia().isLoved());
    }
    mediaViewModel = model.getMedia();
    // Invalidating the menu makes onCreateOptionsMenu run again, now with a non-null
    // mediaViewModel and its canEdit value.
    setPostType(mediaViewModel.getPostType());
    supportInvalidateOptionsMenu();

    bindPost(refreshCommentsList);

    showContent();
    loadCommentsIfNeeded();
  }

  /**
   * HTTP 404 shows the not-found state and 422 shows the unavailable state. Any other status, or a
   * non-HTTP error such as a network failure, only shows a generic toast.
   */
  private void handleLoadError(Throwable e) throws Exception {
    if (progressDialog != null) progressDialog.dismiss();
    e.printStackTrace();
    if (e instanceof HttpException) {
      switch (((HttpException) e).code()) {
        case 404:
          showPostNotFound();
          break;
        case 422:
          showPostUnavailable();
          break;
        default:
          Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
      }
    } else {
      Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Installed again after every comments page in onCommentsLoaded. A long press on a row opens
   * that comment's options.
   */
  public void setupCommentOptionsListener() {
    commentAdapter.setLongClickListener((view, position) -> showCommentOptions(view, position));
  }

  /**
   * Stores the position for onCommentDeleted, then opens the options dialog with the comment at
   * that position and its id.
   */
  private void showCommentOptions(View v, int position) {
    commentPosition = position;
    CommentOptionsDialogFragment.ForActivity.newInstance(
            commentAdapter.getComment(position),
            commentAdapter.getComment(position).getId(),
            0)
            .show(getSupportFragmentManager(), "commentOptionsDialog");
  }

  /**
   * The defaults are id -1, position -1 and both flags false. The saved flag starts from the
   * launch source.
   */
  private void readIntentExtras() {
    postId = getIntent().getIntExtra("id", -1);
    intentPosition = getIntent().getIntExtra("position", -1);
    fromNotification = getIntent().getBooleanExtra("sourceNotification", false);
    fromSavedPostList = getIntent().getBooleanExtra("isFromSavedPostList", false);
    setSaved(fromSavedPostList);
  }

  /**
   * Tints the caption links and the photo spinner with the stored primaryColor, falling back to
   * the primary_color resource. The submit button starts disabled at half alpha until
   * commentInputTextChanged sees text.
   */
  private void setupViews(Bundle savedInstanceState) {
    mCaption.setLinkTextColor(Color.parseColor(Prefs.getString("primaryColor", getString(co.norrilin.culture.pegadaian.R.string.primary_color))));
    ColorUtil.applyPrimaryButtonColor(submitComment);
    mPhotoProgressBar.getIndeterminateDrawable()
        .setColorFilter(Color.parseColor(Prefs.getString("primaryColor", getString(co.norrilin.culture.pegadaian.R.string.primary_color))), PorterDuff.Mode.MULTIPLY);
    mSubmitComment.setEnabled(false);
    ViewHelper.setAlpha(mSubmitComment, 0.5f);

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // After recreation, the saved changes mask and loved flag win over the intent, so a love made
    // before rotation is kept. bindModel later skips the model's loved value whenever the intent
    // carries a loved extra.
    if (savedInstanceState != null) {
      changes = savedInstanceState.getInt("changes");
      // restore loved state
      setLoved(savedInstanceState.getBoolean("loved", false));
    } else {
      // get loved state from intent
      setLoved(getIntent().getBooleanExtra("loved", false));
    }
  }

  @Override
  protected void onDestroy() {
    if (commentsDisposable != null && !commentsDisposable.isDisposed()) {
      commentsDisposable.dispose();
      commentsDisposable = null;
    }
    super.onDestroy();
  }

  /**
   * Saves the two values that setupViews restores on recreation.
   */
  @Override protected void onSaveInstanceState(Bundle outState) {
    outState.putInt("changes", changes);
    outState.putBoolean("loved", isLoved());
    super.onSaveInstanceState(outState);
  }

  /**
   * The content_detail menu is added only for an editable post. Before the first load
   * mediaViewModel is null, so the superclass builds the menu until bindModel invalidates it.
   */
  @Override public boolean onCreateOptionsMenu(Menu menu) {
    if (mediaViewModel != null && mediaViewModel.canEdit()) {
      getMenuInflater().inflate(co.norrilin.culture.pegadaian.R.menu.content_detail, menu);
      return true;
    }
    return super.onCreateOptionsMenu(menu);
  }

  /**
   * Runs on every load, including the quiet reload after a love, so most of its branches set
   * visibility in both directions rather than relying on a fresh layout.
   */
  @Override
  protected void bindPost(boolean refreshCommentsList) {
    //noinspection ConstantConditions
    if (this.isFinishing()) return;

    final UserViewModel user = mediaViewModel.getAuthor();
    mAuthorPicture.setVisibility(View.VISIBLE);
    ViewUtils.loadAvatar(user.getName(), user.getPictureUrl(), mAuthorPicture);
    mAuthorName.setText(user.getName());
    mJobTitle.setText(user.getJobTitle());
    // TextUtils.isEmpty treats null and "" alike, and either one hides both the job title and the
    // dot separator.
    if (TextUtils.isEmpty(user.getJobTitle())) {
      dot.setVisibility(View.GONE);
      mJobTitle.setVisibility(View.GONE);
    } else {
      dot.setVisibility(View.VISIBLE);
      mJobTitle.setVisibility(View.VISIBLE);
    }

    if (TextUtils.isEmpty(user.getJobTitle())) {
      dot.setVisibility(View.GONE);
      mJobTitle.setVisibility(View.GONE);
    } else {
      dot.setVisibility(View.VISIBLE);
      mJobTitle.setVisibility(View.VISIBLE);
    }
    if (mediaViewModel.getGroup() != null) {
      // groupId is kept for the analytics call made when a comment is deleted.
      groupId = mediaViewModel.getGroup().getId();

      groupName.setText(mediaViewModel.getGroup().getName());
      groupInfoContainer.setVisibility(View.VISIBLE);
    } else {
      groupInfoContainer.setVisibility(View.GONE);
    }
    mCreatedAt.setText(Utils.formatDate(mediaViewModel.getCreatedAt()));
    // The picture is reloaded only when its URL differs from the image view's tag, so a rebind
    // with the same URL leaves it alone. An empty URL shows the retry button instead of loading.
    if (!mediaViewModel.getUrl().equals(mPicture.getTag())) {
      if (!TextUtils.isEmpty(mediaViewModel.getUrl())) {
        mPhotoProgressBar.setVisibility(View.VISIBLE);

        ImageUtils.loadImage(PhotoDetailActivity.this, mediaViewModel.getUrl(), mPicture, mRefreshButton, mPhotoProgressBar);
      } else {
        mRefreshButton.setVisibility(View.VISIBLE);
      }
    }

    mRefreshButton.setOnClickListener(v -> retryPictureLoad(v));

    // The caption is hidden here only when the text is empty and the tagged list is null. An
    // empty, non-null list falls through to the branches below, where the last else also hides it.
    if (TextUtils.isEmpty(mediaViewModel.getCaption()) && mediaViewModel.getTaggedUsers() == null) {
      mCaption.setVisibility(View.GONE);
    } else {
      // Text with tags shows the mention spans, an em dash and then the tagged names. Tags alone
      // show only the names, and text alone shows only the spans.
      if (mediaViewModel.getTaggedUsers() != null && !mediaViewModel.getTaggedUsers().isEmpty() && !TextUtils.isEmpty(mediaViewModel.getCaption())) {
        //Employee Selected Generator & Parser
        EmployeeSelected[] employees = AppUtils.toEmployeeSelected(mediaViewModel.getTaggedUsers());
        Spannable stringMention = Utils.buildSpannable(mediaViewModel.getCaption(), new OnHashtagListenerImpl(), mediaViewModel.getMentions(), new OnMentionListenerImpl());
        CharSequence stringTag = AppUtils.buildTaggedNames(this, employees, 3, AppUtils.getTagColor(this), AppUtils.getTagLinkColor(this));
        mCaption.setText(TextUtils.concat(stringMention, " — ", stringTag));
      } else if (mediaViewModel.getTaggedUsers() != null && !mediaViewModel.getTaggedUsers().isEmpty() && TextUtils.isEmpty(mediaViewModel.getCaption())) {
        //Employee Selected Generator & Parser
        EmployeeSelected[] employees = AppUtils.toEmployeeSelected(mediaViewModel.getTaggedUsers());
        CharSequence stringTag = AppUtils.buildTaggedNames(this, employees, 3, AppUtils.getTagColor(this), AppUtils.getTagLinkColor(this));
        mCaption.setText(stringTag);
      } else if (!TextUtils.isEmpty(mediaViewModel.getCaption())) {
        Spannable stringMention = Utils.buildSpannable(mediaViewModel.getCaption(), new OnHashtagListenerImpl(), mediaViewModel.getMentions(), new OnMentionListenerImpl());
        mCaption.setText(stringMention);
      } else {
        mCaption.setVisibility(View.GONE);
      }
      // A TextView needs a movement method for its clickable hashtag and mention spans to receive
      // taps. The callback passed here does nothing.
      mCaption.setMovementMethod(LinkClickMovementMethod.getInstance(() -> {
      }));
    }
    // labels
    if (mediaViewModel.getLabels() != null) {
      // A null label array hides the label container. A non-null array is handed to bindLabels.
      bindLabels(mediaViewModel.getLabels());
    } else {
      mLabelContainer.setVisibility(View.GONE);
    }

    bindCommentCount(mediaViewModel.getCommentCount(), refreshCommentsList);
    // The server's saved flag replaces the one seeded from the intent in readIntentExtras.
    setSaved(mediaViewModel.isSavedPost());
    setupLoveInfo(mediaViewModel.getLikeCount(), postId, mediaViewModel);
    updateCounters();

    // to show edited view
    if (mediaViewModel.isEdited()){
      editedView.setVisibility(View.VISIBLE);
    }else{
      editedView.setVisibility(View.GONE);
    }

    //to show original post and posted by
    if (mediaViewModel.isRepost()){
      // The link text is HTML wrapped in an underline tag. The phrases "Original post by" and
      // "from" are fixed English and do not come from stringProvider.
      String text = String.format("<u>%s '%s' %s '%s'</u>", "Original post by", mediaViewModel.getOriginalAuthorName(), "from", mediaViewModel.getOriginalGroup().getName());
      textViewRepost.setText(StringHtmlUtil.fromHtml(text));
      textViewRepost.setVisibility(View.VISIBLE);
      textViewRepost.setOnClickListener(v -> openRepostedPost(v));
    }else{
      textViewRepost.setVisibility(View.GONE);
    }

    //sharing is only available for the general feed and open groups
    if(mediaViewModel.getGroup() != null && (mediaViewModel.getGroup().getId() == -1 ||
        mediaViewModel.getGroup().getPrivacy().equals("open") ||
        mediaViewModel.getGroup().getPrivacy().equals("open_moderated"))) {
      shareButton.setVisibility(View.VISIBLE);
      newLoveButton.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }else {
      shareButton.setVisibility(View.GONE);
      newLoveButton.setGravity(Gravity.CENTER);
    }

    setupPostOptions(postId, mediaViewModel.canEdit(), mediaViewModel.canDelete(), mediaViewModel.canReport(), mediaViewModel.isRepost(), mediaViewModel.isPinned(),
        mediaViewModel.isOwner(), mediaViewModel.canPin(), mediaViewModel.isCommentable(), mediaViewModel.isShareable(), mediaViewModel.isHighlighted(),
        mediaViewModel.canHighlight(), 1);
  }

  /**
   * Follows the same load path as bindPost but skips the tag check, so any non-empty URL is
   * fetched again.
   */
  private void retryPictureLoad(View v) {
    if (!TextUtils.isEmpty(mediaViewModel.getUrl())) {
      mRefreshButton.setVisibility(View.GONE);
      mPhotoProgressBar.setVisibility(View.VISIBLE);
      ImageUtils.loadImage(PhotoDetailActivity.this, mediaViewModel.getUrl(), mPicture, mRefreshButton, mPhotoProgressBar);
    } else {
      mRefreshButton.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Opens a new instance of this screen for the original post, started without expecting a result.
   */
  private void openRepostedPost(View v) {
    Intent intent = new Intent(PhotoDetailActivity.this, PhotoDetailActivity.class);
    intent.putExtra("id", mediaViewModel.getOriginalPostId());
    intent.putExtra("isFromSavedPostList", fromSavedPostList);
    startActivity(intent);
  }



  /**
   * lastCommentId pages through comments. A null cursor starts from the first page, which is how
   * refreshAfterComment restarts the list.
   */
  @Override
  protected void loadComments(boolean refreshList) {
    super.loadComments(refreshList);
    mCommentsLoading.setVisibility(View.VISIBLE);
    // The request is made on the io scheduler and its result is delivered on the main thread.
    commentsDisposable = FeedProvider.getInstance(this).getComments(postId, lastCommentId)

            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(list -> onCommentsLoaded(list), e -> onCommentsLoadError(e));
  }

  /**
   * For a page with ids 10, 11 and 12, the loop leaves lastCommentId at 12, and the list is then
   * reversed to 12, 11, 10 before it is appended.
   */
  private void onCommentsLoaded(ArrayList list) throws Exception {
    // the cursor for the next page is taken from the last comment received
    for (BaseCommentViewModel comment : (ArrayList<BaseCommentViewModel>) list) {
      lastCommentId = comment.getId();
    }
    Collections.reverse(list);
    commentAdapter.addComments(list);

    // An empty page hides the "more comments" control, which ends paging.
    if (list.size() == 0) {
      moreComments.setVisibility(View.GONE);
    }
    mCommentsLoading.setVisibility(View.GONE);
    setupCommentOptionsListener();
  }

  private void onCommentsLoadError(Throwable e) throws Exception {
    e.printStackTrace();
    // When the loading view is null, neither the hide nor the toast happens.
    if (mCommentsLoading != null) {
      mCommentsLoading.setVisibility(View.GONE);
      Toast.makeText(this, StringProvider.getInstance().getString("MessageSometingWrong"), Toast.LENGTH_SHORT)
          .show();
    }
  }

  /**
   * The dialog here is a local that both callbacks receive, so it never touches the shared
   * progressDialog.
   */
  @Override protected void deletePost() {
    final ProgressDialog dialog =
        ViewUtils.showProgressDialog(this, stringProvider.getString("MessageDeleting"));
    dialog.show();
    modelHandler.deletePost(postId)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(response -> onPostDeleted(dialog, response), e -> onPostDeleteFailed(dialog, e));
  }

  /**
   * postDeleted is what finish reads as a deletion, so the caller gets "deleted"
   * together with the comment and love extras.
   */
  private void onPostDeleted(ProgressDialog dialog, Object response) {
    dialog.dismiss();
    changes |= 3;
    postDeleted = true;
    this.finish();
  }

  private void onPostDeleteFailed(ProgressDialog dialog, Throwable e) {
    dialog.dismiss();
    AppLogger.Companion.error(TAG, "Failed deleting photo");
    Toast.makeText(this.getApplicationContext(), stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
  }

  @OnClick void authorPictureClick() {
    startActivity(UserProfileV2Activity.Companion.newIntent(this, mediaViewModel.getAuthor().getId()));
  }

  /**
   * Group id -1 opens the general feed. Any other id opens that group's page through
   * EXTRA_GROUP_ID. A post with no group is not handled here.
   */
  @OnClick void groupClick() {
    if (mediaViewModel != null) {
      if (mediaViewModel.getGroup().getId() == -1) {
        Intent intent = new Intent(this, GeneralFeedActivity.class);
        startActivity(intent);
      } else {
        Intent intent = new Intent(this, GroupDetailActivity.class);
        intent.putExtra("EXTRA_GROUP_ID", mediaViewModel.getGroup().getId());
        startActivity(intent);
      }
    }
  }

  /**
   * Passes the tapped view along with the URL, the author name and the formatted date to the
   * full-screen viewer.
   */
  @OnClick void pictureClick(View v) {
    PictureViewActivity.start(this, v, mediaViewModel.getUrl(),
        mediaViewModel.getAuthor().getName(), Utils.formatDate(mediaViewModel.getCreatedAt()));
  }

  /**
   * The button flips at once, before the server answers. The prior state is captured first so a
   * success applies its opposite and a failure restores it.
   */
  @OnClick void loveButtonClick() {
    // For example, on a post that is not loved yet, loveItem is sent and the button shows loved at
    // once. Success calls applyLoveState(true), while failure calls setLoved(false).
    final boolean loved = isLoved();

    // The group name and privacy go along with the request, and stay empty when the post has no
    // group.
    String groupName = "";
    String groupVisibility = "";

    if(mediaViewModel != null){
      if (mediaViewModel.getGroup() != null) {
        groupName = mediaViewModel.getGroup().getName();
        groupVisibility = mediaViewModel.getGroup().getPrivacy();
      }
    }

    if (!loved) {
      modelHandler.loveItem(postId, "media", groupName, groupVisibility).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(o -> onLoveSuccess(loved, o), e -> onLoveFailure(loved, e));
    } else {
      modelHandler.unloveItem(postId, "media", groupName, groupVisibility).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(o -> onUnloveSuccess(loved, o), e -> onUnloveFailure(loved, e));
    }

    // The button shows the opposite of the current flag. The flag itself changes only in the
    // callbacks.
    updateLoveButton(!this.isLoved());
  }

  private void onLoveSuccess(boolean loved, Object o) throws Exception {
    applyLoveState(!loved, null);
  }

  /**
   * Only the flag is put back. The count was never touched, because applyLoveState runs only on
   * success.
   */
  private void onLoveFailure(boolean loved, Throwable e) throws Exception {
    setLoved(loved);
    e.printStackTrace();
  }

  private void onUnloveSuccess(boolean loved, Object o) throws Exception {
    applyLoveState(!loved, null);
  }

  private void onUnloveFailure(boolean loved, Throwable e) throws Exception {
    setLoved(loved);
    e.printStackTrace();
  }

  @OnClick void commentButtonClick() {
    mCommentInput.requestFocus();
    ColorUtil.tintEditText(mCommentInput);
    ViewUtils.showKeyboard(mCommentInput);
  }

  /**
   * Submit is enabled only for non-empty text. The isEnabled checks keep the alpha from being
   * reset on every keystroke.
   */
  @OnTextChanged(co.norrilin.culture.pegadaian.R.id.comment_input)
  void commentInputTextChanged(CharSequence text) {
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

  /**
   * Sends the text along with the post-as-admin switch and the mentions picked in the input. Both
   * callbacks dismiss the progressDialog created here.
   */
  @OnClick void submitCommentClick() {
    final String comment = mCommentInput.getText()
        .toString();

    progressDialog = ViewUtils.showProgressDialog(this, stringProvider.getString("MessageSubmitting"));

    String groupName = "";
    String groupVisibility = "";

    if(mediaViewModel != null){
      if (mediaViewModel.getGroup() != null) {
        groupName = mediaViewModel.getGroup().getName();
        groupVisibility = mediaViewModel.getGroup().getPrivacy();
      }
    }

    // On success refreshAfterComment rebuilds the list. On failure showError shows the message
    // that ErrorUtil derives from the throwable.
    modelHandler.addComment(postId, "media", comment, mPostAsAdminSwitch.isChecked(), Utils.getMentions(mCommentInput), groupName, groupVisibility).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(response -> onCommentSubmitSuccess(response), e -> onCommentSubmitFailure(e));
  }

  private void onCommentSubmitSuccess(Object response) throws Exception {
    refreshAfterComment();
  }

  private void onCommentSubmitFailure(Throwable e) throws Exception {
    showError(e);
  }

  /**
   * Both this handler and onTotalLikesClick open the user list for this post. They differ only in
   * the title.
   */
  @OnClick void onTotalViewersClick() {
    showUserList(postId, stringProvider.getString("Viewers"));
  }

  @OnClick void onTotalLikesClick() {
    showUserList(postId, stringProvider.getString("Likers"));
  }

  /**
   * Resets paging fully: the adapter is emptied, the cursor cleared and "more" shown again before
   * loadPost(true) reloads. Bit 1 tells the caller the comment count changed.
   */
  public void refreshAfterComment() {
    progressDialog.dismiss();
    mCommentInput.setText("");
    ViewUtils.hideKeyboard(this);
    scrollToBottom = true;
    reloadComments = true;
    commentAdapter.clearComments();
    lastCommentId = null;
    moreComments.setVisibility(View.VISIBLE);
    loadPost(true);
    changes |= 1;
  }

  public void showError(Throwable e) {
    progressDialog.dismiss();
    Toast.makeText(this, ErrorUtil.INSTANCE.getErrorMessage(e), Toast.LENGTH_SHORT).show();
  }

  /**
   * The local love count is adjusted before loadPost(false) rebinds, so the counters update without
   * reloading the comments or showing a dialog. Only a request that succeeded comes here, and it
   * adds bit 2 to changes.
   */
  public void applyLoveState(boolean loved, Throwable e) {
    if (loved) {
      modelHandler.incrementLoveCount();
    } else {
      modelHandler.decrementLoveCount();
    }
    setLoved(loved);
    loadPost(false);
    changes |= 2;
  }

  /**
   * From a notification the main screen is opened with a back stack instead of returning a result.
   * Otherwise a result is set only when changes is non-zero, and each mask is tested on its own:
   * changes = 1 sends totalComments, 2 sends loved, 3 sends totalComments and loved, and
   * 5 sends totalComments, pin_post and edited. A deleted post also sends deleted.
   */
  @Override
  public void finish() {
    // The result intent is built only in the else branch, and super.finish is called only there.
    if (fromNotification) {
      Intent mainIntent = MainActivity.Companion.newIntent(this);
      if (postDeleted) {
        mainIntent.putExtra("deleted", true);
      }
      TaskStackBuilder.create(this)
              .addNextIntentWithParentStack(mainIntent)
              .startActivities();
    } else {
      if (changes != 0) {
        Intent result = new Intent();
        // This reads mediaViewModel, so a non-zero changes value here expects a completed load.
        result.putExtra("id", mediaViewModel.getId());
        result.putExtra("position", intentPosition);
        // For example, changes = 6 sets bits 2 and 4, which sends loved and pin_post. edited is
        // not sent, because 6 & 5 is 4, not 5.
        if ((changes & 1) == 1) result.putExtra("totalComments", mediaViewModel.getCommentCount());
        if ((changes & 2) == 2) result.putExtra("loved", isLoved());
        if (postDeleted) result.putExtra("deleted", true);
        if ((changes & 4) == 4) result.putExtra("pin_post", true);
        if ((changes & 5) == 5) result.putExtra("edited", true);
        setResult(RESULT_OK, result);
      }
      super.finish();
    }
  }

  /**
   * The server call uses commentId, while the local removal uses commentPosition from the last
   * options dialog.
   */
  @Override protected void deleteComment(String commentId) {
    progressDialog = ViewUtils.showProgressDialog(this, stringProvider.getString("MessageDeleting"));
    modelHandler.deleteComment(postId, commentId).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(response -> onCommentDeleted(commentId, response), e -> onCommentDeleteFailed(e));
  }

  private void onCommentDeleted(String commentId, Object response) throws Exception {
    progressDialog.dismiss();
    // The row is removed locally and loadPost(true) then refreshes the counts. Bit 1 marks that
    // the comment count changed.
    commentAdapter.removeItem(commentPosition);
    loadPost(true);

    // Analytic
    AnalyticProvider.trackCommentDeleted(postId, groupId, Integer.parseInt(commentId));
    changes |= 1;
  }

  private void onCommentDeleteFailed(Throwable e) throws Exception {
    progressDialog.dismiss();
    e.printStackTrace();
    AppLogger.Companion.error(TAG, "Failed deleting comment");
    Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
  }

  @Override
  protected int getPostId() {
    return postId;
  }

  /**
   * Label ids are collected only when the post has its own label, whose name is passed as
   * labelName. The editor's result comes back with request code 99.
   */
  @Override
  protected void startEdit() {
    ArrayList<Integer> labelIds = new ArrayList<>();
    String labelName = "";
    if (mediaViewModel.getLabel() != null) {
      for (int i = 0; i < mediaViewModel.getLabels().length; i++) {
        labelIds.add(mediaViewModel.getLabels()[i].getId());
      }
      labelName = mediaViewModel.getLabel().getName();
    }
    // Group id, name and type come from the model handler. The caption, tagged users and mentions
    // prefill the composer, converted by the inherited list helpers.
    startActivityForResult(PostComposerV2Activity.Companion.createIntent(
        this,
        getPostId(),
        modelHandler.getGroupId(),
        modelHandler.getGroupName(),
        modelHandler.getGroupType(),
        labelIds,
        labelName,
        false,
        false,
        true,
        true,
        mediaViewModel.getCaption(),
        toTaggedUsers(mediaViewModel.getTaggedUsers()),
        toArrayList(mediaViewModel.getMentions()),
        new ArrayList<String>(),
        null
        ),
    99);
  }

  @Override
  protected void showShareDialog(int typeUrl) {
    // Hands the whole photo model and typeUrl to the external share dialog.
    ExternalShareDialogFragment.ForActivity
        .newInstance(1, mediaViewModel, typeUrl)
        .show(getSupportFragmentManager(), "dialog");
  }

  @Override
  protected void shareToTwitter() {
    // Downloads the full image with Picasso and turns the bitmap into a URI with
    // Utils.getImageUri. It then opens the tweet composer with the caption and the image under
    // request code 900. A failed download only closes the dialog.
    final ProgressDialog progressDialog = ViewUtils.showProgressDialog(this, stringProvider.getString("Loading"));
    Picasso.get()
        .load(mediaViewModel.getUrl())
        .into(twitterTarget = new Target() {
          @Override
          public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            progressDialog.dismiss();
            startActivityForResult(new TweetComposer.Builder(PhotoDetailActivity.this).text(mediaViewModel.getCaption()).image(Utils.getImageUri(PhotoDetailActivity.this, bitmap)).createIntent(), 900);
          }

          // Nothing is shown while loading, because the progress dialog already covers the wait.
          @Override
          public void onPrepareLoad(Drawable placeHolderDrawable) {

          }

          @Override
          public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            progressDialog.dismiss();
          }
        });
  }

  /**
   * The share link depends on a server token for this payload. A request error shows a message and
   * no link.
   */
  @OnClick void shareLink() {
    // The payload gives the organization from shared preferences, the post as a "photo", its
    // author and its group.
    Organization organization = new Organization(PrefShareUtil.INSTANCE.getOrgName(), PrefShareUtil.INSTANCE.getOrgLogoUrl());
    Post post = new Post(postId, "photo");
    User user = new User(mediaViewModel.getAuthor().getName(), mediaViewModel.getAuthor().getPictureUrl());
    // The group's id and name are read directly, so this handler expects the post to have a group.
    Group group = new Group(mediaViewModel.getGroup().getId(), mediaViewModel.getGroup().getName());
    SharePayload payload = new SharePayload(organization, post, user, group);
    modelHandler.sharePost(payload.getPost().getId(), payload)
            .compose(bindToLifecycle())
            .subscribe(model -> onShareLinkLoaded(model), e -> Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show());
  }

  /**
   * A null token sends nothing. Otherwise the link carrying the token goes out through a
   * plain-text ACTION_SEND intent.
   */
  private void onShareLinkLoaded(DataModel model) throws Exception {
    TokenDataModel tokenData = (TokenDataModel) model.getData();

    if (tokenData != null) {
      Intent shareIntent = new Intent();
      shareIntent.setAction(Intent.ACTION_SEND);
      shareIntent.putExtra(Intent.EXTRA_TEXT, "https://web.sharelink.example/posts?token=" + tokenData.getToken());
      shareIntent.setType("text/plain");
      startActivity(shareIntent);
    }
  }

  @Override
  protected void shareToFacebook(String content) {
    // The photo is posted only once FacebookUtil's login callback delivers an access token.
    FacebookUtil.login(this, callbackManager, (accessToken) -> postPhotoToFacebook(content, accessToken));
  }

  private void postPhotoToFacebook(final String caption, AccessToken token) {
    // Two dialogs run in turn: one while Picasso fetches the bitmap, then another while the Share
    // API uploads it.
    final ProgressDialog progressDialog = ViewUtils.showProgressDialog(this, stringProvider.getString("Loading"));
    Picasso.get()
        .load(mediaViewModel.getUrl())
        .into(facebookTarget = new Target() {
          @Override
          public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            progressDialog.dismiss();
            SharePhoto photo = new SharePhoto
                .Builder()
                .setBitmap(bitmap)
                .setCaption(caption)
                .build();
            SharePhotoContent content = new SharePhotoContent
                .Builder()
                .addPhoto(photo)
                .build();
            final ProgressDialog dialog = ViewUtils.showProgressDialog(PhotoDetailActivity.this, stringProvider.getString("LoadingFacebook"));
            ShareApi.share(content, new FacebookCallback<Sharer.Result>() {
              @Override
              public void onCancel() {
                dialog.dismiss();
              }

              @Override
              public void onSuccess(Sharer.Result result) {
                dialog.dismiss();
                Toast.makeText(PhotoDetailActivity.this, stringProvider.getString("SuccessShareFacebook"), Toast.LENGTH_SHORT).show();
                // After a successful share the server is told with shareTo(postId, 0). Its
                // response is ignored, and errors are only printed.
                modelHandler.shareTo(getPostId(), 0)
                        .compose(bindToLifecycle())
                        .subscribe(response -> { }, Throwable::printStackTrace);
              }

              @Override
              public void onError(FacebookException e) {
                dialog.dismiss();
                e.printStackTrace();
                // Errors and cancels only close the upload dialog, and an error also shows a
                // failure toast. No request is sent to the server in either case.
                Toast.makeText(PhotoDetailActivity.this, stringProvider.getString("FailToShareFacebook"), Toast.LENGTH_SHORT).show();
              }
            });
          }

          @Override
          public void onPrepareLoad(Drawable placeHolderDrawable) {

          }

          @Override
          public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            // A failed download closes the first dialog, and the upload never starts.
            progressDialog.dismiss();
          }
        });
  }
}
