/*
 * Finds each of GeneralFeedActivity's bound views by id in the given root view and stores it in
 * the matching field, then clears those fields on unbind. Every lookup is required, so a missing
 * id or a view of the wrong class makes binding fail with an error that names the field.
 */
package co.norrilin.android.ui.feed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import co.norrilin.android.ui.BaseActivity_ViewBinding;
import co.norrilin.android.ui.widget.FabImageView;
import co.norrilin.culture.pegadaian.R;

import com.google.android.material.tabs.TabLayout;
import com.ogaclejapan.arclayout.ArcLayout;

public class GeneralFeedActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GeneralFeedActivity target;

  public GeneralFeedActivity_ViewBinding(GeneralFeedActivity target, View source) {
    // The base binding runs first, so inherited views are bound before this class's fields.
    super(target, source);

    this.target = target;

    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabs'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, co.norrilin.android.R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mMenuFrame = Utils.findRequiredView(source, R.id.frame_menu, "field 'mMenuFrame'");
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FabImageView.class);
    target.arcLayout = Utils.findRequiredViewAsType(source, R.id.arc_layout, "field 'arcLayout'", ArcLayout.class);
    target.containerSegmentedHr = Utils.findRequiredViewAsType(source, R.id.container_segmented_hr, "field 'containerSegmentedHr'", LinearLayout.class);
    target.buttonAdmin = Utils.findRequiredViewAsType(source, co.norrilin.android.R.id.button_admin, "field 'buttonAdmin'", TextView.class);
    target.buttonPersonal = Utils.findRequiredViewAsType(source, co.norrilin.android.R.id.button_personal, "field 'buttonPersonal'", TextView.class);
  }

  @Override
  public void unbind() {
    GeneralFeedActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabs = null;
    target.mViewPager = null;
    target.mMenuFrame = null;
    target.fab = null;
    target.arcLayout = null;
    target.containerSegmentedHr = null;
    target.buttonAdmin = null;
    target.buttonPersonal = null;

    // The base fields are released only after this class's own fields are nulled.
    super.unbind();
  }
}
