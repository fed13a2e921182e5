package co.norrilin.android.ui.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import co.norrilin.android.ui.widget.PollOptionGroup;
import co.norrilin.culture.pegadaian.R;

public class FeedListAdapter$PollViewHolder_ViewBinding extends FeedListAdapter$AuthoredViewHolder_ViewBinding {
  private FeedListAdapter.PollViewHolder target;

  public FeedListAdapter$PollViewHolder_ViewBinding(FeedListAdapter.PollViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.pollTitle = Utils.findRequiredViewAsType(source, R.id.poll_title, "field 'pollTitle'", TextView.class);
    target.dueDate = Utils.findRequiredViewAsType(source, R.id.due_date, "field 'dueDate'", TextView.class);
    target.mOptions = Utils.findRequiredViewAsType(source, R.id.options, "field 'mOptions'", PollOptionGroup.class);
    target.commentButton = Utils.findRequiredViewAsType(source, R.id.comment_button, "field 'commentButton'", LinearLayout.class);
    target.textViewRepost = Utils.findRequiredViewAsType(source, R.id.text_view_repost, "field 'textViewRepost'", TextView.class);
    target.totalComments = Utils.findRequiredViewAsType(source, R.id.total_comments, "field 'totalComments'", TextView.class);
    target.totalViewers = Utils.findRequiredViewAsType(source, R.id.total_viewers, "field 'totalViewers'", TextView.class);
    target.mVoteButton = Utils.findRequiredViewAsType(source, R.id.vote_button, "field 'mVoteButton'", Button.class);
    target.totalVotersFrame = Utils.findRequiredViewAsType(source, R.id.total_voters_frame, "field 'totalVotersFrame'", ViewGroup.class);
    target.mTotalVotersView = Utils.findRequiredViewAsType(source, R.id.total_voters_view, "field 'mTotalVotersView'", TextView.class);
    target.totalBar = Utils.findRequiredView(source, R.id.total_bar, "field 'totalBar'");
    target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", LinearLayout.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.share_button, "field 'shareButton'", LinearLayout.class);
    target.rowFooter = Utils.findRequiredView(source, R.id.row_footer, "field 'rowFooter'");
    target.editedIcon = Utils.findRequiredView(source, R.id.edited_icon, "field 'editedIcon'");
    target.ivClockPoll = Utils.findRequiredViewAsType(source, R.id.iv_clock_poll, "field 'ivClockPoll'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedListAdapter.PollViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.pollTitle = null;
    target.dueDate = null;
    target.mOptions = null;
    target.commentButton = null;
    target.textViewRepost = null;
    target.totalComments = null;
    target.totalViewers = null;
    target.mVoteButton = null;
    target.totalVotersFrame = null;
    target.mTotalVotersView = null;
    target.totalBar = null;
    target.comments = null;
    target.shareButton = null;
    target.rowFooter = null;
    target.editedIcon = null;
    target.ivClockPoll = null;

    super.unbind();
  }
}
