/*
 * Exposes the three views of the recognition target screen as final fields, which the subclass
 * constructor sets once. Its inflate methods hand the activity_recognition_target layout to
 * DataBindingUtil. No view model or variable slot is declared, so all content comes from code that
 * uses these fields.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import co.norrilin.culture.pegadaian.R;

import com.google.android.material.tabs.TabLayout;

/**
 * This is the base binding for the activity_recognition_target layout: the search box, the tabs and their pager.
 */
public abstract class ActivityRecognitionTargetBinding extends ViewDataBinding {
  public final EditText editTextSearch;

  public final TabLayout tabLayout;

  /**
   * Nothing here links the pager to tabLayout; any pairing is done by code that uses these fields.
   */
  public final ViewPager tabViewpager;

  protected ActivityRecognitionTargetBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText editTextSearch, TabLayout tabLayout, ViewPager tabViewpager) {
    // _localFieldCount is the number of observable slots the superclass reserves; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextSearch = editTextSearch;
    this.tabLayout = tabLayout;
    this.tabViewpager = tabViewpager;
  }

  public static ActivityRecognitionTargetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRecognitionTargetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (ActivityRecognitionTargetBinding)DataBindingUtil.inflate(inflater, R.layout.activity_recognition_target, root, attachToRoot, component);
  }
}
