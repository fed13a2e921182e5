/*
 * Exposes the tab strip and the view pager of the learning page layout. The layout has no
 * variables, so the binding carries only these two views. Either inflate overload yields an
 * instance through DataBindingUtil with this layout.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import co.norrilin.culture.pegadaian.R;

import com.google.android.material.tabs.TabLayout;

/**
 * This is the base binding for the v2_fragment_learning_page layout: the tabs of the plan states and
 * the pager of their lists.
 */
public abstract class V2FragmentLearningPageBinding extends ViewDataBinding {
  /**
   * Both view fields are assigned once in the constructor from the inflated layout and never
   * change.
   */
  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  protected V2FragmentLearningPageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public static V2FragmentLearningPageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The caller's component supplies any binding adapter instances used while inflating.
   */
  public static V2FragmentLearningPageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (V2FragmentLearningPageBinding)DataBindingUtil.inflate(inflater, R.layout.v2_fragment_learning_page, root, attachToRoot, component);
  }
}
