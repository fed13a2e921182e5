/*
 * Binds the views of a ThroughAdapter feeling row to the fields of its view holder, after the
 * parent binding fills the fields shared with authored rows. Every lookup is required, so a layout
 * that lacks one of these ids, or holds a view of the wrong type, fails in the constructor rather
 * than later. unbind clears this class's fields and then the parent's, and a second call throws
 * IllegalStateException.
 */
package co.norrilin.android.ui.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import co.norrilin.culture.pegadaian.R;

public class ThroughAdapter$FeelingViewHolder_ViewBinding extends ThroughAdapter$AuthoredViewHolder_ViewBinding {
    private ThroughAdapter.FeelingViewHolder target;

    public ThroughAdapter$FeelingViewHolder_ViewBinding(ThroughAdapter.FeelingViewHolder target, View source) {
        // The parent binds first, so the shared authored-row fields are set before the
        // feeling-specific ones.
        super(target, source);
        this.target = target;

        // Ids come from both the pegadaian R class and co.norrilin.android.R. Each id must exist in
        // the class it is taken from.
        target.container = Utils.findRequiredView(source, R.id.feeling_header, "field 'container'");
        target.sticker = Utils.findRequiredViewAsType(source, co.norrilin.android.R.id.feeling_icon, "field 'sticker'", ImageView.class);
        target.feelingName = Utils.findRequiredViewAsType(source, co.norrilin.android.R.id.feeling_name, "field 'feelingName'", TextView.class);
        target.reasonText = Utils.findRequiredViewAsType(source, co.norrilin.android.R.id.reason_text, "field 'reasonText'", TextView.class);
        // totalBar is looked up as a plain View with no type check, unlike the typed lookups
        // around it.
        target.totalBar = Utils.findRequiredView(source, co.norrilin.android.R.id.total_bar, "field 'totalBar'");
        target.totalComments = Utils.findRequiredViewAsType(source, co.norrilin.android.R.id.total_comments, "field 'totalComments'", TextView.class);
        target.totalViewers = Utils.findRequiredViewAsType(source, co.norrilin.android.R.id.total_viewers, "field 'totalViewers'", TextView.class);
        target.tapToShareFeelingContainer = Utils.findRequiredViewAsType(source, co.norrilin.android.R.id.tap_to_share_feeling_container, "field 'tapToShareFeelingContainer'", ViewGroup.class);
        target.tapToShareFeelingButton = Utils.findRequiredViewAsType(source, co.norrilin.android.R.id.tap_to_share_feeling, "field 'tapToShareFeelingButton'", Button.class);
    }

    @Override
    public void unbind() {
        // target is nulled before the fields are cleared, so any later unbind call fails the check
        // above.
        ThroughAdapter.FeelingViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.sticker = null;
        target.feelingName = null;
        target.reasonText = null;
        target.totalBar = null;
        target.totalComments = null;
        target.totalViewers = null;
        target.tapToShareFeelingContainer = null;
        target.tapToShareFeelingButton = null;

        // The parent's fields are cleared last, which reverses the order used in the constructor.
        super.unbind();
    }
}
