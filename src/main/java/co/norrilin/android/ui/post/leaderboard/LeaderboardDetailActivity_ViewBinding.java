/*
 * Connects the leaderboard detail layout to its activity. The constructor first lets the base
 * binding bind its views. It then looks up each required view by id, assigns the typed ones to the
 * activity's fields, and attaches debounced click listeners and one text watcher that forward to
 * the activity's handlers. unbind reverses this: it nulls the activity fields, detaches every
 * listener added here, then calls the base unbind. The target field acts as the once-only guard
 * between the two calls.
 */
package co.norrilin.android.ui.post.leaderboard;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.norrilin.android.R;
import co.norrilin.android.ui.post.BaseDetailActivity_ViewBinding;

public class LeaderboardDetailActivity_ViewBinding extends BaseDetailActivity_ViewBinding {
    /**
     * Cleared by unbind. A second unbind finds it null and throws.
     */
    private LeaderboardDetailActivity target;

    /**
     * These views are kept only so unbind can detach the listeners attached in the constructor.
     * They are not the activity's fields.
     */
    private View commentButtonView;
    private View shareButtonView;
    private View submitCommentView;
    private View authorPictureView;
    private View groupInfoContainerView;
    private View totalViewersView;
    /**
     * The exact watcher instance is kept with its view because removeTextChangedListener removes
     * only that same instance.
     */
    private TextWatcher commentInputTextChangedWatcher;
    private View commentInputTextChangedView;

    /**
     * findRequiredView and castView throw if the id is missing from source or the view has a
     * different type. The quoted description names the field or method in that error.
     */
    public LeaderboardDetailActivity_ViewBinding(LeaderboardDetailActivity target, View source) {
        // The base binding runs first, so its shared views are bound before the
        // leaderboard-specific ones.
        super(target, source);

        this.target = target;

        target.mContentFrame = Utils.findRequiredViewAsType(source, R.id.fl_detail_container, "field 'mContentFrame'", ViewGroup.class);
        // A single lookup serves both the field and the handler, so the activity's commentButton
        // is the same view that receives the click listener.
        View commentButtonRef = Utils.findRequiredView(source, R.id.ll_comment, "field 'commentButton' and method 'commentButtonClick'");
        target.commentButton = Utils.castView(commentButtonRef, R.id.ll_comment, "field 'commentButton'", LinearLayout.class);
        commentButtonView = commentButtonRef;
        // The debouncing listener ignores a click that arrives before it has re-enabled itself, so
        // a quick double tap reaches commentButtonClick once.
        commentButtonRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.commentButtonClick();
            }
        });
        target.typeTextView = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTextView'", TextView.class);
        target.firstImageView = Utils.findRequiredViewAsType(source, R.id.firstImageView, "field 'firstImageView'", ImageView.class);
        target.secondImageView = Utils.findRequiredViewAsType(source, R.id.secondImageView, "field 'secondImageView'", ImageView.class);
        target.name1stTextView = Utils.findRequiredViewAsType(source, R.id.tv_name_1st_place, "field 'name1stTextView'", TextView.class);
        target.totalRecognition1stTextView = Utils.findRequiredViewAsType(source, R.id.tv_num_of_recognition_1st, "field 'totalRecognition1stTextView'", TextView.class);
        target.name2ndTextView = Utils.findRequiredViewAsType(source, R.id.tv_name_2nd_place, "field 'name2ndTextView'", TextView.class);
        target.totalRecognition2ndTextView = Utils.findRequiredViewAsType(source, R.id.tv_num_of_recognition_2nd, "field 'totalRecognition2ndTextView'", TextView.class);
        // secondFrame and thirdFrame are bound as plain View with no type check, unlike the
        // ImageView and TextView lookups around them.
        target.secondFrame = Utils.findRequiredView(source, R.id.secondFrame, "field 'secondFrame'");
        target.thirdImageView = Utils.findRequiredViewAsType(source, R.id.thirdImageView, "field 'thirdImageView'", ImageView.class);
        target.name3rdTextView = Utils.findRequiredViewAsType(source, R.id.tv_name_3rd_place, "field 'name3rdTextView'", TextView.class);
        target.totalRecognition3rdTextView = Utils.findRequiredViewAsType(source, R.id.tv_num_of_recognition_3rd, "field 'totalRecognition3rdTextView'", TextView.class);
        target.thirdFrame = Utils.findRequiredView(source, R.id.thirdFrame, "field 'thirdFrame'");
        View shareButtonRef = Utils.findRequiredView(source, R.id.ll_share, "field 'shareButton' and method 'shareLink'");
        target.shareButton = Utils.castView(shareButtonRef, R.id.ll_share, "field 'shareButton'", LinearLayout.class);
        shareButtonView = shareButtonRef;
        shareButtonRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.shareLink();
            }
        });
        // The tv_subtitle view lands in periodTextView. The activity refers to it only by the
        // field name.
        target.periodTextView = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'periodTextView'", TextView.class);
        View submitCommentRef = Utils.findRequiredView(source, R.id.submit_comment, "field 'submitComment' and method 'submitCommentClick'");
        target.submitComment = Utils.castView(submitCommentRef, R.id.submit_comment, "field 'submitComment'", Button.class);
        submitCommentView = submitCommentRef;
        submitCommentRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.submitCommentClick();
            }
        });
        target.textViewRepost = Utils.findRequiredViewAsType(source, R.id.textViewRepost, "field 'textViewRepost'", TextView.class);
        // This view is bound only for its click. No activity field receives it, so unbind only has
        // to detach its listener.
        View authorPictureRef = Utils.findRequiredView(source, R.id.author_picture, "method 'authorPictureClick'");
        authorPictureView = authorPictureRef;
        authorPictureRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.authorPictureClick();
            }
        });
        View groupInfoContainerRef = Utils.findRequiredView(source, R.id.group_info_container, "method 'groupClick'");
        groupInfoContainerView = groupInfoContainerRef;
        groupInfoContainerRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.groupClick();
            }
        });
        View totalViewersRef = Utils.findRequiredView(source, R.id.total_viewers, "method 'onTotalViewersClick'");
        totalViewersView = totalViewersRef;
        totalViewersRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTotalViewersClick();
            }
        });
        // comment_input is looked up untyped. The TextView cast below requires the layout's view
        // to be a TextView or a subclass, otherwise it throws ClassCastException.
        View commentInputTextChangedRef = Utils.findRequiredView(source, R.id.comment_input, "method 'commentInputTextChanged'");
        commentInputTextChangedView = commentInputTextChangedRef;
        // Only onTextChanged forwards anything. The activity receives the whole current text after
        // every edit, while the before and after callbacks do nothing.
        commentInputTextChangedWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.commentInputTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) commentInputTextChangedRef).addTextChangedListener(commentInputTextChangedWatcher);
    }

    @Override
    public void unbind() {
        // target is copied to a local and the field is cleared first, so a repeated call throws
        // instead of working on views that were already released.
        LeaderboardDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means the activity cannot reach views of the torn-down layout
        // through this binding.
        target.mContentFrame = null;
        target.commentButton = null;
        target.typeTextView = null;
        target.firstImageView = null;
        target.secondImageView = null;
        target.name1stTextView = null;
        target.totalRecognition1stTextView = null;
        target.name2ndTextView = null;
        target.totalRecognition2ndTextView = null;
        target.secondFrame = null;
        target.thirdImageView = null;
        target.name3rdTextView = null;
        target.totalRecognition3rdTextView = null;
        target.thirdFrame = null;
        target.shareButton = null;
        target.periodTextView = null;
        target.submitComment = null;
        target.textViewRepost = null;

        // The listeners capture the activity, so detaching them stops later clicks or edits from
        // calling into it. The kept views are then dropped as well.
        commentButtonView.setOnClickListener(null);
        commentButtonView = null;
        shareButtonView.setOnClickListener(null);
        shareButtonView = null;
        submitCommentView.setOnClickListener(null);
        submitCommentView = null;
        authorPictureView.setOnClickListener(null);
        authorPictureView = null;
        groupInfoContainerView.setOnClickListener(null);
        groupInfoContainerView = null;
        totalViewersView.setOnClickListener(null);
        totalViewersView = null;
        ((TextView) commentInputTextChangedView).removeTextChangedListener(commentInputTextChangedWatcher);
        commentInputTextChangedWatcher = null;
        commentInputTextChangedView = null;

        // The base unbind runs last, the reverse of the constructor, where the base binding ran
        // first.
        super.unbind();
    }
}
