/*
 * Shows one poll with its comments, lets the user vote once, and reports what changed back to
 * whichever screen opened it. Loading starts in onCreate with loadPost. Its success handler,
 * applyPollModel, stores the poll, works out whether the user already voted and builds the result
 * buttons in bindPost. It then shows either those results or a freshly built radio group for
 * voting. A vote goes through a confirmation dialog, submitVote and onVoteSubmitted, which turns
 * the result buttons into percentage bars. Deletes, votes and comment changes are recorded as bits
 * in the inherited changes field, and finish turns them into extras for the caller or for the main
 * screen.
 */
package co.norrilin.android.ui.poll;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.TaskStackBuilder;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import co.norrilin.android.analytics.AnalyticProvider;
import co.norrilin.android.model.datamodel.DataModel;
import co.norrilin.android.model.datamodel.TokenDataModel;
import co.norrilin.android.modelhandler.PollDetailModelHandler;
import co.norrilin.android.provider.FeedProvider;
import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.ui.CommentOptionsDialogFragment;
import co.norrilin.android.ui.HashtagSpan;
import co.norrilin.android.ui.ProgressDialogFragment;
import co.norrilin.android.ui.feed.GeneralFeedActivity;
import co.norrilin.android.ui.feed.HashtagFeedActivity;
import co.norrilin.android.ui.group.GroupDetailActivity;
import co.norrilin.android.ui.post.BaseDetailActivity;
import co.norrilin.android.ui.post.TaggedEmployeesDialogFragment;
import co.norrilin.android.ui.selection.EmployeeSelected;
import co.norrilin.android.ui.widget.PollOptionButton;
import co.norrilin.android.ui.widget.PollOptionGroup;
import co.norrilin.android.util.AppUtils;
import co.norrilin.android.util.ColorUtil;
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
import co.norrilin.android.v2.ui.main.MainActivity;
import co.norrilin.android.v2.ui.user.profile.UserProfileV2Activity;
import co.norrilin.android.v2.util.AppLogger;
import co.norrilin.android.v2.util.ErrorUtil;
import co.norrilin.android.v2.util.PrefShareUtil;
import co.norrilin.android.viewmodel.BaseCommentViewModel;
import co.norrilin.android.viewmodel.FeedViewModel;
import co.norrilin.android.viewmodel.PollOptionViewModel;
import co.norrilin.android.viewmodel.PollViewModel;
import co.norrilin.android.viewmodel.UserViewModel;
import co.norrilin.culture.pegadaian.R;
import co.norrilin.culture.pegadaian.R2;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.nineoldandroids.view.ViewHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Relies on BaseDetailActivity for the header views, the comment adapter, comment paging fields
 * such as lastCommentId and reloadComments, and the changes bit field that this class reads and
 * writes.
 */
public class PollDetailActivity extends BaseDetailActivity {
    private static final String TAG = "PollDetailActivity";

    /**
     * Latest poll from the server, null until the first load succeeds; onCreateOptionsMenu and
     * groupClick check for that.
     */
    private PollViewModel pollModel;
    private String selectedOptionKey;
    private String selectedOptionLabel;
    /**
     * fromNotification decides in finish whether to rebuild the main task stack; fromSavedPosts
     * goes to setSaved and is passed on when a repost's original is opened.
     */
    private boolean fromNotification, fromSavedPosts;

    // Poll DetailActivity vars
    @BindView(R2.id.poll_detail_question)
    TextView mQuestion;
    @BindView(R2.id.poll_detail_due_date)
    TextView mDueDate;
    @BindView(R2.id.poll_detail_note)
    TextView mNote;
    @BindView(R2.id.poll_detail_separator_1)
    View mNoteSeparator;
    @BindView(R2.id.poll_detail_options_group)
    PollOptionGroup mOptions;
    @BindView(R2.id.poll_detail_radio_group)
    RadioGroup mRadioGroup;
    @BindView(R2.id.poll_detail_vote_submit)
    Button mVoteButton;
    @BindView(R2.id.poll_detail_total)
    TextView mTotalVotersView;
    @BindView(R2.id.poll_detail_send_notification)
    TextView mSendNotification;
    @BindView(R2.id.group_container)
    ViewGroup totalVotersFrame;
    @BindView(R2.id.comment_button)
    LinearLayout commentButton;
    /**
     * Focuses the comment field before showing the keyboard so the keyboard opens for that field.
     */
    @OnClick(R2.id.comment_button)
    void commentButtonClick() {
        mCommentInput.requestFocus();
        ViewUtils.showKeyboard(mCommentInput);
    }
    @BindView(R2.id.poll_detail_toggle_radio_button_1)
    RadioButton radioOption;
    @BindView(R2.id.iv_clock_poll)
    ImageView ivClockPoll;
    @BindView(R2.id.submit_comment)
    protected Button submitComment;
    @BindView(R2.id.post_header_text_view_repost)
    protected TextView textViewRepost;
    @BindView(R2.id.share_link_container)
    LinearLayout shareButton;

    /**
     * True when the loaded poll has an option flagged selected or a vote was just submitted;
     * together with pollClosed it picks the results view over the voting controls.
     */
    private boolean hasVoted = false;
    /**
     * Set only by bindPost once the expiry time has passed and never reset here, so a poll seen as
     * closed stays closed for this activity instance.
     */
    private boolean pollClosed;
    /**
     * Result bar per option key, rebuilt by bindPost and onVoteSubmitted and read by
     * refreshOptionBars; an option sharing a key with another replaces that entry.
     */
    private HashMap<String, NewPollOptionBar> optionBars = new HashMap<>();
    /**
     * Sum of all option vote counts: recomputed by computeTotalVotes, zeroed by clearOptionBars,
     * raised by one after a vote, and used as the divisor for every percentage.
     */
    private int totalVotes = 0;
    private VoteState voteState;
    /**
     * Option the user voted for, set from server data by findCheckedOption or from the checked
     * radio button's tag just before voting.
     */
    private PollOptionViewModel selectedOption;

    private int listPosition;
    /**
     * -1 when the intent carries no id extra.
     */
    private int pollId;
    /**
     * Id handed to the vote call, taken from the poll's getPollKind rather than from pollId.
     */
    private int pollVoteId;

    private PollDetailModelHandler modelHandler;

    /**
     * Shared by post loading, comment deletion and comment submission; each of their success or
     * error handlers dismisses whatever dialog the field holds at that moment.
     */
    private ProgressDialog progressDialog;

    /**
     * Kept so onDestroy can dispose it; both comment callbacks return early when it is null.
     */
    private Disposable commentsSubscription;
    /**
     * Adapter position of the comment whose options dialog was opened last; onCommentDeleted
     * removes that row.
     */
    private int commentPosition;

    /**
     * The order in onCreate matters. Views must be bound before any text is set. Intent extras
     * must be read before loadPost uses pollId. setupViews must create voteState before the first
     * load reaches updateOptionViews.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poll_detail);
        modelHandler = new PollDetailModelHandler(this);
        ButterKnife.bind(this);

        mVoteButton.setText(stringProvider.getString("Submit"));
        mSendNotification.setText(stringProvider.getString("NotifyParticipants"));
        setTitle(stringProvider.getString("Survey"));
        readIntentExtras();
        setupViews(savedInstanceState);
        bindRadioGroupListener();

        // Lets the comment list scroll with the surrounding page instead of scrolling on its own.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);

        // Flags comments for fetching so the first successful poll load also brings in the first
        // comment page.
        reloadComments = true;
        loadPost(true);
    }

    /**
     * Each time the check changes, every radio button is redrawn. The checked one gets the check
     * icon tinted with the primary color and the rest get the plain selection icon. Any check
     * enables the vote button, which showVotingControls disables again whenever the buttons are
     * rebuilt.
     */
    private void bindRadioGroupListener() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                for(int j = 0; j < mRadioGroup.getChildCount(); j ++) {
                    View view = mRadioGroup.getChildAt(j);
                    if (view instanceof RadioButton) {
                        final RadioButton radioButton = (RadioButton) view;
                        if (radioButton.isChecked()) {
                            radioButton.setButtonDrawable(getTintedIcon(R.drawable.ic_check_accent_24dp));
                        } else {
                            radioButton.setButtonDrawable(R.drawable.ic_poll_selection);
                        }
                    }
                }
                mVoteButton.setEnabled(true);
            }
        });
    }

    /**
     * Called after each comment page arrives, so long-pressing any loaded comment opens its
     * options dialog.
     */
    public void bindCommentMenu() {
        commentAdapter.setLongClickListener((view, position) -> {
            this.showCommentOptions(view, position);
        });
    }

    /**
     * The position is stored before the dialog opens because deleteComment later receives only the
     * comment id, yet the removal needs the adapter row.
     */
    private void showCommentOptions(View view, int position) {
        commentPosition = position;

        DialogFragment dialogFragment = CommentOptionsDialogFragment.ForActivity.newInstance(commentAdapter.getComment(position),
                commentAdapter.getComment(position).getUserId(),
                0);
        dialogFragment.show(getSupportFragmentManager(), "commentOptionsDialog");
    }

    /**
     * Missing extras give -1 for id and position and false for both flags.
     */
    private void readIntentExtras() {
        pollId = getIntent().getIntExtra("id", -1);
        listPosition = getIntent().getIntExtra("position", -1);
        fromNotification = getIntent().getBooleanExtra("sourceNotification", false);
        fromSavedPosts = getIntent().getBooleanExtra("isFromSavedPostList", false);
        setSaved(fromSavedPosts);
    }

    /**
     * The comment send button starts disabled at half opacity; commentInputTextChanged enables it
     * once there is text.
     */
    private void setupViews(Bundle savedInstanceState) {
        ColorUtil.applyPrimaryButtonColor(mSubmitComment);

        // Restores the change bits written in onSaveInstanceState, so what finish reports survives
        // recreation of the activity.
        if (savedInstanceState != null) {
            changes = savedInstanceState.getInt("changes");
        }

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        mSubmitComment.setEnabled(false);
        ViewHelper.setAlpha(mSubmitComment, 0.5f);

        voteState = new VoteState();
    }

    /**
     * Shows a blocking progress dialog and calls the delete endpoint. The subscription is bound to
     * DESTROY so neither handler runs after the activity is destroyed.
     */
    @Override
    protected void deletePost() {
        final ProgressDialog dialog = ViewUtils.showProgressDialog(this, stringProvider.getString("MessageDeleting"));
        dialog.show();

        modelHandler.deletePost(pollId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe((map) -> this.onPollDeleted(dialog, map),
                        (throwable) -> this.onPollDeleteFailed(dialog, throwable));
    }

    private void onPollDeleted(ProgressDialog dialog, Object o) throws Exception {
        dialog.dismiss();
        // Sets bits 1 and 2 together. In finish this value passes the deletion check and also the
        // bit-1 check, so the id extra is added as well.
        changes = changes | 3;
        finish();
    }

    private void onPollDeleteFailed(ProgressDialog dialog, Throwable throwable) throws Exception {
        dialog.dismiss();
        AppLogger.Companion.error(TAG, "Failed deleting poll");
        Toast.makeText(getApplicationContext(), stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Written before super so the value is in the bundle that setupViews reads back.
        outState.putInt("changes", changes);
        super.onSaveInstanceState(outState);
    }

    /**
     * Before the poll loads, or when deletion is not allowed, only the default menu appears.
     * Otherwise the shared detail menu is inflated with its edit action removed. applyPollModel
     * calls refreshOptionsMenu once the model is set.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (pollModel == null || !pollModel.canDelete()) {
            return super.onCreateOptionsMenu(menu);
        }

        getMenuInflater().inflate(R.menu.content_detail, menu);
        menu.removeItem(R.id.action_edit_post);

        return true;
    }

    /**
     * showLoading controls the progress dialog and is also handed to the handler and later to
     * bindPost. Results go to applyPollModel and errors to handleLoadError.
     */
    @Override
    public void loadPost(boolean showLoading) {
        // Skips loading while the activity is already finishing, for example right after a delete.
        if (isFinishing()) return;

        if (showLoading) {
            progressDialog = ViewUtils.showProgressDialog(this, stringProvider.getString("MessageRefreshing"));
        }

        modelHandler.loadPoll(pollId, showLoading)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe((feedViewModel) -> this.applyPollModel(showLoading, feedViewModel),
                        (throwable) -> this.handleLoadError(throwable));
    }

    /**
     * The steps run in a fixed order. findCheckedOption sets hasVoted and selectedOption before
     * bindPost highlights the chosen button. bindPost sets pollClosed before updateOptionViews
     * chooses between results and voting controls. A response without a poll only dismisses the
     * dialog.
     */
    private void applyPollModel(boolean showLoading, FeedViewModel feedViewModel) throws Exception {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        if (!isFinishing()) {
            if (feedViewModel.getPoll() != null) {
                pollModel = feedViewModel.getPoll();
                pollVoteId = pollModel.getPollKind();

                onCommentRemoved(pollModel.getCommentCount());

                refreshOptionsMenu();
                findCheckedOption();
                computeTotalVotes(pollModel.getOptions());
                bindPost(showLoading);
                updateOptionViews();
                showContent();
                loadCommentsIfNeeded();
            }
        }
    }

    /**
     * HTTP 404 shows the not-found state and 422 the unavailable state; any other status, or a
     * failure that is not an HTTP error, shows a generic toast.
     */
    private void handleLoadError(Throwable throwable) throws Exception {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        throwable.printStackTrace();
        if (throwable instanceof HttpException) {
            HttpException response = (HttpException) throwable;
            if (response.code() == 404) {
                showPostNotFound();
            }
            else if (response.code() == 422) {
                showPostUnavailable();
            }
            else {
                Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
            }
        }
        else {
            Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
        }
    }

    private void updateOptionViews() {
        // Records the result group so onVoteSubmitted can reach the result buttons after the vote
        // returns.
        voteState.setOptionGroup(mOptions);
        // if not voted and the poll is still open, show all available choices within the radio button group
        // if voted (or poll is closed), show all available choices within the poll option group
        LayoutInflater inflater = LayoutInflater.from(this);
        if (hasVoted || pollClosed) {
            showResultsView();
        }
        else {
            showVotingControls();
            // Removes earlier buttons so repeated loads do not stack duplicates; this also drops
            // any current check.
            mRadioGroup.removeAllViews();
            for (int i = 0; i < pollModel.getOptions().size(); i++) {
                RadioButton rb = (RadioButton) inflater.inflate(R.layout.item_poll_option, mRadioGroup, false);
                rb.setText("  " + pollModel.getOptions().get(i).getText());
                // The tag carries the option model that onVoteButtonClick reads back from the
                // checked button.
                rb.setTag(pollModel.getOptions().get(i));
                rb.setButtonDrawable(R.drawable.ic_poll_selection);
                // RadioGroup tracks its checked child by view id, so each inflated button needs a
                // unique id for getCheckedRadioButtonId and findViewById to return it.
                rb.setId(ViewUtils.generateViewId());
                mRadioGroup.addView(rb);
            }
        }
    }

    /**
     * Tints with the primaryColor preference, falling back to the color resource, and returns null
     * when the vector cannot be created.
     */
    public VectorDrawableCompat getTintedIcon(int drawableId) {
        VectorDrawableCompat drawable = VectorDrawableCompat.create(getResources(), drawableId, getTheme());
        if (drawable != null) {
            drawable.setColorFilter(Color.parseColor(Prefs.getString("primaryColor", getString(R.string.primary_color)))
                , PorterDuff.Mode.SRC_ATOP);
        }

        return drawable;
    }

    /**
     * The vote button stays disabled until the radio group listener sees a check.
     */
    private void showVotingControls() {
        mRadioGroup.setVisibility(View.VISIBLE);
        mVoteButton.setVisibility(View.VISIBLE);
        mVoteButton.setEnabled(false);
        mDueDate.setVisibility(View.VISIBLE);

        mOptions.setVisibility(View.GONE);
    }

    /**
     * Leaves the due date visibility as it is.
     */
    private void showResultsView() {
        mRadioGroup.setVisibility(View.GONE);
        mVoteButton.setVisibility(View.GONE);
        mOptions.setVisibility(View.VISIBLE);
    }

    /**
     * Resets hasVoted, then takes the first option flagged selected. When no option is flagged,
     * selectedOption keeps its previous value.
     */
    private void findCheckedOption() {
        hasVoted = false;
        for (int i = 0; i < pollModel.getOptions().size(); i++) {
            if (pollModel.getOptions().get(i).isSelected()) {
                hasVoted = true;
                selectedOptionKey = pollModel.getOptions().get(i).getKey();
                selectedOptionLabel = pollModel.getOptions().get(i).getKey();
                selectedOption = pollModel.getOptions().get(i);
                break;
            }
        }
    }

    /**
     * Walks at most optionsSize children and skips null children, so a group holding fewer buttons
     * than options is tolerated.
     */
    public void disableOptionButtons(PollOptionGroup optionGroup, int optionsSize) {
        for (int i = 0; i < optionsSize; i++){
            PollOptionButton button = (PollOptionButton) optionGroup.getChildAt(i);
            if (button != null) {
                button.setEnabled(false);
            }
        }
    }

    /**
     * Sends pollVoteId and the chosen option's id. selectedOption must be non-null here, which
     * validateAndVote checks first.
     */
    private void submitVote() {
        // show progress dialog
        ProgressDialogFragment progressDialogFragment = ProgressDialogFragment.newInstance(stringProvider.getString("MessageSubmitting"));

        // The tag lets both result handlers dismiss this fragment by name.
        progressDialogFragment.show(getSupportFragmentManager(), "votePoll");

        modelHandler.vote(pollVoteId, selectedOption.getId())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe((map) -> this.onVoteSubmitted(map),
                        (throwable) -> this.onVoteFailed(throwable));
    }

    /**
     * Updates the results locally without reloading. It raises totalVotes by one for the new vote,
     * switches to the results view and rebuilds each bar from the option's vote count. Child i of
     * the result group is taken as option i, which holds because bindPost adds the buttons in list
     * order.
     */
    private void onVoteSubmitted(Object o) throws Exception {
        // Bit 1 tells finish to return the poll id.
        changes |= 1;

        selectedOptionLabel = selectedOption.getKey();
        hasVoted = true;
        totalVotes++;

        updateTotalVoters();
        showResultsView();
        PollOptionGroup selectedGroup = voteState.getOptionGroup();

        int optionCount = pollModel.getOptions().size();
        for (int i = 0; i < optionCount; i++) {
            PollOptionViewModel optionViewModel = pollModel.getOptions().get(i);
            PollOptionButton button = (PollOptionButton) selectedGroup.getChildAt(i);
            // A reference comparison is enough because the radio tag and the button's model both
            // come from the same pollModel option list.
            if (selectedOption == button.getPollOptionViewModel()) {
                button.setIsPink(true);
                pollModel.getOptions().get(i).markVoted();
                pollModel.getOptions().get(i).setVoted(true);
                // Integer division, so a share below one becomes 0; for example 1 vote of 4 gives
                // 0. refreshOptionBars later overwrites this with the percentage.
                button.setTotalVote(optionViewModel.getVoteCount() / totalVotes);
            } else {
                button.setIsPink(false);
                // The catch covers a zero divisor by showing 0.
                try{
                    button.setTotalVote(optionViewModel.getVoteCount() / totalVotes);
                }catch (ArithmeticException e1){
                    button.setTotalVote(0);
                }
            }

            // Built after markVoted and setVoted have run on the selected option, so any change
            // they make to getVoteCount is reflected.
            NewPollOptionBar optionBar = new NewPollOptionBar(button, optionViewModel, optionViewModel.getVoteCount());
            button.setEnabled(false);
            optionBars.put(optionViewModel.getKey(), optionBar);
        }

        // Turns each stored count into a percentage of the updated totalVotes.
        refreshOptionBars();
        ProgressDialogFragment.dismissByTag(getSupportFragmentManager(), "votePoll");
        Toast.makeText(this, stringProvider.getString("Voted"), Toast.LENGTH_SHORT).show();
        AppLogger.Companion.info(TAG, "Vote submitted");
    }

    private void onVoteFailed(Throwable throwable) throws Exception {
        ProgressDialogFragment.dismissByTag(getSupportFragmentManager(), "votePoll");
        throwable.printStackTrace();
        Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
        AppLogger.Companion.error(TAG, String.format("Failed voting for poll %d", pollId));
    }

    /**
     * Builds the whole post: author header, group line, question with clickable hashtags, expiry
     * text, one result button per option, tags, labels, counters, repost link, share visibility
     * and the post options. It also sets pollClosed, which its callers read afterwards.
     */
    @Override
    protected void bindPost(boolean showLoading) {
        if (isFinishing()) return;

        computeTotalVotes(pollModel.getOptions());

        final UserViewModel author = pollModel.getAuthor();

        // The notify control is shown only when the handler allows it for this author and is never
        // hidden again here.
        if (modelHandler.canNotify(author.getId())) {
            mSendNotification.setVisibility(View.VISIBLE);
        }

        mAuthorPicture.setVisibility(View.VISIBLE);
        ViewUtils.loadAvatar(author.getFullName(), author.getPictureUrl(), mAuthorPicture);

        mAuthorName.setText(author.getFullName());
        mJobTitle.setText(author.getJobTitle());
        // Hides the job title and its separator dot when the title is empty or null.
        if(TextUtils.isEmpty(author.getJobTitle())){
            dot.setVisibility(View.GONE);
            mJobTitle.setVisibility(View.GONE);
        }else{
            dot.setVisibility(View.VISIBLE);
            mJobTitle.setVisibility(View.VISIBLE);
        }

        // groupId is kept for the analytics call in onCommentDeleted.
        if (pollModel.getGroup() != null) {
            groupId = pollModel.getGroup().getId();
            groupName.setText(pollModel.getGroup().getName());
            groupInfoContainer.setVisibility(View.VISIBLE);
        }
        else {
            groupInfoContainer.setVisibility(View.GONE);
        }

        mCreatedAt.setText(Utils.formatDate(pollModel.getCreatedAt()));
        // Tapping a hashtag opens the hashtag feed scoped to the handler's group id.
        mQuestion.setText(Utils.buildHashtagSpannable(pollModel.getQuestion(), new HashtagSpan.OnClickListener() {
            @Override
            public void onHashtagClick(View view, String hashtagName) {
                Intent intent = new Intent(PollDetailActivity.this, HashtagFeedActivity.class);
                intent.putExtra("EXTRA_GROUP_ID", modelHandler.getGroupId());
                intent.putExtra("EXTRA_HASHTAG_NAME", hashtagName);
                startActivity(intent);
            }
        }));
        // Needed so the clickable spans respond to taps.
        mQuestion.setMovementMethod(LinkClickMovementMethod.getInstance());
        ivClockPoll.setColorFilter(Color.parseColor(Prefs.getString("primaryColor", getString(R.string.primary_color))));
        mDueDate.setTextColor(Color.parseColor(Prefs.getString("primaryColor", getString(R.string.primary_color))));

        if (pollModel.getExpiresAt() != null) {
            // Whole days left, truncated toward zero. With 36 hours left this gives 1, with 5
            // hours left it gives 0, and 5 hours past expiry also gives 0. That is why the zero
            // case compares milliseconds again. At 30 hours past it gives -1, which closes the
            // poll.
            long diffInDays = (pollModel.getExpiresAt().getTime() - System.currentTimeMillis()) /DateUtils.DAY_IN_MILLIS;
            if (diffInDays > 0) {
                mDueDate.setText(Html.fromHtml(String.format(stringProvider.getString("PollExpiryAndroidBold"), diffInDays)));
            }
            else if (diffInDays == 0) {
                // Remaining milliseconds; a positive value means the poll still closes later
                // today.
                long diffInHour = (pollModel.getExpiresAt().getTime() - System.currentTimeMillis());
                if (diffInHour > 0) {
                    mDueDate.setText(Html.fromHtml(String.format(stringProvider.getString("PollExpiredOnAndroidBold"), stringProvider.getString("Today"))));
                } else {
                    pollClosed = true;
                    mDueDate.setTextColor(getResources().getColor(R.color.secondary_feed_gray));
                    mDueDate.setText(stringProvider.getString("PollingClosed"));
                }
            }
            else {
                pollClosed = true;
                mDueDate.setTextColor(getResources().getColor(R.color.secondary_feed_gray));
                mDueDate.setText(stringProvider.getString("PollingClosed"));
            }
        }
        else {
            // Without an expiry the poll stays open.
            mDueDate.setText(stringProvider.getString("PollingOpened"));
        }

        mOptions.removeAllViews();
        // 10dp converted to pixels and truncated; at a density of 2.0 this is 20. It is applied
        // above every button except the first.
        int marginTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());

        // This also zeroes totalVotes, so the count must be recomputed below before any division.
        clearOptionBars();

        List<PollOptionViewModel> options = pollModel.getOptions();
        int count = options.size();

        computeTotalVotes(options);

        for (int i = 0; i < count; i++) {
            PollOptionViewModel option = options.get(i);
            PollOptionButton button = new PollOptionButton(mOptions.getContext());
            button.setText(option.getText());
            try{
                // Integer division again, so the result is usually 0 or 1, and a zero total is
                // caught. refreshOptionBars at the end of bindPost replaces both the bar and the
                // number with the real percentage.
                button.setTotalVote(option.getVoteCount() / totalVotes);
            }catch (ArithmeticException e1){
                button.setTotalVote(0);
            }
            button.setBarValue(button.getTotalVote());
            button.setFocusableInTouchMode(false);
            button.setFocusable(false);
            button.setPollOptionViewModel(option);

            // Highlights only the option whose id matches the user's vote; with no vote every
            // button is plain.
            if (selectedOption != null) {
                if (option.getId() == selectedOption.getId()) {
                    button.setIsPink(true);
                } else {
                    button.setIsPink(false);
                }
            } else {
                button.setIsPink(false);
            }

            NewPollOptionBar optionBar = new NewPollOptionBar(button, option, option.getVoteCount());
            optionBars.put(option.getKey(), optionBar);

            PollOptionGroup.LayoutParams params = new PollOptionGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                params.setMargins(0, marginTop, 0, 0);
            }

            mOptions.addView(button, params);
        }

        // Result buttons become inert once the user has voted or the poll has closed.
        if (hasVoted || pollClosed) {
            showResultsView();
            disableOptionButtons(mOptions, count);
        }

        updateTotalVoters();

        // When the tagged list is null the tag container keeps its current visibility.
        if (pollModel.getTaggedUsers() != null) {
            EmployeeSelected[] taggedUsers = AppUtils.toEmployeeSelected(pollModel.getTaggedUsers());
            if (taggedUsers != null && taggedUsers.length > 0) {
                if (mTagWith != null) {
                    mTagWith.setText(AppUtils.buildTaggedNames(this, taggedUsers, 3, AppUtils.getTagColor(this), AppUtils.getTagLinkColor(this)));
                }
                if (mTagWithContainer != null) {
                    mTagWithContainer.setVisibility(View.VISIBLE);
                }
            } else {
                if (mTagWithContainer != null) {
                    mTagWithContainer.setVisibility(View.GONE);
                }
            }
        }

        // The note and its separator are always hidden here.
        mNote.setVisibility(View.GONE);
        mNoteSeparator.setVisibility(View.GONE);

        if (pollModel.getLabels() != null) {
            bindLabels(pollModel.getLabels());
        }
        else {
            mLabelContainer.setVisibility(View.GONE);
        }

        bindCommentCount(pollModel.getCommentCount(), showLoading);

        setupLoveInfo(pollModel.getLikeCount(), pollId, pollModel);

        if (pollModel.isEdited()) {
            editedView.setVisibility(View.VISIBLE);
        } else {
            editedView.setVisibility(View.GONE);
        }

        if (pollModel.isRepost()) {
            // Builds an underlined line naming the original author and group. Tapping it opens the
            // original poll in a new instance of this activity.
            String originalPoll = String.format("<u>%s '%s' %s '%s'</u>",
                    "Original post by",
                    pollModel.getOriginalAuthorName(),
                    "from",
                    pollModel.getOriginalGroup().getName());
            textViewRepost.setText(StringHtmlUtil.fromHtml(originalPoll));
            textViewRepost.setVisibility(View.VISIBLE);
            textViewRepost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(PollDetailActivity.this, PollDetailActivity.class);
                    intent.putExtra("id", pollModel.getOriginalPostId());
                    intent.putExtra("isFromSavedPostList", fromSavedPosts);
                    startActivity(intent);
                }
            });
        } else {
            textViewRepost.setVisibility(View.GONE);
        }

        // Share appears only for a group with id -1 or with open or open_moderated privacy, so
        // shareLink can rely on getGroup() being non-null. The comment button is centered when
        // share is shown and aligned to the start otherwise.
        if (pollModel.getGroup() != null && (pollModel.getGroup().getId() == -1 || pollModel.getGroup().getPrivacy().equals("open") || pollModel.getGroup().getPrivacy().equals("open_moderated"))) {
            shareButton.setVisibility(View.VISIBLE);
            commentButton.setGravity(Gravity.CENTER);
        } else {
            shareButton.setVisibility(View.GONE);
            commentButton.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }

        // Copied into base class fields used by the post options menu.
        pinned = pollModel.isPinned();
        canPin = pollModel.canPin();
        sharable = pollModel.isShareable();
        editable = pollModel.canEdit();

        // A final pass sets every bar to its percentage now that totalVotes is complete.
        refreshOptionBars();

        updateCounters();

        setupPostOptions(pollId,
                pollModel.canEdit(),
                pollModel.canDelete(),
                pollModel.canReport(),
                pollModel.isRepost(),
                pollModel.isPinned(),
                pollModel.isOwner(),
                pollModel.canPin(),
                pollModel.isCommentable(),
                pollModel.isShareable(),
                pollModel.isHighlighted(),
                pollModel.canHighlight(),
                5);
    }

    /**
     * Formats the local total and the model's own total into the TotalVotersAndroid string. After
     * a vote the first is one higher than the loaded sum.
     */
    private void updateTotalVoters() {
        Spanned totalVotersText = Html.fromHtml(String.format(stringProvider.getString("TotalVotersAndroid"), totalVotes, pollModel.getTotalVotes()));
        mTotalVotersView.setText(totalVotersText);
    }

    /**
     * Resets before summing, so repeated calls on the same list give the same total; an empty list
     * gives 0.
     */
    private void computeTotalVotes(List<PollOptionViewModel> options) {
        int count = options.size();
        totalVotes = 0;
        for (int i = 0; i < count; i++) {
            PollOptionViewModel option = options.get(i);
            totalVotes += option.getVoteCount();
        }
    }

    private void clearOptionBars() {
        optionBars.clear();
        totalVotes = 0;
    }

    /**
     * For example, 3 of 4 votes gives 75.0 for the bar and 75 as the number. When totalVotes is 0
     * the float division gives NaN, and the int cast turns the number into 0.
     */
    private void refreshOptionBars() {
        for (NewPollOptionBar optionBar : optionBars.values()) {
            PollOptionButton button = optionBar.getButton();
            float percent = ((float) optionBar.getValue() / totalVotes) * 100;
            button.setBarValue(percent);
            button.setTotalVote((int)percent);
        }
    }

    private void sendNotification() {
        final ProgressDialog dialog = ViewUtils.showProgressDialog(this, stringProvider.getString("MessageSubmitting"));

        modelHandler.notifyParticipants(pollId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe((map) -> this.onNotificationSent(dialog, map),
                        (throwable) -> this.onNotificationFailed(dialog, throwable));
    }

    private void onNotificationSent(ProgressDialog dialog, Object o) throws Exception {
        dialog.dismiss();
        Toast.makeText(this, stringProvider.getString("MessageSubmitted"), Toast.LENGTH_SHORT).show();
    }

    private void onNotificationFailed(ProgressDialog dialog, Throwable throwable) throws Exception {
        dialog.dismiss();
        throwable.printStackTrace();
        Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCommentsRefreshed() {
        // no-op
    }

    /**
     * Results are delivered on the main thread so the callbacks can touch views, while the fetch
     * runs on the io scheduler.
     */
    @Override
    protected void loadComments(boolean force) {
        super.loadComments(force);
        mCommentsLoading.setVisibility(View.VISIBLE);
        // Loads the page that follows lastCommentId. A null cursor starts from the beginning.
        commentsSubscription = FeedProvider.getInstance(this).getPollComments(pollId, lastCommentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((feedViewModels) -> this.onCommentsLoaded(feedViewModels),
                        (throwable) -> this.onCommentsLoadFailed(throwable));
    }

    /**
     * Returns early once onDestroy has disposed and cleared the subscription.
     */
    private void onCommentsLoaded(ArrayList<BaseCommentViewModel> feedViewModels) throws Exception {
        if (commentsSubscription == null) {
            return;
        }

        // Keeps the cursor of the last item in the page. An empty page leaves lastCommentId
        // unchanged.
        for (BaseCommentViewModel feedViewModel : feedViewModels) {
            lastCommentId = feedViewModel.getId();
        }

        // Reverses the page before adding it, so the adapter holds the opposite of the server
        // order; the cursor set above is still the last item as received.
        Collections.reverse(feedViewModels);
        commentAdapter.addComments(feedViewModels);

        // An empty page hides the load-more control.
        if (feedViewModels.size() == 0) {
            moreComments.setVisibility(View.GONE);
        }

        mCommentsLoading.setVisibility(View.GONE);

        bindCommentMenu();
    }

    private void onCommentsLoadFailed(Throwable e) throws Exception {
        if (commentsSubscription == null) {
            return;
        }

        e.printStackTrace();

        mCommentsLoading.setVisibility(View.GONE);
        Toast.makeText(this, StringProvider.getInstance().getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
    }

    /**
     * voteState is created in setupViews, so its check fails only before onCreate has finished.
     */
    private void validateAndVote() {
        // an option has to be selected before the vote is submitted
        if (voteState != null) {
            if (selectedOption == null) {
                AppLogger.Companion.error(TAG, "No valid checked option found");
                return;
            }
            submitVote();
        }
    }

    @Override
    protected void onCommentsPageEnd() {
    }

    @Override
    protected void onCommentRemoved(int newTotalCount) {
    }

    @Override
    protected void onCommentChanged(String content) {
    }

    /**
     * On success the comment id is also parsed as an integer for analytics.
     */
    @Override
    protected void deleteComment(String commentId) {
        progressDialog = ViewUtils.showProgressDialog(this, stringProvider.getString("MessageDeleting"));

        modelHandler.deleteComment(pollId, commentId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe((map) -> this.onCommentDeleted(commentId, map),
                        (throwable) -> this.onCommentDeleteFailed(throwable));
    }

    /**
     * Removes the row locally, then reloads the post so the counts refresh; bit 4 asks finish to
     * return the comment total.
     */
    private void onCommentDeleted(String commentId, Object map) throws Exception {
        progressDialog.dismiss();
        commentAdapter.removeItem(commentPosition);
        loadPost(true);

        // parseInt requires the comment id text to be numeric.
        AnalyticProvider.trackCommentDeleted(pollId, groupId, Integer.parseInt(commentId));

        changes = changes | 4;
    }

    private void onCommentDeleteFailed(Throwable throwable) throws Exception {
        progressDialog.dismiss();
        throwable.printStackTrace();
        AppLogger.Companion.error(TAG, "Failed deleting comment");
        Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
    }

    /**
     * Needs pollModel loaded, since the author's id comes from it.
     */
    @OnClick({R2.id.author_picture,
            R2.id.author_name})
    void authorPictureClick() {
        Intent intent = UserProfileV2Activity.Companion.newIntent(this, pollModel.getAuthor().getId());
        startActivity(intent);
    }

    /**
     * The group container is visible only when the poll has a group, so getGroup() is non-null
     * when this is reachable. A group id of -1 opens the general feed instead of a group page.
     */
    @OnClick(R2.id.group_info_container)
    void groupClick() {
        if (pollModel != null) {
            if (pollModel.getGroup().getId() == -1) {
                Intent intent = new Intent(this, GeneralFeedActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, GroupDetailActivity.class);
                intent.putExtra("EXTRA_GROUP_ID", pollModel.getGroup().getId());
                startActivity(intent);
            }
        }
    }

    /**
     * One tagged user opens that profile directly; more than one opens a dialog listing them.
     */
    @OnClick({R2.id.tag_with_container})
    void tagWithContainerClick() {
        List<UserViewModel> tagged = pollModel.getTaggedUsers();
        if (tagged.size() == 1) {
            // go directly to profile
            UserViewModel user = tagged.get(0);
            Intent intent = UserProfileV2Activity.Companion.newIntent(this, user.getId());
            startActivity(intent);
        } else {
            // show dialog
            DialogFragment dialogFragment = TaggedEmployeesDialogFragment.ForActivity.newInstance(null,
                    AppUtils.toEmployeeSelected(tagged),
                    0);
            dialogFragment.show(getSupportFragmentManager(), "taggedDialog");
        }
    }

    /**
     * Changes the opacity and enabled state only on transitions between empty and non-empty text.
     */
    @OnTextChanged(R2.id.comment_input)
    void commentInputTextChanged(CharSequence c) {
        if (!TextUtils.isEmpty(c)) {
            if (!mSubmitComment.isEnabled()) {
                ViewHelper.setAlpha(mSubmitComment, 1f);
                mSubmitComment.setEnabled(true);
            }
        }
        else {
            if (mSubmitComment.isEnabled()) {
                ViewHelper.setAlpha(mSubmitComment, 0.5f);
                mSubmitComment.setEnabled(false);
            }
        }
    }

    /**
     * Group name and privacy default to empty strings when the poll has no group or has not loaded
     * yet.
     */
    @OnClick(R2.id.submit_comment)
    void submitCommentClick() {
        progressDialog = ViewUtils.showProgressDialog(this, stringProvider.getString("MessageSubmitting"));
        String groupName = "";
        String groupPrivacy = "";
        if (pollModel != null && pollModel.getGroup() != null) {
            groupName = pollModel.getGroup().getName();
            groupPrivacy = pollModel.getGroup().getPrivacy();
        }
        modelHandler.addComment(
                pollId,
                "poll",
                mCommentInput.getText().toString(),
                mPostAsAdminSwitch.isChecked(),
                Utils.getMentions(mCommentInput),
                groupName,
                groupPrivacy)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe((map) -> this.onCommentSubmitted(map),
                        (throwable) -> this.onCommentSubmitFailed(throwable));
    }

    /**
     * Resets paging. It clears the adapter, nulls the cursor so the next fetch starts from the
     * first page, shows the load-more control and reloads the post, which fetches the comments
     * again.
     */
    private void onCommentSubmitted(Object map) throws Exception {
        progressDialog.dismiss();
        mCommentInput.setText("");
        ViewUtils.hideKeyboard(this);
        scrollToBottom = true;
        // refresh comments
        reloadComments = true;
        commentAdapter.clearComments();
        lastCommentId = null;
        moreComments.setVisibility(View.VISIBLE);
        loadPost(true);
        changes = changes | 4;
    }

    private void onCommentSubmitFailed(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        progressDialog.dismiss();
        AppLogger.Companion.error(TAG, "Failed submitting comment");
        // Shows the message derived from the error itself rather than the generic string.
        String errorMessage = ErrorUtil.INSTANCE.getErrorMessage(throwable);
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks for confirmation before voting. Yes reads the checked button's tag into selectedOption;
     * when nothing is checked no vote is sent. No reloads the poll without a progress dialog,
     * which rebuilds the radio buttons and clears the choice.
     */
    @OnClick(R2.id.poll_detail_vote_submit)
    void onVoteButtonClick() {

        AlertDialog alertDialog = new AlertDialog.Builder(PollDetailActivity.this)
                .setTitle(stringProvider.getString("Survey"))
                .setMessage(stringProvider.getString("MessageDeleteConfirmation"))
                .setPositiveButton(stringProvider.getString("Yes"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RadioButton checkedRadioButton = (RadioButton) findViewById(mRadioGroup.getCheckedRadioButtonId());
                        if (checkedRadioButton != null) {
                            selectedOption = (PollOptionViewModel) checkedRadioButton.getTag();
                            validateAndVote();
                        }
                    }
                })
                .setNegativeButton(stringProvider.getString("No"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadPost(false);
                    }
                }).create();

        // An AlertDialog's buttons can be fetched only once it is shown, so tinting waits for the
        // show listener.
        alertDialog.setOnShowListener(dialog -> this.tintVoteDialogButton(alertDialog, dialog));

        alertDialog.show();
    }

    private void tintVoteDialogButton(AlertDialog alertDialog, DialogInterface dialog) {
        Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setTextColor(Color.parseColor(Prefs.getString("primaryColor", getString(R.string.primary_color))));
    }

    /**
     * Confirms before sending; only the positive button is provided, and it calls
     * sendNotification.
     */
    @OnClick(R2.id.poll_detail_send_notification)
    void onSendNotificationClick() {
        AlertDialog alertDialog = new AlertDialog.Builder(PollDetailActivity.this)
                .setTitle(stringProvider.getString("NotifyParticipants"))
                .setMessage(stringProvider.getString("MessageDeleteConfirmation"))
                .setPositiveButton(stringProvider.getString("SendNotification"), (dialog, i) -> this.onNotifyConfirmed(dialog, i)).create();
        alertDialog.setOnShowListener(dialog -> this.tintNotifyDialogButton(alertDialog, dialog));
        alertDialog.show();
    }

    private void onNotifyConfirmed(DialogInterface di, int i) {
        sendNotification();
    }

    private void tintNotifyDialogButton(AlertDialog alertDialog, DialogInterface dialog) {
        Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setTextColor(Color.parseColor(Prefs.getString("primaryColor", getString(R.string.primary_color))));
    }

    @OnClick(R2.id.poll_detail_total)
    void onTotalViewersClick() {
        // Opens the viewer list for this post under the Viewers title.
        showUserList(pollId, stringProvider.getString("Viewers"));
    }

    /**
     * Builds a share payload from the stored organization details, the post, its author and its
     * group. It asks the handler for a share token, and on success hands a text link to the system
     * share sheet. Any failure shows a generic toast.
     */
    @OnClick(R2.id.share_link_container)
    void shareLink() {
        Organization organization = new Organization(PrefShareUtil.INSTANCE.getOrgName(), PrefShareUtil.INSTANCE.getOrgLogoUrl());
        Post post = new Post(pollId, "poll");
        User user = new User(pollModel.getAuthor().getFullName(), pollModel.getAuthor().getPictureUrl());
        Group group = new Group(pollModel.getGroup().getId(), pollModel.getGroup().getName());
        SharePayload payload = new SharePayload(organization, post, user, group);

        modelHandler.sharePost(payload.getPost().getId(), payload)
                .compose(this.lifecycleTransformer())
                .subscribe(model -> this.onShareTokenReceived(model),
                        throwable -> {
                            Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
                        });
    }

    private void onShareTokenReceived(DataModel model) throws Exception {
        // No share sheet opens when the response carries no token data.
        TokenDataModel data = (TokenDataModel) model.getData();
        if (data != null) {
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://web.app.example/posts?token=" + data.getToken());
            sharingIntent.setType("text/plain");
            startActivity(sharingIntent);
        }
    }

    /**
     * From a notification, the main screen is started with its parent stack and receives the
     * change bits as an extra. Otherwise a result intent with the list position is set only when
     * something changed.
     */
    @Override
    public void finish() {
        if (fromNotification) {
            Intent mainIntent = MainActivity.Companion.newIntent(this);
            if (changes != 0) {
                mainIntent.putExtra("changes", changes);
            }
            TaskStackBuilder.create(this)
                    .addNextIntentWithParentStack(mainIntent)
                    .startActivities();
        }
        else {
            // set intent
            if (changes != 0) {
                Intent dataIntent = new Intent();
                dataIntent.putExtra("position", listPosition);
                // The checks are bit masks: a vote sets 1, a delete sets 3 and comment changes set
                // 4. A delete meets the first two checks. A vote plus a comment gives 5, which
                // meets the pin_post check as well.
                if ((changes & 1) == 1) {
                    dataIntent.putExtra("id", pollModel.getId());
                }
                if ((changes & 3) == 3) {
                    dataIntent.putExtra("deleted", true);
                }
                if ((changes & 4) == 4) {
                    // Reads the comment count of the most recently loaded poll.
                    dataIntent.putExtra("totalComments", pollModel.getCommentCount());
                }
                if ((changes & 5) == 5) {
                    dataIntent.putExtra("pin_post", true);
                }
                setResult(RESULT_OK, dataIntent);
            }
            super.finish();
        }
    }

    @Override
    protected int getPostId() {
        return pollId;
    }

    /**
     * Disposes the comment fetch before super so its callbacks cannot reach a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (commentsSubscription != null) {
            if (!commentsSubscription.isDisposed()) {
                commentsSubscription.dispose();
                commentsSubscription = null;
            }
        }
        super.onDestroy();
    }

    /**
     * Holds the result option group from updateOptionViews until onVoteSubmitted reads it back.
     */
    public static class VoteState {
        private PollOptionGroup selectedGroup;

        public PollOptionGroup getOptionGroup() {
            return selectedGroup;
        }

        public void setOptionGroup(PollOptionGroup selectedGroup) {
            this.selectedGroup = selectedGroup;
        }
    }
}
