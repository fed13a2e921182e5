/*
 * Abstract binding for the media picker layout. It exposes the folder Spinner, the TabLayout and
 * the ViewPager as final public fields and holds the MultipleMediaPickerV2ViewModel. Instances
 * come from inflate, where the shorter overload supplies DataBindingUtil's default component. The
 * result of DataBindingUtil.inflate is cast to this type.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.android.v2.ui.feed.multiplemedia.MultipleMediaPickerV2ViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the activity_multiple_media_picker_v2 layout: the gallery folder
 * list, the pages and their tabs.
 */
public abstract class ActivityMultipleMediaPickerV2Binding extends ViewDataBinding {
  public final Spinner directory;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  /**
   * Protected so the subclass's setViewModel can assign it.
   */
  protected MultipleMediaPickerV2ViewModel mViewModel;

  /**
   * Takes the views in the order directory, tabLayout, viewPager; the subclass passes them from
   * mapBindings slots 1, 2 and 3.
   */
  protected ActivityMultipleMediaPickerV2Binding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Spinner directory, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.directory = directory;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(MultipleMediaPickerV2ViewModel viewModel);

  public MultipleMediaPickerV2ViewModel getViewModel() {
    // Returns the reference last passed to setViewModel, or null before that.
    return mViewModel;
  }

  public static ActivityMultipleMediaPickerV2Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMultipleMediaPickerV2Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (ActivityMultipleMediaPickerV2Binding)DataBindingUtil.inflate(inflater, R.layout.activity_multiple_media_picker_v2, root, attachToRoot, component);
  }
}
