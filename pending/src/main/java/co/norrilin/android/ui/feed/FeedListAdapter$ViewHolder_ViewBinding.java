package co.norrilin.android.ui.feed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.norrilin.culture.pegadaian.R;

public class FeedListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedListAdapter.ViewHolder target;

  public FeedListAdapter$ViewHolder_ViewBinding(FeedListAdapter.ViewHolder target, View source) {

    this.target = target;

    target.mLabelContainer = Utils.findRequiredViewAsType(source, R.id.label_container, "field 'mLabelContainer'", LinearLayout.class);
    target.mMoreCommentsView = Utils.findRequiredView(source, R.id.more_comments_view, "field 'mMoreCommentsView'");
    target.mCommentsInfo = Utils.findRequiredViewAsType(source, R.id.comments_info, "field 'mCommentsInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabelContainer = null;
    target.mMoreCommentsView = null;
    target.mCommentsInfo = null;
  }
}
