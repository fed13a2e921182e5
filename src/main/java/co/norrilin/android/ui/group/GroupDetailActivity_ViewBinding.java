/*
 * Finds the group page's views in the activity layout and stores them in GroupDetailActivity's
 * fields. Eight of them also get a click listener that calls one of the activity's methods. Each
 * clickable view is also kept in a field of this class, so unbind can remove its listener after
 * nulling the activity's fields. The constructor lets BaseActivity_ViewBinding run first, and
 * unbind calls the parent last.
 */
package co.norrilin.android.ui.group;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.norrilin.android.ui.BaseActivity_ViewBinding;
import co.norrilin.android.ui.widget.FabImageView;
import co.norrilin.culture.pegadaian.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ogaclejapan.arclayout.ArcLayout;

/**
 * Binds the group page's views and its join, cancel, members, close, info and search clicks. unbind
 * clears them again.
 */
public class GroupDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null until the first unbind, which uses it to detect a second call.
   */
  private GroupDetailActivity target;

  /**
   * These eight fields keep the views that got a click listener; the only place they are read is
   * unbind, which removes each listener and nulls the field.
   */
  private View viewgroupdetailjoinbutton;

  private View viewgroupdetailcanceljoinbutton;

  private View viewgroupdetailmembersframe;

  private View viewImageViewClose;

  private View viewImageViewInfoPink;

  private View viewImageViewInfoWhite;

  private View viewImageViewSearch;

  private View viewImageViewSearchPink;

  public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // One local reused by every clickable view: it is looked up, cast into the activity's field,
    // saved in this class's field, then given its listener, in that order.
    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another class, so the activity layout must contain all of these views.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.arcLayout = Utils.findRequiredViewAsType(source, R.id.arc_layout, "field 'arcLayout'", ArcLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.containerSegmentedHr = Utils.findRequiredViewAsType(source, R.id.container_segmented_hr, "field 'containerSegmentedHr'", LinearLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FabImageView.class);
    target.mCoverImageView = Utils.findRequiredViewAsType(source, R.id.group_detail_cover, "field 'mCoverImageView'", ImageView.class);
    target.mGroupDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.group_detail_description, "field 'mGroupDescriptionTextView'", TextView.class);
    target.mGroupLockedFrame = Utils.findRequiredView(source, R.id.group_locked_frame, "field 'mGroupLockedFrame'");
    target.mGroupMembersTextView = Utils.findRequiredViewAsType(source, R.id.group_detail_members, "field 'mGroupMembersTextView'", TextView.class);
    target.mGroupNameTextView = Utils.findRequiredViewAsType(source, R.id.group_detail_name, "field 'mGroupNameTextView'", TextView.class);
    target.mGroupVisibilityTextView = Utils.findRequiredViewAsType(source, R.id.group_detail_visibility, "field 'mGroupVisibilityTextView'", TextView.class);
    target.mMainFrame = Utils.findRequiredView(source, R.id.main_frame, "field 'mMainFrame'");
    target.mMenuFrame = Utils.findRequiredView(source, R.id.menu_frame, "field 'mMenuFrame'");
    target.mReadModeTextView = Utils.findRequiredViewAsType(source, R.id.textread, "field 'mReadModeTextView'", TextView.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.group_detail_tabs, "field 'mTabs'", TabLayout.class);
    target.mTitleGroupNameTextView = Utils.findRequiredViewAsType(source, R.id.textTitleGroupName, "field 'mTitleGroupNameTextView'", TextView.class);
    target.mViewMoreImageView = Utils.findRequiredView(source, R.id.container_segmented_viewmore, "field 'mViewMoreImageView'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.group_detail_pager, "field 'mViewPager'", ViewPager.class);
    // The description names both the field and the click method, so a missing id reports both;
    // castView then checks the class under the field's own description.
    view = Utils.findRequiredView(source, R.id.group_detail_join_button, "field 'mJoinGroupButton' and method 'joinGroup'");
    target.mJoinGroupButton = Utils.castView(view, R.id.group_detail_join_button, "field 'mJoinGroupButton'", Button.class);
    viewgroupdetailjoinbutton = view;
    // DebouncingOnClickListener runs doClick once for a quick double tap, so joinGroup is not
    // called twice by one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.group_detail_cancel_join_button, "field 'mCancelJoinGroupButton' and method 'cancelJoinGroup'");
    target.mCancelJoinGroupButton = Utils.castView(view, R.id.group_detail_cancel_join_button, "field 'mCancelJoinGroupButton'", Button.class);
    viewgroupdetailcanceljoinbutton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelJoinGroup();
      }
    });
    // The members frame is cast to ViewGroup, so any layout class is accepted under this id.
    view = Utils.findRequiredView(source, R.id.group_detail_members_frame, "field 'mMembersFrame' and method 'members'");
    target.mMembersFrame = Utils.castView(view, R.id.group_detail_members_frame, "field 'mMembersFrame'", ViewGroup.class);
    viewgroupdetailmembersframe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.members();
      }
    });
    view = Utils.findRequiredView(source, R.id.ImageViewClose, "field 'mCloseImageView' and method 'close'");
    target.mCloseImageView = Utils.castView(view, R.id.ImageViewClose, "field 'mCloseImageView'", ImageView.class);
    viewImageViewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // Two info icons share groupInfo, so either one opens the same action.
    view = Utils.findRequiredView(source, R.id.ImageViewInfoPink, "field 'mGroupInfoPinkImageView' and method 'groupInfo'");
    target.mGroupInfoPinkImageView = Utils.castView(view, R.id.ImageViewInfoPink, "field 'mGroupInfoPinkImageView'", ImageView.class);
    viewImageViewInfoPink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.groupInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ImageViewInfoWhite, "field 'mGroupInfoWhiteImageView' and method 'groupInfo'");
    target.mGroupInfoWhiteImageView = Utils.castView(view, R.id.ImageViewInfoWhite, "field 'mGroupInfoWhiteImageView'", ImageView.class);
    viewImageViewInfoWhite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.groupInfo();
      }
    });
    // The same pairing for search: both search icons call moveToSearch.
    view = Utils.findRequiredView(source, R.id.ImageViewSearch, "field 'mImageViewSearch' and method 'moveToSearch'");
    target.mImageViewSearch = Utils.castView(view, R.id.ImageViewSearch, "field 'mImageViewSearch'", ImageView.class);
    viewImageViewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.ImageViewSearchPink, "field 'mImageViewSearchPink' and method 'moveToSearch'");
    target.mImageViewSearchPink = Utils.castView(view, R.id.ImageViewSearchPink, "field 'mImageViewSearchPink'", ImageView.class);
    viewImageViewSearchPink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToSearch();
      }
    });
  }

  @Override
  public void unbind() {
    GroupDetailActivity target = this.target;
    // A repeated unbind throws here before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in alphabetical order rather than binding order; keep both lists complete
    // when adding a view.
    target.appBar = null;
    target.arcLayout = null;
    target.collapsingToolbar = null;
    target.containerSegmentedHr = null;
    target.fab = null;
    target.mCancelJoinGroupButton = null;
    target.mCloseImageView = null;
    target.mCoverImageView = null;
    target.mGroupDescriptionTextView = null;
    target.mGroupInfoPinkImageView = null;
    target.mGroupInfoWhiteImageView = null;
    target.mGroupLockedFrame = null;
    target.mGroupMembersTextView = null;
    target.mGroupNameTextView = null;
    target.mGroupVisibilityTextView = null;
    target.mImageViewSearch = null;
    target.mImageViewSearchPink = null;
    target.mJoinGroupButton = null;
    target.mMainFrame = null;
    target.mMembersFrame = null;
    target.mMenuFrame = null;
    target.mReadModeTextView = null;
    target.mTabs = null;
    target.mTitleGroupNameTextView = null;
    target.mViewMoreImageView = null;
    target.mViewPager = null;

    // Each saved view gets a null listener before its field is cleared, so the view no longer
    // holds the anonymous listener and, through it, the activity.
    viewgroupdetailjoinbutton.setOnClickListener(null);
    viewgroupdetailjoinbutton = null;
    viewgroupdetailcanceljoinbutton.setOnClickListener(null);
    viewgroupdetailcanceljoinbutton = null;
    viewgroupdetailmembersframe.setOnClickListener(null);
    viewgroupdetailmembersframe = null;
    viewImageViewClose.setOnClickListener(null);
    viewImageViewClose = null;
    viewImageViewInfoPink.setOnClickListener(null);
    viewImageViewInfoPink = null;
    viewImageViewInfoWhite.setOnClickListener(null);
    viewImageViewInfoWhite = null;
    viewImageViewSearch.setOnClickListener(null);
    viewImageViewSearch = null;
    viewImageViewSearchPink.setOnClickListener(null);
    viewImageViewSearchPink = null;

    // Runs last, once this class's fields and listeners are cleared.
    super.unbind();
  }
}
