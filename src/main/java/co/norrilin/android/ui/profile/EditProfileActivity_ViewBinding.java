/*
 * Wires the profile editor's six text inputs and its two pictures into the activity's fields,
 * after the base binding has bound its own views, and sets a tap handler on each picture. The
 * constructor runs once per view tree. unbind then detaches both tap handlers, nulls every field
 * it set and hands over to the base unbind. A second unbind throws instead of clearing again.
 */
package co.norrilin.android.ui.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.norrilin.android.ui.BaseActivity_ViewBinding;
import co.norrilin.culture.pegadaian.R;

/**
 * Binds the profile form and the taps on the profile and cover pictures. unbind clears them again.
 */
public class EditProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses null to detect bindings that were already
   * cleared.
   */
  private EditProfileActivity target;

  /**
   * Kept only so unbind can remove the listener set on the profile picture.
   */
  private View viewimageeditprofilepic;

  /**
   * Kept only so unbind can remove the listener set on the cover picture.
   */
  private View viewimageeditcoverpic;

  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    // The base binding runs first, so its views are bound before this class adds the profile
    // fields.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the layout lacks the id or the view has
    // another type, so a layout change fails at bind time rather than later.
    target.mFirstNameInput = Utils.findRequiredViewAsType(source, R.id.input_first_name, "field 'mFirstNameInput'", EditText.class);
    target.mLastNameInput = Utils.findRequiredViewAsType(source, R.id.input_last_name, "field 'mLastNameInput'", EditText.class);
    target.mJobTitleInput = Utils.findRequiredViewAsType(source, R.id.input_job, "field 'mJobTitleInput'", EditText.class);
    target.mExtNumberInput = Utils.findRequiredViewAsType(source, R.id.input_ext_number, "field 'mExtNumberInput'", EditText.class);
    target.mPhoneNumberInput = Utils.findRequiredViewAsType(source, R.id.input_number, "field 'mPhoneNumberInput'", EditText.class);
    target.mEmailInput = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'mEmailInput'", EditText.class);
    // One view serves as both the field and the click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.image_edit_profile_pic, "field 'mProfilePicture' and method 'changePhotoClick'");
    target.mProfilePicture = Utils.castView(view, R.id.image_edit_profile_pic, "field 'mProfilePicture'", ImageView.class);
    viewimageeditprofilepic = view;
    // ButterKnife's debouncing listener ignores any tap that arrives before the main thread has
    // run the post that re-enables clicks, so a quick double tap does not call changePhotoClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePhotoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_edit_cover_pic, "field 'mCoverPicture' and method 'changeCoverPhotoClick'");
    target.mCoverPicture = Utils.castView(view, R.id.image_edit_cover_pic, "field 'mCoverPicture'", ImageView.class);
    viewimageeditcoverpic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeCoverPhotoClick();
      }
    });
  }

  @Override
  public void unbind() {
    EditProfileActivity target = this.target;
    // The null target marks a binding that has already been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfilePicture = null;
    target.mCoverPicture = null;
    target.mFirstNameInput = null;
    target.mLastNameInput = null;
    target.mJobTitleInput = null;
    target.mExtNumberInput = null;
    target.mPhoneNumberInput = null;
    target.mEmailInput = null;

    // The anonymous listeners capture the activity, so removing them keeps a view that outlives
    // the activity from holding it.
    viewimageeditprofilepic.setOnClickListener(null);
    viewimageeditprofilepic = null;
    viewimageeditcoverpic.setOnClickListener(null);
    viewimageeditcoverpic = null;

    // The base unbind comes last, after this class has cleared its own fields.
    super.unbind();
  }
}
