/*
 * Shows one group recognition in detail and lets the user comment on, love, share and delete it.
 * onCreate reads the intent extras and calls loadPost, which fetches the recognition through
 * RecognitionGroupDetailModelHandler. bindRecognition then stores recognitionViewModel, rebuilds
 * the menu, calls bindPost to fill the views and asks for comments. Comments come a page at a time
 * from FeedProvider, with lastCommentId as the paging cursor. Most click handlers read
 * recognitionViewModel, so they rely on a bind having finished first. Each edit sets a bit in the
 * inherited changes field, and finish() turns those bits into result extras or a rebuilt
 * MainActivity stack.
 */
package co.norrilin.android.ui.appreciation;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.TaskStackBuilder;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import co.norrilin.android.analytics.AnalyticProvider;
import co.norrilin.android.model.datamodel.DataModel;
import co.norrilin.android.model.datamodel.TokenDataModel;
import co.norrilin.android.modelhandler.RecognitionGroupDetailModelHandler;
import co.norrilin.android.provider.FeedProvider;
import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.ui.CommentOptionsDialogFragment;
import co.norrilin.android.ui.PictureViewActivity;
import co.norrilin.android.ui.feed.GeneralFeedActivity;
import co.norrilin.android.ui.group.GroupDetailActivity;
import co.norrilin.android.ui.post.LoveableDetailActivity;
import co.norrilin.android.ui.util.ImageUtils;
import co.norrilin.android.ui.widget.NewLoveButton;
import co.norrilin.android.util.ColorUtil;
import co.norrilin.android.util.Utils;
import co.norrilin.android.util.ViewUtils;
import co.norrilin.android.v2.data.model.share.Group;
import co.norrilin.android.v2.data.model.share.Organization;
import co.norrilin.android.v2.data.model.share.Post;
import co.norrilin.android.v2.data.model.share.SharePayload;
import co.norrilin.android.v2.data.model.share.User;
import co.norrilin.android.v2.ui.main.MainActivity;
import co.norrilin.android.v2.ui.user.profile.UserProfileV2Activity;
import co.norrilin.android.v2.util.AppLogger;
import co.norrilin.android.v2.util.ErrorUtil;
import co.norrilin.android.v2.util.PrefShareUtil;
import co.norrilin.android.viewmodel.AttributeViewModel;
import co.norrilin.android.viewmodel.BaseCommentViewModel;
import co.norrilin.android.viewmodel.FeedViewModel;
import co.norrilin.android.viewmodel.GroupViewModel;
import co.norrilin.android.viewmodel.RecognitionGroupViewModel;
import co.norrilin.android.viewmodel.UserViewModel;
import co.norrilin.culture.pegadaian.R;

import com.nineoldandroids.view.ViewHelper;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Fills in the LoveableDetailActivity hooks for group recognitions. mCommentInput, mSubmitComment,
 * commentAdapter, lastCommentId, changes and the other m-prefixed views are inherited, not
 * declared here.
 */
public class RecognitionGroupDetailActivity extends LoveableDetailActivity {
	private static final String LOG_TAG = RecognitionGroupDetailActivity.class.getSimpleName();

	@BindView(R.id.tv_target_names)
	TextView tvTargetNames;

	@BindView(R.id.tv_comment)
	TextView tvComment;

	@BindView(R.id.fl_skills)
	FlowLayout flSkills;

	@BindView(R.id.tv_value_name)
	TextView tvValueName;
	@BindView(R.id.tv_key_behaviour)
	TextView tvKeyBehaviour;
	@BindView(R.id.iv_value_icon)
	ImageView ivValueIcon;
	@BindView(R.id.iv_target_profile_picture)
	ImageView ivTargetProfilePicture;
	@BindView(R.id.iv_recognition)
	ImageView ivRecognition;

	/**
	 * Passed to ImageUtils.loadImage together with ivRecognition and pbImageRecognition, so the
	 * loader can drive the retry icon and the spinner.
	 */
	@BindView(R.id.iv_refresh_image_recognition)
	ImageView ivRefreshImageRecognition;
	@BindView(R.id.cl_image_recognition_container)
	RelativeLayout clImageRecognitionContainer;
	@BindView(R.id.pb_image_recognition)
	ProgressBar pbImageRecognition;

	/**
	 * Each container is hidden by bindPost when it has nothing to show.
	 */
	@BindView(R.id.ll_container_skills) LinearLayout llContainerSkills;
	@BindView(R.id.ll_container_specific_contribution) LinearLayout llContainerSpecificContribution;

	/**
	 * bindPost changes its gravity to match whether the share button beside it is visible.
	 */
	@BindView(R.id.btn_like)
	NewLoveButton loveButton;

	@BindView(R.id.btn_share)
	LinearLayout shareButton;

	/**
	 * Only used for the primary colour; enabling and alpha are applied to the inherited
	 * mSubmitComment.
	 */
	@BindView(R.id.submit_comment)
	protected Button submitComment;

	/**
	 * Focuses the comment box, tints it and raises the keyboard, so the user can type straight
	 * away.
	 */
	@OnClick(R.id.btn_comment)
	void commentButtonClick() {
		mCommentInput.requestFocus();
		ColorUtil.tintEditText(mCommentInput);
		ViewUtils.showKeyboard(mCommentInput);
	}

	/**
	 * Changes the submit button only when the input moves between empty and non-empty. Typing "a"
	 * into an empty box enables it at alpha 1.0. Deleting back to empty returns it to the
	 * disabled, alpha 0.5 state that setupViews starts with.
	 */
	@OnTextChanged(R.id.comment_input)
	void commentInputTextChanged(CharSequence comment) {
		if (!TextUtils.isEmpty(comment)) {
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
		// The dialog goes into the shared progressDialog field so that both callbacks can dismiss
		// it.
		progressDialog = ViewUtils.createProgressDialog(this, stringProvider.getString("MessageSubmitting"));
		String groupName = "" ;
		String groupVisibility = "";
		// When no group is loaded, the group name and privacy are sent as empty strings.
		if(recognitionViewModel != null && recognitionViewModel.getGroup() != null){
			groupName = recognitionViewModel.getGroup().getName();
			groupVisibility = recognitionViewModel.getGroup().getPrivacy();
		}
		// Binding to DESTROY stops the callbacks from touching views after the activity is gone.
		recognitionModelHandler.addComment(recognitionId, "recognition",
				mCommentInput.getText().toString(), mPostAsAdminSwitch.isChecked(), Utils.getMentions(mCommentInput), groupName, groupVisibility)
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(this::onCommentSubmitted, this::onCommentSubmitError);
	}

	/**
	 * Restarts comment paging from scratch: it clears the adapter, nulls the cursor and shows
	 * "more comments" again. It sets the reload flags before loadPost, so they are already set
	 * when bindRecognition calls loadCommentsIfNeeded.
	 */
	private void onCommentSubmitted(Object value) throws Exception {
		progressDialog.dismiss();
		mCommentInput.setText("");
		ViewUtils.hideKeyboard(this);
		scrollToBottom = true;
		reloadComments = true;
		commentAdapter.clearComments();
		lastCommentId = null;
		moreComments.setVisibility(View.VISIBLE);

		loadPost(true);
		// Bit 0 makes finish() return the fresh totalComments to the caller.
		changes |= 1 << 0;
	}

	/**
	 * The toast text comes from ErrorUtil, unlike the generic message used by the other error
	 * handlers.
	 */
	private void onCommentSubmitError(Throwable throwable) throws Exception {
		throwable.printStackTrace();
		progressDialog.dismiss();
		AppLogger.Companion.logError(LOG_TAG, "Failed submitting comment");
		Toast.makeText(this, ErrorUtil.INSTANCE.getErrorMessage(throwable), Toast.LENGTH_SHORT).show();
	}

	/**
	 * fromNotification chooses which branch finish() takes. recognitionId and listPosition default
	 * to -1 when the intent lacks the extras, and listPosition is echoed back in the result.
	 */
	private boolean fromNotification;
	private int recognitionId;
	/**
	 * True until the first bindPost, which is the only bind that adds skill chips.
	 */
	private boolean firstLoad;
	private int listPosition;
	private boolean fromSavedPostList;

	/**
	 * Shared by the submit, refresh and delete-comment flows; each new dialog replaces the
	 * previous reference.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Unlike the other requests, this subscription is not bound to the lifecycle, so onDestroy
	 * disposes it.
	 */
	private Disposable commentsDisposable;

	private RecognitionGroupDetailModelHandler recognitionModelHandler;
	/**
	 * Null until the first successful fetch reaches bindRecognition.
	 */
	private RecognitionGroupViewModel recognitionViewModel;

	@Override protected int getPostId() {
		return recognitionId;
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recognition_group_detail);
		// Views must be bound before setupViews and the load callbacks touch them.
		ButterKnife.bind(this);

		recognitionModelHandler = new RecognitionGroupDetailModelHandler(this);
		setTitle(stringProvider.getString("Recognition"));
		// Extras are read before loadPost, because the fetch needs recognitionId.
		readIntentExtras();
		setupViews(savedInstanceState);
		ViewCompat.setNestedScrollingEnabled(recyclerView, false);

		// firstLoad lets the first bind add skills, and reloadComments makes the first bind load
		// comments.
		firstLoad = true;
		reloadComments = true;
		loadPost(true);
	}

	private void readIntentExtras() {
		recognitionId = getIntent().getIntExtra("id", -1);
		listPosition = getIntent().getIntExtra("position", -1);
		fromNotification = getIntent().getBooleanExtra("sourceNotification", false);
		fromSavedPostList = getIntent().getBooleanExtra("isFromSavedPostList", false);
		setSaved(fromSavedPostList);
	}

	/**
	 * The submit button starts disabled at alpha 0.5 because the comment box starts empty. A saved
	 * state restores changes and loved, so the result bits survive recreation; otherwise loved
	 * comes from the intent.
	 */
	private void setupViews(Bundle savedInstanceState) {
		ColorUtil.applyPrimaryButtonColor(submitComment);
		mSubmitComment.setEnabled(false);
		ViewHelper.setAlpha(mSubmitComment, 0.5f);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		if (savedInstanceState != null) {
			changes = savedInstanceState.getInt("changes");
			setLoved(savedInstanceState.getBoolean("loved", false));
		} else {
			setLoved(getIntent().getBooleanExtra("loved", false));
		}
	}

	/**
	 * Set when the options dialog opens; onCommentDeleted removes the row at this index.
	 */
	private int commentPosition;

	/**
	 * Re-applied after every comment page arrives in onCommentsLoaded.
	 */
	public void setCommentOptionsListener() {
		commentAdapter.setLongClickListener((v, position) -> showCommentOptions(v, position));
	}

	private void showCommentOptions(View itemView, int position) {
		commentPosition = position;
		CommentOptionsDialogFragment.ForActivity.newInstance(commentAdapter.getComment(position),
				commentAdapter.getComment(position).getUserId(), 0)
				.show(getSupportFragmentManager(), "commentOptionsDialog");
	}

	/**
	 * Returns at once if the activity is finishing. The "refreshing" dialog is created only when
	 * showProgress is true, so quiet reloads such as those after a love show none.
	 */
	@Override public void loadPost(boolean showProgress) {
		if (isFinishing()) return;

		if (showProgress) {
			progressDialog = ViewUtils.createProgressDialog(this, stringProvider.getString("MessageRefreshing"));
		}

		recognitionModelHandler.getRecognition(recognitionId, showProgress)
				.compose(bindUntilEvent(
				ActivityEvent.DESTROY))
				.subscribe(feedViewModel -> bindRecognition(showProgress, feedViewModel),
				this::showLoadError);
	}

	/**
	 * If the caller passed a "loved" extra, that value, already applied in setupViews, wins over
	 * the server's state. The view model is stored before refreshOptionsMenu and bindPost because
	 * onCreateOptionsMenu and bindPost both read it.
	 */
	private void bindRecognition(boolean showProgress, FeedViewModel feedViewModel) throws Exception {
		if (isFinishing()) return;

		if (progressDialog != null) progressDialog.dismiss();
		if (!getIntent().getExtras().containsKey("loved")) {
			setLoved(feedViewModel.getRecognitionGroup().isLoved());
		}
		this.recognitionViewModel = feedViewModel.getRecognitionGroup();
		setPostType(recognitionViewModel.getPostType());

		refreshOptionsMenu();

		bindPost(showProgress);

		showContent();
		loadCommentsIfNeeded();
	}

	/**
	 * The dialog may be null when no progress was asked for, hence the check.
	 */
	private void showLoadError(Throwable throwable) throws Exception {
		throwable.printStackTrace();
		if (progressDialog != null) progressDialog.dismiss();
		Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
	}

	@Override protected void onDestroy() {
		if (commentsDisposable != null) commentsDisposable.dispose();
		super.onDestroy();
	}

	/**
	 * Stores what setupViews reads back after recreation.
	 */
	@Override protected void onSaveInstanceState(Bundle outState) {
		outState.putInt("changes", changes);
		outState.putBoolean("loved", isLoved());
		super.onSaveInstanceState(outState);
	}

	/**
	 * The menu appears only after a load, and only when deletion is allowed; the edit item is
	 * removed from the shared menu layout.
	 */
	@Override public boolean onCreateOptionsMenu(Menu menu) {
		if (recognitionViewModel != null && recognitionViewModel.canDelete()
		) {
			MenuInflater menuInflater = getMenuInflater();
			menuInflater.inflate(R.menu.content_detail, menu);
			menu.removeItem(R.id.action_edit_post);
			return true;
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override protected void bindPost(boolean showProgress) {
		if (isFinishing()) return;

		// recognitionViewModel is assumed non-null here, since only bindRecognition calls this
		// after assigning it.
		UserViewModel author = recognitionViewModel.getAuthor();
		ViewUtils.loadAvatar(author.getName(), author.getPictureUrl(), mAuthorPicture);
		mAuthorName.setText(author.getName());
		mJobTitle.setText(author.getJobTitle());

		// An empty job title hides both the title and the dot separator.
		if(TextUtils.isEmpty(author.getJobTitle())){
			dot.setVisibility(View.GONE);
			mJobTitle.setVisibility(View.GONE);
		}else{
			dot.setVisibility(View.VISIBLE);
			mJobTitle.setVisibility(View.VISIBLE);
		}

		//job title
		if(TextUtils.isEmpty(author.getJobTitle())){
			dot.setVisibility(View.GONE);
			mJobTitle.setVisibility(View.GONE);
		}else{
			dot.setVisibility(View.VISIBLE);
			mJobTitle.setVisibility(View.VISIBLE);
		}

		// groupId is kept for the analytics call in onCommentDeleted.
		if(recognitionViewModel.getGroup() != null ) {
			groupId = recognitionViewModel.getGroup().getId();
			groupName.setText(recognitionViewModel.getGroup().getName());
			groupInfoContainer.setVisibility(View.VISIBLE);
		}else{
			groupInfoContainer.setVisibility(View.GONE);
		}

		mCreatedAt.setText(Utils.formatDate(recognitionViewModel.getCreatedAt()));

		//target person  group recognition : pasti group
		GroupViewModel group = recognitionViewModel.getTargetGroup();
		ivTargetProfilePicture.setVisibility(View.VISIBLE);
		ViewUtils.loadGroupAvatar(group.getName(), group.getPictureUrl(), ivTargetProfilePicture);
		tvTargetNames.setText(group.getName());

		// Hidden first, then shown if there is an image or a comment. For example, no image but
		// the comment "Great" leaves the container visible, the image box gone and the text shown.
		llContainerSpecificContribution.setVisibility(View.GONE);

		//picture
		if (!TextUtils.isEmpty(recognitionViewModel.getImageUrl())) {
			llContainerSpecificContribution.setVisibility(View.VISIBLE);
			clImageRecognitionContainer.setVisibility(View.VISIBLE);
			ImageUtils.loadImage(this, recognitionViewModel.getImageUrl(), ivRecognition, ivRefreshImageRecognition, pbImageRecognition);
			// This replaces the click listener ButterKnife set for pictureClick, so once an image
			// is bound, this handler opens the viewer.
			ivRecognition.setOnClickListener(view -> openRecognitionPicture(view));
		} else {
			clImageRecognitionContainer.setVisibility(View.GONE);
		}

		//comment
		if(!TextUtils.isEmpty(recognitionViewModel.getComment())){
			llContainerSpecificContribution.setVisibility(View.VISIBLE);
			tvComment.setVisibility(View.VISIBLE);
			tvComment.setText(recognitionViewModel.getComment());
		}
		else{
			tvComment.setVisibility(View.GONE);
		}

		// Chips are added only on the first bind, because the loop only appends to flSkills and
		// never clears it.
		if (firstLoad) {
			if (recognitionViewModel.getSkills() != null && recognitionViewModel.getSkills().size() > 0) {
				llContainerSkills.setVisibility(View.VISIBLE);
				for (AttributeViewModel skill : recognitionViewModel.getSkills()) {
					ViewGroup skillItem = (ViewGroup) layoutInflater.inflate(R.layout.item_skill, flSkills, false);
					((TextView) skillItem.findViewById(co.norrilin.android.R.id.name)).setText(skill.getName());

					flSkills.addView(skillItem);
				}
				// The layout request is posted so that it runs after the chips have been added in
				// this pass.
				new Handler().post(this::refreshSkillsLayout);
			} else {
				llContainerSkills.setVisibility(View.GONE);
			}
		}

		firstLoad = false;

		// Only the first value is shown. If it has a parent, the parent supplies the icon and
		// title and the value's own name becomes the key behaviour. For example, a value "X" under
		// "Y" shows Y as the title and X as the key behaviour.
		if (recognitionViewModel.getValues() != null && recognitionViewModel.getValues().size() > 0) {
			AttributeViewModel value = recognitionViewModel.getValues().get(0);
			if (value != null) {
				if (value.getParent() == null) {
					Picasso.get()
							.load(value.getIconUrl())
							.placeholder(R.drawable.gray_circle)
							.error(R.drawable.gray_circle)
							.into(ivValueIcon);

					tvValueName.setText(value.getName());
					tvKeyBehaviour.setVisibility(View.GONE);
				}else{
					Picasso.get()
							.load(value.getParent().getIconUrl())
							.placeholder(R.drawable.gray_circle)
							.error(R.drawable.gray_circle)
							.into(ivValueIcon);

					tvValueName.setText(value.getParent().getName());
					tvKeyBehaviour.setVisibility(View.VISIBLE);
					tvKeyBehaviour.setText(value.getName());
				}
			}
		}

		bindCommentCount(recognitionViewModel.getCommentCount(), showProgress);
		setSaved(recognitionViewModel.isSavedPost());
		setupLoveInfo(recognitionViewModel.getLikeCount(), recognitionId, recognitionViewModel);

		if (recognitionViewModel.isEdited()) { editedView.setVisibility(View.VISIBLE); }
		else editedView.setVisibility(View.GONE);

		//akses group & group global group recognition
		if(recognitionViewModel.getGroup() != null && (recognitionViewModel.getGroup().getId() == -1 ||
		 	recognitionViewModel.getGroup().getPrivacy().equals("open") ||
			recognitionViewModel.getGroup().getPrivacy().equals("open_moderated"))){
			shareButton.setVisibility(View.VISIBLE);
			loveButton.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
		}else {
			shareButton.setVisibility(View.GONE);
			loveButton.setGravity(Gravity.CENTER);
		}

		// These inherited fields are refreshed on every bind, alongside the options set up below.
		pinned = recognitionViewModel.isPinned(); canPin = recognitionViewModel.canPin();
		sharable = recognitionViewModel.isSharable(); editable = recognitionViewModel.canEdit();
		// A group recognition has no editor, so its options offer no Edit
		setupPostOptions(recognitionId
				, false
				, recognitionViewModel.canDelete()
				, recognitionViewModel.canReport()
				, false
				, recognitionViewModel.isPinned()
				, false
				, recognitionViewModel.canPin()
				, true
				, recognitionViewModel.isSharable(), false, false,
				4);
	}

	private void openRecognitionPicture(View clickedView) {
		PictureViewActivity.start(this, recognitionViewModel.getImageUrl(),
				recognitionViewModel.getAuthor().getName(), Utils.formatDate(recognitionViewModel.getCreatedAt()));
	}

	private void refreshSkillsLayout() {
		flSkills.requestLayout();
	}

	@Override protected void onCommentChanged(String comment) {
		// Do Nothing
	}

	/**
	 * Shows the spinner, then fetches the page after lastCommentId on the io scheduler and
	 * delivers it on the main thread.
	 */
	@Override protected void loadComments(boolean showProgress) {
		super.loadComments(showProgress);
		mCommentsLoading.setVisibility(View.VISIBLE);

		commentsDisposable = FeedProvider.getInstance(this)
				.getRecognitionGroupComments(recognitionId, lastCommentId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::onCommentsLoaded, this::onCommentsLoadError);
	}

	/**
	 * The loop leaves lastCommentId at the last element's id before the list is reversed. For
	 * example, ids [9, 8, 7] set the cursor to 7 and add [7, 8, 9] to the adapter. An empty page
	 * hides "more comments" and leaves the cursor as it was.
	 */
	private void onCommentsLoaded(ArrayList<BaseCommentViewModel> comments) throws Exception {
		// Set LastCommentsId pada comments terakhir
		for (BaseCommentViewModel comment : comments) {
			lastCommentId = comment.getId();
		}

		Collections.reverse(comments);
		commentAdapter.addComments(comments);
		if (comments.size() == 0) moreComments.setVisibility(View.GONE);
		mCommentsLoading.setVisibility(View.GONE);
		setCommentOptionsListener();
	}

	private void onCommentsLoadError(Throwable throwable) throws Exception {
		throwable.printStackTrace();
		mCommentsLoading.setVisibility(View.GONE);
		Toast.makeText(this, StringProvider.getInstance().getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
	}

	@Override protected void onCommentsRefreshed() {
		// Do nothing
	}

	@Override protected void onCommentsPageEnd() {
		// Do nothing
	}

	@Override protected void onCommentRemoved(int count) {
		// Do Nothing
	}

	/**
	 * Unlike the other flows, this dialog is local and shown explicitly, and both callbacks
	 * receive it.
	 */
	@Override protected void deletePost() {
		ProgressDialog dialog = ViewUtils.createProgressDialog(this, stringProvider.getString("MessageDeleting"));
		dialog.show();

		recognitionModelHandler.deletePost(recognitionId)
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(value -> onDeleteSuccess(dialog, value),
						throwable -> onDeleteError(dialog, throwable));
	}

	private void onDeleteSuccess(ProgressDialog dialog, Object value) throws Exception {
		dialog.dismiss();

		// Setting bits 1 and 0 together gives changes & 3 == 3; postDeleted is what finish()
		// reports to the caller as deleted.
		changes |= 1 << 1; changes |= 1 << 0; postDeleted = true; finish();
	}

	private void onDeleteError(ProgressDialog dialog, Throwable throwable) throws Exception {
		dialog.dismiss();
		AppLogger.Companion.logError(LOG_TAG, "Failed deleting recognition");
		// Uses the application context, so the toast does not depend on this activity.
		Toast.makeText(getApplicationContext(),
				stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
	}

	/**
	 * The id must be numeric text, because onCommentDeleted passes it to Integer.parseInt.
	 */
	@Override protected void deleteComment(final String id) {
		progressDialog = ViewUtils.createProgressDialog(this, stringProvider.getString("MessageDeleting"));

		recognitionModelHandler.deleteComment(recognitionId, id)
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(value -> onCommentDeleted(id, value),
						this::onCommentDeleteError);
	}

	/**
	 * Removes the row chosen in showCommentOptions, reloads the post to update the count, and sets
	 * bit 0 so finish() reports totalComments.
	 */
	private void onCommentDeleted(String id, Object value) throws Exception {
		progressDialog.dismiss();
		commentAdapter.removeItem(commentPosition);
		loadPost(true);
		AnalyticProvider.trackCommentDeleted(recognitionId, groupId, Integer.parseInt(id));
		changes |= 1 << 0;
	}

	private void onCommentDeleteError(Throwable throwable) throws Exception {
		progressDialog.dismiss();
		throwable.printStackTrace();
		AppLogger.Companion.logError(LOG_TAG, "Failed deleting comment");
		Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
	}

	@Override public void finish() {
		// Pass changes to the caller; the bits in changes mark what was modified
		if (fromNotification) {
			// From a notification no result is set. MainActivity is started with its parent stack,
			// and the deleted and endorsed flags are attached to that intent instead.
			Intent intent = MainActivity.Companion.newIntent(this);
			// Bits in changes: 1 << 0 marks a comment change and 1 << 1 a love change. A delete
			// sets both, and postDeleted marks it.
			if (postDeleted) intent.putExtra("deleted", true);
			if ((changes & 1 << 2) == 4) intent.putExtra("endorsed", true);

			TaskStackBuilder.create(this).addNextIntentWithParentStack(intent).startActivities();
		} else {
			// With changes at 0, no result is set and the caller gets the default. Any other value
			// needs recognitionViewModel to be loaded, because its id is read.
			if (changes != 0) {
				Intent intent = new Intent();
				intent.putExtra("id", recognitionViewModel.getId());
				intent.putExtra("position", listPosition);
				if ((changes & 1 << 0) == 1 << 0) intent.putExtra("totalComments", recognitionViewModel.getCommentCount());
				if ((changes & 1 << 1) == 1 << 1) intent.putExtra("loved", isLoved());
				if (postDeleted) intent.putExtra("deleted", true);
				// 5 is bits 0 and 2 together. For example, changes = 5 adds pin_post,
				// totalComments and endorsed, but not loved.
				if ((changes & 5) == 5) intent.putExtra("pin_post", true);
				if ((changes & 1 << 2) == 4) intent.putExtra("endorsed", true);
				setResult(RESULT_OK, intent);
			}

			super.finish();
		}
	}

	/**
	 * Both counters open the user list for this recognition and differ only in title.
	 */
	@OnClick(R.id.total_viewers)
	void onTotalViewersClick() {
		showUserList(recognitionId, stringProvider.getString("Viewers"));
	}

	@OnClick(R.id.total_loves)
	void onTotalLikesClick() {
		showUserList(recognitionId, stringProvider.getString("Likers"));
	}

	/**
	 * The organization comes from stored preferences, the post is typed "group_recognition", and
	 * the author is sent as the sharer. recognitionViewModel and its group are read without null
	 * checks.
	 */
	@OnClick(R.id.btn_share) void shareLink() {
		Organization organization = new Organization(
						PrefShareUtil.INSTANCE.getOrgName(),
						PrefShareUtil.INSTANCE.getOrgLogoUrl());
		Post post = new Post(recognitionId, "group_recognition");
		User sharer = new User(recognitionViewModel.getAuthor().getName(), recognitionViewModel.getAuthor().getPictureUrl());
		Group group = new Group(recognitionViewModel.getGroup().getId(), recognitionViewModel.getGroup().getName());
		SharePayload sharePayload = new SharePayload(organization, post, sharer, group);

		// Errors from token creation show a message to the user.
		recognitionModelHandler.sharePost(sharePayload.getPost().getId(), sharePayload)
		.compose(bindToLifecycle())
		.subscribe(this::onShareTokenReceived,
				e -> Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show());
	}

	/**
	 * A response with no token data does nothing. Otherwise the link carrying the token goes out
	 * through a plain-text ACTION_SEND chooser.
	 */
	private void onShareTokenReceived(DataModel dataModel) throws Exception {
		TokenDataModel data = (TokenDataModel) dataModel.getData();
		if (data != null) {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_SEND);
			intent.putExtra(Intent.EXTRA_TEXT, "https://web.company.example/posts?token="+data.getToken());
			intent.setType("text/plain");
			startActivity(intent);
		}
	}

	/**
	 * Nothing happens before the first load.
	 */
	@OnClick(R.id.author_picture) void authorPictureClick() {
		if (recognitionViewModel != null) {
			startActivity(UserProfileV2Activity.Companion.newIntent(this, recognitionViewModel.getAuthor().getId()));
		}
	}

	/**
	 * Group id -1 opens the general feed; any other id opens GroupDetailActivity with
	 * EXTRA_GROUP_ID.
	 */
	@OnClick(R.id.group_info_container) void groupClick() {
		if (recognitionViewModel != null) {
			if (recognitionViewModel.getGroup().getId() == -1) {
				startActivity(new Intent(this, GeneralFeedActivity.class));
			} else {
				Intent intent = new Intent(this, GroupDetailActivity.class);
				intent.putExtra("EXTRA_GROUP_ID", recognitionViewModel.getGroup().getId());
				startActivity(intent);
			}
		}
	}

	@OnClick(R.id.iv_recognition) void pictureClick() {
		String pictureUrl = recognitionViewModel.getImageUrl();
		if (pictureUrl != null) {
			PictureViewActivity.start(this, ivRecognition, pictureUrl,
					recognitionViewModel.getAuthor().getName(),
					Utils.formatDate(recognitionViewModel.getCreatedAt())
			);
		}
	}

	/**
	 * An optimistic toggle: loved is captured before the request and the button flips at once. On
	 * failure the button returns to the captured value. On success updateLoveState commits !loved,
	 * and isLoved() changes only then. For example, an unloved post sends loveItem, shows loved
	 * immediately, and shows unloved again if the request fails.
	 */
	@OnClick(R.id.btn_like) void loveButtonClick() {
		String visibility = "";
		String  groupName = "";
		boolean loved = isLoved();

		if(recognitionViewModel != null && recognitionViewModel.getGroup()!=null) {
			groupName = recognitionViewModel.getGroup().getName();
			visibility = recognitionViewModel.getGroup().getPrivacy();
		}

		if (!loved) {
			recognitionModelHandler.loveItem(recognitionId, "recognition",groupName, visibility).compose(
					bindUntilEvent(ActivityEvent.DESTROY)).subscribe(value -> onLoveSuccess(loved, value),
					throwable -> onLoveError(loved, throwable));
		} else {
			recognitionModelHandler.unloveItem(recognitionId, "recognition",groupName, visibility).compose(
					bindUntilEvent(ActivityEvent.DESTROY)).subscribe(value -> onUnloveSuccess(loved, value),
					throwable -> onUnloveError(loved, throwable));
		}

		updateLoveButton(!isLoved());
	}

	private void onLoveSuccess(boolean wasLoved, Object value) throws Exception {
		updateLoveState(!wasLoved, null);
	}

	private void onLoveError(boolean wasLoved, Throwable throwable) throws Exception {
		updateLoveButton(wasLoved);
		throwable.printStackTrace();
	}

	private void onUnloveSuccess(boolean wasLoved, Object value) throws Exception {
		updateLoveState(!wasLoved, null);
	}

	private void onUnloveError(boolean wasLoved, Throwable throwable) throws Exception {
		updateLoveButton(wasLoved);
		throwable.printStackTrace();
	}

	/**
	 * The success callbacks pass the toggled state here, and bit 1 in changes records
	 * it.
	 */
	public void updateLoveState(boolean isLike, Throwable throwable) {
		if (isLike) {
			recognitionModelHandler.incrementLoveCount();
		} else {
			recognitionModelHandler.decrementLoveCount();
		}
		setLoved(isLike);
		// Reload recognition
		loadPost(false);
		changes |= 1 << 1;
	}

	/**
	 * Every share entry point goes to the same token-based link share, and the message argument is
	 * ignored.
	 */
	@Override protected void showShareDialog(int position) {
		shareLink();
	}

	@Override protected void shareToFacebook(String message) {
		shareLink();
	}

	@Override protected void shareToTwitter() {
		shareLink();
	}
}
