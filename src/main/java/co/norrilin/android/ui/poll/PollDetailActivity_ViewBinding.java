package co.norrilin.android.ui.poll;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.norrilin.android.R;
import co.norrilin.android.ui.post.BaseDetailActivity_ViewBinding;
import co.norrilin.android.ui.widget.PollOptionGroup;

public class PollDetailActivity_ViewBinding extends BaseDetailActivity_ViewBinding {
    private PollDetailActivity target;

    private View mVoteButtonView;
    private View mTotalVotersViewView;
    private View mSendNotificationView;
    private View commentButtonView;
    private View submitCommentView;
    private View shareButtonView;
    private View authorPictureView;
    private View authorNameView;
    private View groupInfoContainerView;
    private View tagWithContainerView;
    private TextWatcher commentInputTextChangedWatcher;
    private View commentInputTextChangedView;

    public PollDetailActivity_ViewBinding(PollDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mQuestion = Utils.findRequiredViewAsType(source, R.id.poll_detail_question, "field 'mQuestion'", TextView.class);
        target.mDueDate = Utils.findRequiredViewAsType(source, R.id.poll_detail_due_date, "field 'mDueDate'", TextView.class);
        target.mNote = Utils.findRequiredViewAsType(source, R.id.poll_detail_note, "field 'mNote'", TextView.class);
        target.mNoteSeparator = Utils.findRequiredView(source, R.id.poll_detail_separator_1, "field 'mNoteSeparator'");
        target.mOptions = Utils.findRequiredViewAsType(source, R.id.poll_detail_options_group, "field 'mOptions'", PollOptionGroup.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.poll_detail_radio_group, "field 'mRadioGroup'", RadioGroup.class);
        View mVoteButtonRef = Utils.findRequiredView(source, R.id.poll_detail_vote_submit, "field 'mVoteButton' and method 'onVoteButtonClick'");
        target.mVoteButton = Utils.castView(mVoteButtonRef, R.id.poll_detail_vote_submit, "field 'mVoteButton'", Button.class);
        mVoteButtonView = mVoteButtonRef;
        mVoteButtonRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onVoteButtonClick();
            }
        });
        View mTotalVotersViewRef = Utils.findRequiredView(source, R.id.poll_detail_total, "field 'mTotalVotersView' and method 'onTotalViewersClick'");
        target.mTotalVotersView = Utils.castView(mTotalVotersViewRef, R.id.poll_detail_total, "field 'mTotalVotersView'", TextView.class);
        mTotalVotersViewView = mTotalVotersViewRef;
        mTotalVotersViewRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTotalViewersClick();
            }
        });
        View mSendNotificationRef = Utils.findRequiredView(source, R.id.poll_detail_send_notification, "field 'mSendNotification' and method 'onSendNotificationClick'");
        target.mSendNotification = Utils.castView(mSendNotificationRef, R.id.poll_detail_send_notification, "field 'mSendNotification'", TextView.class);
        mSendNotificationView = mSendNotificationRef;
        mSendNotificationRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSendNotificationClick();
            }
        });
        target.totalVotersFrame = Utils.findRequiredViewAsType(source, R.id.group_container, "field 'totalVotersFrame'", ViewGroup.class);
        View commentButtonRef = Utils.findRequiredView(source, R.id.comment_button, "field 'commentButton' and method 'commentButtonClick'");
        target.commentButton = Utils.castView(commentButtonRef, R.id.comment_button, "field 'commentButton'", LinearLayout.class);
        commentButtonView = commentButtonRef;
        commentButtonRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.commentButtonClick();
            }
        });
        target.radioOption = Utils.findRequiredViewAsType(source, R.id.poll_detail_toggle_radio_button_1, "field 'radioOption'", RadioButton.class);
        target.ivClockPoll = Utils.findRequiredViewAsType(source, R.id.iv_clock_poll, "field 'ivClockPoll'", ImageView.class);
        View submitCommentRef = Utils.findRequiredView(source, R.id.submit_comment, "field 'submitComment' and method 'submitCommentClick'");
        target.submitComment = Utils.castView(submitCommentRef, R.id.submit_comment, "field 'submitComment'", Button.class);
        submitCommentView = submitCommentRef;
        submitCommentRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.submitCommentClick();
            }
        });
        target.textViewRepost = Utils.findRequiredViewAsType(source, R.id.post_header_text_view_repost, "field 'textViewRepost'", TextView.class);
        View shareButtonRef = Utils.findRequiredView(source, R.id.share_link_container, "field 'shareButton' and method 'shareLink'");
        target.shareButton = Utils.castView(shareButtonRef, R.id.share_link_container, "field 'shareButton'", LinearLayout.class);
        shareButtonView = shareButtonRef;
        shareButtonRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.shareLink();
            }
        });
        View authorPictureRef = Utils.findRequiredView(source, R.id.author_picture, "method 'authorPictureClick'");
        authorPictureView = authorPictureRef;
        authorPictureRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.authorPictureClick();
            }
        });
        View authorNameRef = Utils.findRequiredView(source, R.id.author_name, "method 'authorPictureClick'");
        authorNameView = authorNameRef;
        authorNameRef.setOnClickListener(new DebouncingOnClickListener() {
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
        View tagWithContainerRef = Utils.findRequiredView(source, R.id.tag_with_container, "method 'tagWithContainerClick'");
        tagWithContainerView = tagWithContainerRef;
        tagWithContainerRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.tagWithContainerClick();
            }
        });
        View commentInputTextChangedRef = Utils.findRequiredView(source, R.id.comment_input, "method 'commentInputTextChanged'");
        commentInputTextChangedView = commentInputTextChangedRef;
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
        PollDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mQuestion = null;
        target.mDueDate = null;
        target.mNote = null;
        target.mNoteSeparator = null;
        target.mOptions = null;
        target.mRadioGroup = null;
        target.mVoteButton = null;
        target.mTotalVotersView = null;
        target.mSendNotification = null;
        target.totalVotersFrame = null;
        target.commentButton = null;
        target.radioOption = null;
        target.ivClockPoll = null;
        target.submitComment = null;
        target.textViewRepost = null;
        target.shareButton = null;

        mVoteButtonView.setOnClickListener(null);
        mVoteButtonView = null;
        mTotalVotersViewView.setOnClickListener(null);
        mTotalVotersViewView = null;
        mSendNotificationView.setOnClickListener(null);
        mSendNotificationView = null;
        commentButtonView.setOnClickListener(null);
        commentButtonView = null;
        submitCommentView.setOnClickListener(null);
        submitCommentView = null;
        shareButtonView.setOnClickListener(null);
        shareButtonView = null;
        authorPictureView.setOnClickListener(null);
        authorPictureView = null;
        authorNameView.setOnClickListener(null);
        authorNameView = null;
        groupInfoContainerView.setOnClickListener(null);
        groupInfoContainerView = null;
        tagWithContainerView.setOnClickListener(null);
        tagWithContainerView = null;
        ((TextView) commentInputTextChangedView).removeTextChangedListener(commentInputTextChangedWatcher);
        commentInputTextChangedWatcher = null;
        commentInputTextChangedView = null;

        super.unbind();
    }
}
