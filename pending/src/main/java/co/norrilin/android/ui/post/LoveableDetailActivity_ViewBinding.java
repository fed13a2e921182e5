package co.norrilin.android.ui.post;

import android.view.View;

public class LoveableDetailActivity_ViewBinding extends BaseDetailActivity_ViewBinding {
  public LoveableDetailActivity_ViewBinding(LoveableDetailActivity target, View source) {
    super(target, source);
  }
}
