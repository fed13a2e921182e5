/*
 * Binds the views of a ThroughAdapter poll row, including the question, options, voter count, due
 * date and vote controls, to its view holder, after the parent binding fills the fields shared
 * with authored rows. Every lookup is required, so a missing id or a view of the wrong type fails
 * when the binding is built. unbind clears these fields and then calls the parent's unbind, and a
 * second call throws IllegalStateException.
 */
package co.norrilin.android.ui.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import co.norrilin.android.R;
import co.norrilin.android.ui.widget.PollOptionGroup;

public class ThroughAdapter$PollViewHolder_ViewBinding extends ThroughAdapter$AuthoredViewHolder_ViewBinding {
    private ThroughAdapter.PollViewHolder target;

    public ThroughAdapter$PollViewHolder_ViewBinding(ThroughAdapter.PollViewHolder target, View source) {
        // The parent binds first, so the authored-row fields exist before the poll fields are set.
        super(target, source);
        this.target = target;

        // Only totalBar is bound as a plain View; every other field here is checked against its
        // declared type.
        target.totalBar = Utils.findRequiredView(source, R.id.total_bar, "field 'totalBar'");
        target.totalComments = Utils.findRequiredViewAsType(source, R.id.total_comments, "field 'totalComments'", TextView.class);
        target.totalViewers = Utils.findRequiredViewAsType(source, R.id.total_viewers, "field 'totalViewers'", TextView.class);
        target.pollTitle = Utils.findRequiredViewAsType(source, R.id.question, "field 'pollTitle'", TextView.class);
        // Only the options id is taken from the pegadaian R class; every other id here comes from
        // co.norrilin.android.R.
        target.mOptions = Utils.findRequiredViewAsType(source, co.norrilin.culture.pegadaian.R.id.options, "field 'mOptions'", PollOptionGroup.class);
        target.mTotalVotersView = Utils.findRequiredViewAsType(source, R.id.total_voters, "field 'mTotalVotersView'", TextView.class);
        target.dueDate = Utils.findRequiredViewAsType(source, R.id.poll_due_date, "field 'dueDate'", TextView.class);
        target.ivClockPoll = Utils.findRequiredViewAsType(source, R.id.iv_clock_poll, "field 'ivClockPoll'", ImageView.class);
        target.totalVotersFrame = Utils.findRequiredViewAsType(source, R.id.frame_total_voters, "field 'totalVotersFrame'", ViewGroup.class);
        // The layout must hold both the PollOptionGroup bound above and this RadioGroup, because
        // both lookups are required.
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_poll, "field 'mRadioGroup'", RadioGroup.class);
        target.mVoteButton = Utils.findRequiredViewAsType(source, R.id.button_vote, "field 'mVoteButton'", Button.class);
    }

    @Override
    public void unbind() {
        ThroughAdapter.PollViewHolder target = this.target;
        // Clearing target first makes a second unbind throw instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.totalBar = null;
        target.totalComments = null;
        target.totalViewers = null;
        target.pollTitle = null;
        target.mOptions = null;
        target.mTotalVotersView = null;
        target.dueDate = null;
        target.ivClockPoll = null;
        target.totalVotersFrame = null;
        target.mRadioGroup = null;
        target.mVoteButton = null;

        // The parent's fields are cleared after this class's own fields.
        super.unbind();
    }
}
