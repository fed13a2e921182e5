/*
 * Base binding type for the v2_fragment_video_picker layout. It exposes the CameraView and holds
 * the PicturePickerV2ViewModel that the subclass reads when a button is clicked. Inflation goes
 * through DataBindingUtil, which returns the concrete subclass.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.otaliastudios.cameraview.CameraView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.android.v2.ui.feed.multiplemedia.picturepickerv2.PicturePickerV2ViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_fragment_video_picker layout: the video camera with its
 * record and switch buttons.
 */
public abstract class V2FragmentVideoPickerBinding extends ViewDataBinding {
  public final CameraView camera;

  /**
   * Written only by the subclass's setViewModel. While it is null, both button clicks do nothing.
   */
  protected PicturePickerV2ViewModel mViewModel;

  protected V2FragmentVideoPickerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CameraView camera) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
  }

  /**
   * The subclass stores the model, sets dirty flag 0, notifies observers of property id 1 and
   * requests a rebind.
   */
  public abstract void setViewModel(PicturePickerV2ViewModel viewModel);

  public PicturePickerV2ViewModel getViewModel() {
    return mViewModel;
  }

  public static V2FragmentVideoPickerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2FragmentVideoPickerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The cast relies on this layout resource producing a binding of this type.
    return (V2FragmentVideoPickerBinding)DataBindingUtil.inflate(inflater, R.layout.v2_fragment_video_picker, root, attachToRoot, component);
  }
}
