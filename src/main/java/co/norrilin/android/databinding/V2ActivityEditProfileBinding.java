/*
 * Gives the profile-editing screen a typed handle on its inflated layout. Only the first-name
 * field is a public field here; the other views stay private to the concrete subclass. inflate
 * builds the view tree from R.layout.v2_activity_edit_profile, and an EditProfileViewModel is
 * handed over afterwards through setViewModel, whose effect the subclass defines.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.android.v2.ui.user.editprofile.EditProfileViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_activity_edit_profile layout: the cover and profile pictures and
 * the name and title fields.
 */
public abstract class V2ActivityEditProfileBinding extends ViewDataBinding {
  /**
   * Filled from slot 4 of the mapped bindings; the subclass binds it two ways to the model's first
   * name.
   */
  public final EditText etFirstName;

  protected EditProfileViewModel mViewModel;

  protected V2ActivityEditProfileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etFirstName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFirstName = etFirstName;
  }

  public abstract void setViewModel(EditProfileViewModel viewModel);

  public EditProfileViewModel getViewModel() {
    return mViewModel;
  }

  public static V2ActivityEditProfileBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ActivityEditProfileBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The cast holds because the binding registered for this layout extends this class.
    return (V2ActivityEditProfileBinding)DataBindingUtil.inflate(inflater, R.layout.v2_activity_edit_profile, root, attachToRoot, component);
  }
}
