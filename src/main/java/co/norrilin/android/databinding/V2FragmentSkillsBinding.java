/*
 * Declares the typed binding for the v2_fragment_skills layout. It exposes the RecyclerView and
 * inflates the layout through DataBindingUtil, with an optional DataBindingComponent.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_fragment_skills layout: the skills of the profile.
 */
public abstract class V2FragmentSkillsBinding extends ViewDataBinding {
  /**
   * Assigned once from the mapped views. The header TextView stays private to the subclass, so
   * only the list is reachable from callers.
   */
  public final RecyclerView rvSkills;

  protected V2FragmentSkillsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvSkills) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSkills = rvSkills;
  }

  public static V2FragmentSkillsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2FragmentSkillsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // DataBindingUtil picks the implementation registered for this layout id, and the result is
    // cast to this base type.
    return (V2FragmentSkillsBinding)DataBindingUtil.inflate(inflater, R.layout.v2_fragment_skills, root, attachToRoot, component);
  }
}
