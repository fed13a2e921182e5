/*
 * Wires the views of a thought's detail screen to fields and click handlers on
 * ThoughtDetailActivity through Butter Knife, on top of the bindings the parent binding class sets
 * up. The constructor looks up each view once, assigns the typed fields and attaches listeners
 * that forward to the activity; unbind later reverses every step. Both parts share the stored view
 * references and the text watcher, so unbind must be called after construction and at most once.
 */
package co.norrilin.android.ui.post.thought;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.norrilin.android.R;
import co.norrilin.android.ui.post.LoveableDetailActivity_ViewBinding;
import co.norrilin.android.ui.widget.NewLoveButton;

public class ThoughtDetailActivity_ViewBinding extends LoveableDetailActivity_ViewBinding {
    /**
     * Set to null by unbind and used as its guard against a second call.
     */
    private ThoughtDetailActivity target;

    /**
     * Kept only so unbind can detach the listener from the exact view it was attached to.
     */
    private View submitCommentView;
    private View shareButtonView;
    private View loveButtonView;
    private View authorPictureView;
    private View groupInfoContainerView;
    private View commentButtonView;
    private View totalViewersView;
    private View totalLikesView;
    /**
     * Stored because removeTextChangedListener needs the same watcher instance that was added.
     */
    private TextWatcher commentInputWatcher;
    private View commentInputView;

    public ThoughtDetailActivity_ViewBinding(ThoughtDetailActivity target, View source) {
        // The parent constructor binds the shared views first, so its fields are set before this
        // class adds its own.
        super(target, source);

        this.target = target;

        // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has
        // another type; the quoted description names the field in that error.
        target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
        target.textViewRepost = Utils.findRequiredViewAsType(source, R.id.text_view_repost, "field 'textViewRepost'", TextView.class);
        // One lookup serves both the field and the click handler, so the description names both;
        // castView then checks the type.
        View submitCommentRef = Utils.findRequiredView(source, R.id.submit_comment, "field 'submitComment' and method 'submitCommentClick'");
        target.submitComment = Utils.castView(submitCommentRef, R.id.submit_comment, "field 'submitComment'", Button.class);
        submitCommentView = submitCommentRef;
        // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables, so a
        // fast double tap calls submitCommentClick once.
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
        View loveButtonRef = Utils.findRequiredView(source, R.id.love_button, "field 'loveButton' and method 'loveButtonClick'");
        target.loveButton = Utils.castView(loveButtonRef, R.id.love_button, "field 'loveButton'", NewLoveButton.class);
        loveButtonView = loveButtonRef;
        loveButtonRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.loveButtonClick();
            }
        });
        // This view gets a click handler only; no activity field receives it, so the local
        // reference is the only handle unbind has.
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
        View totalLikesRef = Utils.findRequiredView(source, R.id.total_loves, "method 'onTotalLikesClick'");
        totalLikesView = totalLikesRef;
        totalLikesRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTotalLikesClick();
            }
        });
        View commentInputRef = Utils.findRequiredView(source, R.id.comment_input, "method 'commentInputTextChanged'");
        commentInputView = commentInputRef;
        // Only onTextChanged forwards to the activity, passing the current text; the before and
        // after callbacks stay empty.
        commentInputWatcher = new TextWatcher() {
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
        ((TextView) commentInputRef).addTextChangedListener(commentInputWatcher);
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling the field first makes any later unbind throw instead of
        // clearing already cleared references.
        ThoughtDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the activity stops holding views after its layout is gone.
        target.mText = null;
        target.textViewRepost = null;
        target.submitComment = null;
        target.shareButton = null;
        target.loveButton = null;

        // Each listener is removed before its reference is dropped, because the anonymous
        // listeners hold the activity and would keep it reachable from the views.
        submitCommentView.setOnClickListener(null);
        submitCommentView = null;
        shareButtonView.setOnClickListener(null);
        shareButtonView = null;
        loveButtonView.setOnClickListener(null);
        loveButtonView = null;
        authorPictureView.setOnClickListener(null);
        authorPictureView = null;
        groupInfoContainerView.setOnClickListener(null);
        groupInfoContainerView = null;
        commentButtonView.setOnClickListener(null);
        commentButtonView = null;
        totalViewersView.setOnClickListener(null);
        totalViewersView = null;
        totalLikesView.setOnClickListener(null);
        totalLikesView = null;
        ((TextView) commentInputView).removeTextChangedListener(commentInputWatcher);
        commentInputWatcher = null;
        commentInputView = null;

        // The parent unbinds last, after this class has cleared its own fields and listeners.
        super.unbind();
    }
}
