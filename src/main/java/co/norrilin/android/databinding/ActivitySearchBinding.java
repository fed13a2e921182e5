/*
 * Declares the three views of the search screen as final fields and supplies inflate methods for
 * the activity_search layout. The concrete binding finds the views and passes them to the
 * constructor, after which callers reach them directly. The two inflate overloads differ only in
 * whether a DataBindingComponent is given.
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
 * This is the base binding for the activity_search layout: the search box, the tabs and the pager
 * of result lists. The layout has no variables.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  /**
   * The query input; because the layout binds no variables, reacting to its text is up to the
   * screen.
   */
  public final EditText editTextSearch;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  protected ActivitySearchBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText editTextSearch, TabLayout tabLayout, ViewPager viewPager) {
    // Passes the observable slot count on; the subclass uses 0 because nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextSearch = editTextSearch;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // With attachToRoot false, a non-null root only provides layout parameters and the caller adds
    // the view itself.
    return (ActivitySearchBinding)DataBindingUtil.inflate(inflater, R.layout.activity_search, root, attachToRoot, component);
  }
}
