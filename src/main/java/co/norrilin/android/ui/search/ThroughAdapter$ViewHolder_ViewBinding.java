/*
 * Binds the label and announcement views of a ThroughAdapter row to its base view holder. The
 * lookups are optional, so a layout without one of these ids leaves that field null instead of
 * failing; code that reads mLabelName, mLabelContainer or imageAnnouncement must allow for null.
 * unbind clears all three, and a second call throws IllegalStateException.
 */
package co.norrilin.android.ui.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.norrilin.android.R;

public class ThroughAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ThroughAdapter.ViewHolder target;

    public ThroughAdapter$ViewHolder_ViewBinding(ThroughAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mLabelName = Utils.findOptionalViewAsType(source, R.id.label_name, "field 'mLabelName'", TextView.class);
        target.mLabelContainer = Utils.findOptionalViewAsType(source, co.norrilin.culture.pegadaian.R.id.label_container, "field 'mLabelContainer'", ViewGroup.class);
        target.imageAnnouncement = Utils.findOptionalViewAsType(source, R.id.image_announcement, "field 'imageAnnouncement'", ImageView.class);
    }

    @Override
    public void unbind() {
        ThroughAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind fail the check above.
        this.target = null;

        target.mLabelName = null;
        target.mLabelContainer = null;
        target.imageAnnouncement = null;
    }
}
