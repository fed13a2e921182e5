package co.norrilin.android.ui.skill;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import co.norrilin.android.R;
import co.norrilin.android.ui.BaseActivity_ViewBinding;

public class SelectValueActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectValueActivity target;

  public SelectValueActivity_ViewBinding(SelectValueActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'textViewMessage'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textViewTitle'", TextView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.layout_empty, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    SelectValueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mProgressBar = null;
    target.textViewMessage = null;
    target.textViewTitle = null;
    target.emptyView = null;

    super.unbind();
  }
}
