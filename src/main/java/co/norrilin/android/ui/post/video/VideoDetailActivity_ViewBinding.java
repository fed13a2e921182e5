/*
 * Connects the video post detail layout to VideoDetailActivity, after the loveable base binding
 * has bound its share of the views. The constructor resolves the picture, caption, play icon,
 * love, submit and share buttons and the repost text into activity fields. It attaches debounced
 * click listeners for those and for the author picture, group info, video area, comment button and
 * the viewer and love totals, plus a watcher that reports comment input edits. unbind clears the
 * fields, detaches each listener through the views kept here, and finally calls the base unbind;
 * the target field guards against a second call.
 */
package co.norrilin.android.ui.post.video;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.norrilin.android.R;
import co.norrilin.android.ui.post.LoveableDetailActivity_ViewBinding;
import co.norrilin.android.ui.widget.NewLoveButton;

public class VideoDetailActivity_ViewBinding extends LoveableDetailActivity_ViewBinding {
    /**
     * Holds the activity only between construction and unbind. unbind throws when it is already
     * null.
     */
    private VideoDetailActivity target;

    /**
     * These views are retained only so their listeners can be removed in unbind. They are separate
     * from the activity's fields.
     */
    private View loveButtonView;
    private View submitCommentView;
    private View shareButtonView;
    private View authorPictureView;
    private View groupInfoContainerView;
    private View videoContainerView;
    private View commentButtonView;
    private View totalViewersView;
    private View totalLovesView;
    /**
     * Kept because removing a TextWatcher requires the very instance that was registered.
     */
    private TextWatcher commentInputTextChangedWatcher;
    private View commentInputTextChangedView;

    public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
        // The base constructor binds first. The lookups below add the video-specific views.
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is absent or the view has another type. The quoted
        // description names the field in the message.
        target.mPicture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'mPicture'", ImageView.class);
        target.mCaption = Utils.findRequiredViewAsType(source, R.id.caption, "field 'mCaption'", TextView.class);
        // mPlayButton is bound without a listener here. Video clicks go through video_container
        // instead.
        target.mPlayButton = Utils.findRequiredViewAsType(source, R.id.play_button, "field 'mPlayButton'", ImageView.class);
        // A single lookup gives both the typed loveButton field and the view that receives
        // loveButtonClick.
        View loveButtonRef = Utils.findRequiredView(source, R.id.love_button, "field 'loveButton' and method 'loveButtonClick'");
        target.loveButton = Utils.castView(loveButtonRef, R.id.love_button, "field 'loveButton'", NewLoveButton.class);
        loveButtonView = loveButtonRef;
        // The debouncing listener drops a click that arrives before it has reset, so a rapid
        // double tap runs loveButtonClick once.
        loveButtonRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.loveButtonClick();
            }
        });
        View submitCommentRef = Utils.findRequiredView(source, R.id.submit_comment, "field 'submitComment' and method 'submitCommentClick'");
        target.submitComment = Utils.castView(submitCommentRef, R.id.submit_comment, "field 'submitComment'", Button.class);
        submitCommentView = submitCommentRef;
        submitCommentRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.submitCommentClick();
            }
        });
        View shareButtonRef = Utils.findRequiredView(source, R.id.share_button, "field 'shareButton' and method 'shareLink'");
        target.shareButton = Utils.castView(shareButtonRef, R.id.share_button, "field 'shareButton'", LinearLayout.class);
        shareButtonView = shareButtonRef;
        shareButtonRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.shareLink();
            }
        });
        target.textViewRepost = Utils.findRequiredViewAsType(source, R.id.text_view_repost, "field 'textViewRepost'", TextView.class);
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
        // video_container is bound only for clicks and has no activity field.
        View videoContainerRef = Utils.findRequiredView(source, R.id.video_container, "method 'videoClick'");
        videoContainerView = videoContainerRef;
        videoContainerRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // This is the one handler in this binding that receives the clicked view.
                // videoClick gets the container itself.
                target.videoClick(clickedView);
            }
        });
        // comment_button only dispatches commentButtonClick. No field holds it, so unbind only
        // detaches its listener.
        View commentButtonRef = Utils.findRequiredView(source, R.id.comment_button, "method 'commentButtonClick'");
        commentButtonView = commentButtonRef;
        commentButtonRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.commentButtonClick();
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
        // The total_loves id is routed to onTotalLikesClick, a method name that does not follow
        // the id.
        View totalLovesRef = Utils.findRequiredView(source, R.id.total_loves, "method 'onTotalLikesClick'");
        totalLovesView = totalLovesRef;
        totalLovesRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTotalLikesClick();
            }
        });
        // The untyped view is cast to TextView when the watcher is added, so comment_input must be
        // a TextView or a subclass, or a ClassCastException follows.
        View commentInputTextChangedRef = Utils.findRequiredView(source, R.id.comment_input, "method 'commentInputTextChanged'");
        commentInputTextChangedView = commentInputTextChangedRef;
        // Every edit passes the full current text to commentInputTextChanged. The before and after
        // hooks do nothing.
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
        // The target is cleared before anything else is undone, so a second call fails fast with
        // IllegalStateException.
        VideoDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the seven fields assigned in the constructor are nulled. Views bound just for
        // events have no activity field.
        target.mPicture = null;
        target.mCaption = null;
        target.mPlayButton = null;
        target.loveButton = null;
        target.submitComment = null;
        target.shareButton = null;
        target.textViewRepost = null;

        // Each listener captured the activity, so detaching it stops taps and edits from reaching
        // the activity after unbind. The kept reference is then dropped.
        loveButtonView.setOnClickListener(null);
        loveButtonView = null;
        submitCommentView.setOnClickListener(null);
        submitCommentView = null;
        shareButtonView.setOnClickListener(null);
        shareButtonView = null;
        authorPictureView.setOnClickListener(null);
        authorPictureView = null;
        groupInfoContainerView.setOnClickListener(null);
        groupInfoContainerView = null;
        videoContainerView.setOnClickListener(null);
        videoContainerView = null;
        commentButtonView.setOnClickListener(null);
        commentButtonView = null;
        totalViewersView.setOnClickListener(null);
        totalViewersView = null;
        totalLovesView.setOnClickListener(null);
        totalLovesView = null;
        ((TextView) commentInputTextChangedView).removeTextChangedListener(commentInputTextChangedWatcher);
        commentInputTextChangedWatcher = null;
        commentInputTextChangedView = null;

        // The base unbind comes last, undoing the base bindings after this class has cleared its
        // own.
        super.unbind();
    }
}
