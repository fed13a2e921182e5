/*
 * Declares the views of the post composer screen that code can reach by field, plus a slot for the
 * PostComposerViewModel. The concrete binding fills every view field once through the constructor
 * and implements setViewModel. The static inflate methods pass the activity_post_composer_v2
 * layout to DataBindingUtil, either with a DataBindingComponent the caller supplies or with the
 * default one.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.norrilin.android.v2.ui.feed.composer.PostComposerViewModel;
import co.norrilin.android.v2.widget.WrapContentViewPager;
import co.norrilin.culture.pegadaian.R;

import com.linkedin.android.spyglass.ui.MentionsEditText;

import me.relex.circleindicator.CircleIndicator;

/**
 * This is the base binding for the activity_post_composer_v2 layout: the views the composer
 * screen and the subclass reach by field, and the view model field used by the subclass.
 */
public abstract class ActivityPostComposerV2Binding extends ViewDataBinding {
  public final CircleIndicator indicator;

  public final RecyclerView listSuggestion;

  public final ImageView image;

  /**
   * Typed as the library's MentionsEditText rather than a plain EditText, so the screen can use
   * its mention features on the post text.
   */
  public final MentionsEditText post;

  public final ProgressBar progressCompress;

  public final TextView attachmentDisplayNameText;

  /**
   * Typed as a plain View, so callers must cast it before using any toolbar-specific API.
   */
  public final View toolbar;

  public final VideoView videoView;

  public final WrapContentViewPager vpSlider;

  /**
   * Holds whatever setViewModel last stored; this class has no getter, so subclasses and classes
   * in this package read the field directly.
   */
  protected PostComposerViewModel mViewModel;

  protected ActivityPostComposerV2Binding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CircleIndicator indicator, RecyclerView listSuggestion, ImageView image,
      MentionsEditText post, ProgressBar progressCompress, TextView attachmentDisplayNameText,
      View toolbar, VideoView videoView, WrapContentViewPager vpSlider) {
    // Every view field is final, so each is assigned only here and stays the same for the life of
    // the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.listSuggestion = listSuggestion;
    this.image = image;
    this.post = post;
    this.progressCompress = progressCompress;
    this.attachmentDisplayNameText = attachmentDisplayNameText;
    this.toolbar = toolbar;
    this.videoView = videoView;
    this.vpSlider = vpSlider;
  }

  public abstract void setViewModel(PostComposerViewModel viewModel);

  /**
   * Uses DataBindingUtil's default component and otherwise behaves like the four-argument
   * overload.
   */
  public static ActivityPostComposerV2Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPostComposerV2Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // attachToRoot follows LayoutInflater: when true the view is added to root, and when false
    // root only supplies layout parameters.
    return (ActivityPostComposerV2Binding)DataBindingUtil.inflate(inflater, R.layout.activity_post_composer_v2, root, attachToRoot, component);
  }
}
