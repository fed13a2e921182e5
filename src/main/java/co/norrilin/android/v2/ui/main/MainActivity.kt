/*
 * Hosts the app's main screen: it picks a starting tab from launch extras, swaps one fragment per
 * tab into flContent, and runs a fan-out action menu whose arc items launch the post composers.
 * The view model drives it through the navigator interface, which onCreate registers before any
 * refresh call. Results come back through setNotificationCount, showAboutUs, showFabItems and
 * showSharePayload. A dropdown under the toolbar title shows the organisation's description and
 * logo and is toggled by openMore. title, sharePayload and aboutUsViewModel are the state kept
 * between those callbacks.
 */
package co.norrilin.android.v2.ui.main

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import co.norrilin.android.BR
import co.norrilin.android.R
import co.norrilin.android.analytics.AnalyticProvider
import co.norrilin.android.databinding.ItemMainFabBinding
import co.norrilin.android.databinding.V2ActivityMainBinding
import co.norrilin.android.model.datamodel.AboutUsDataModel
import co.norrilin.android.model.datamodel.FabModel
import co.norrilin.android.provider.StringProvider
import co.norrilin.android.ui.aboutus.AboutUsActivity
import co.norrilin.android.ui.appreciation.RecognitionDetailActivity
import co.norrilin.android.ui.appreciation.RecognitionGroupDetailActivity
import co.norrilin.android.ui.feed.GeneralFeedActivity
import co.norrilin.android.ui.feeling.FeelingDetailActivity
import co.norrilin.android.ui.group.GroupDetailActivity
import co.norrilin.android.ui.poll.PollDetailActivity
import co.norrilin.android.ui.post.file.FileDetailActivity
import co.norrilin.android.ui.post.leaderboard.LeaderboardDetailActivity
import co.norrilin.android.ui.post.link.LinkDetailActivity
import co.norrilin.android.ui.post.multiplephoto.MultiplePhotoDetailActivity
import co.norrilin.android.ui.post.photo.PhotoDetailActivity
import co.norrilin.android.ui.post.thought.ThoughtDetailActivity
import co.norrilin.android.ui.post.video.VideoDetailActivity
import co.norrilin.android.ui.selection.SelectGroupForRecognitionActivity
import co.norrilin.android.ui.widget.FabImageView
import co.norrilin.android.ui.widget.pager.ScrollableFragmentListener
import co.norrilin.android.ui.widget.pager.ScrollableListener
import co.norrilin.android.util.AnimatorUtils
import co.norrilin.android.util.ColorUtil
import co.norrilin.android.util.Prefs
import co.norrilin.android.v2.data.model.share.SharePayload
import co.norrilin.android.v2.ui.base.BaseActivity
import co.norrilin.android.v2.ui.feed.composer.PostComposerV2Activity
import co.norrilin.android.v2.ui.feed.dialogjoingroup.DialogFragment
import co.norrilin.android.v2.ui.feed.multiplemedia.MultipleMediaPickerV2Activity
import co.norrilin.android.v2.ui.feeling.feelingtype.FeelingTypeActivity
import co.norrilin.android.v2.ui.home.HomeFragment
import co.norrilin.android.v2.ui.learning.LearningPageFragment
import co.norrilin.android.v2.ui.listactivities.ListActivitiesFragment
import co.norrilin.android.v2.ui.listcolleagues.ListColleaguesFragment
import co.norrilin.android.v2.ui.poll.CreatePollV2Activity
import co.norrilin.android.v2.ui.user.profile.UserProfileV2Activity
import co.norrilin.android.v2.ui.user.profile.UserProfileV2Fragment
import co.norrilin.android.v2.util.ActivityUtil
import co.norrilin.android.v2.util.PrefShareUtil
import co.norrilin.android.v2.util.ViewUtils
import co.norrilin.android.viewmodel.AboutUsViewModel

import com.ogaclejapan.arclayout.ArcLayout
import com.squareup.picasso.Picasso

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import javax.inject.Inject

import kotlinx.android.synthetic.main.v2_activity_main.*

class MainActivity : BaseActivity<V2ActivityMainBinding, MainViewModel>(), ScrollableFragmentListener,
    DialogFragment.Callback, ListColleaguesFragment.Callback,
    MainNavigator, HasSupportFragmentInjector {

    // Injected view model; onCreate registers this activity as its navigator, so the fab item
    // clicks routed through viewModel.navigator come back to the open* methods below.
    @Inject
    override lateinit var viewModel: MainViewModel
    // Handed out by supportFragmentInjector so the fragments shown in flContent can be injected.
    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>
    // Built by setupPermissionDialog during onCreate; being lateinit, any use before that throws
    // UninitializedPropertyAccessException.
    private lateinit var galleryPermissionDialog: AlertDialog
    // Set by showJoinGroupPrompt and read by onJoinGroupConfirmed; while it is null a confirmation
    // does nothing.
    private var sharePayload: SharePayload? = null
    // Holds a default instance until the view model supplies one through showAboutUsViewModel;
    // openAboutUs passes whichever instance is current.
    private var aboutUsViewModel = AboutUsViewModel()
    // Starts as the translated "Home" and is replaced by the organisation name in showAboutUs;
    // only tab 0 puts it on the action bar.
    private var title = StringProvider.getInstance().translate("Home")

    override val bindingVariableId = BR.viewModel

    override val layoutId = co.norrilin.culture.pegadaian.R.layout.v2_activity_main

    // Returns the injected dispatcher that fragment injection asks this activity for.
    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentDispatchingAndroidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before refreshAboutUs and refreshUnseenCount, since their results are
        // delivered through the navigator.
        viewModel.setNavigator(this)

        setupWindow(0)

        setSupportActionBar(toolbar_real)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            // The action bar never draws its own title; showTitle copies it into text_view_title
            // instead.
            setDisplayShowTitleEnabled(false)
            setTitle(this@MainActivity.title)
        }

        // The fab listener and the permission dialog are set up before any tab is shown or any
        // menu item can be clicked.
        setupFab()
        setupPermissionDialog()
        // Results arrive later through showAboutUs, showAboutUsViewModel and setNotificationCount.
        viewModel.refreshAboutUs()
        viewModel.refreshUnseenCount()
        ColorUtil.applyThemeColor(text_view_notif_activity)
        // The notification flag is checked before the mission flag, and only the default branch
        // reads the share token. For example, an intent from newIntentWithToken carries just
        // "token", so it opens tab 0 and hands the token to handleShareToken. A token sent
        // together with either flag is ignored.
        when {
            intent.extras != null && intent.extras!!.getBoolean("EXTRA_TO_NOTIFICATION", false) -> {
                showTab(2)
                AnalyticProvider.logEvent("notification")
            }
            intent.extras!=null && intent.extras!!.getBoolean("EXTRA_TO_MISSION", false) -> {
                showTab(1)
            }
            else -> {
                showTab(0)
                AnalyticProvider.logEvent("direct")
                intent.extras?.getString("token")?.let {
                    viewModel.handleShareToken(it)
                }
            }
        }
    }

    // An open fab menu is closed first; only a second back press (menu already closed) finishes
    // the activity.
    override fun onBackPressed() {
        if (fab.isOpen()) {
            hideFabMenu(null)
            fab.toggle(true)
        } else
            finish()
    }

    override fun openUserProfile(userId: Int) {
        startActivity(UserProfileV2Activity.newIntent(this, userId))
    }

    // Maps tab index 0 to 5 to a fresh fragment and a translated title. Any other index only sets
    // the observable. Only tab 0 gets a clickable title, which opens the about-us dropdown through
    // the arrow.
    private fun showTab(index: Int) {
        viewModel.unreadCountObservable.set(index)
        when (index) {
            0 -> {
                supportActionBar?.title = title
                ActivityUtil.showFragment(R.id.flContent, supportFragmentManager, HomeFragment.newInstance())
                updateTitleState(true)
            }
            1 -> {
                supportActionBar?.title = StringProvider.getInstance().translate("My Learning Plan")
                ActivityUtil.showFragment(R.id.flContent, supportFragmentManager, LearningPageFragment.newInstance())
                updateTitleState(false)
            }
            2 -> {
                supportActionBar?.title = StringProvider.getInstance().translate("Activities")
                ActivityUtil.showFragment(R.id.flContent, supportFragmentManager, ListActivitiesFragment.newInstance())
                updateTitleState(false)
            }
            3 -> {
                supportActionBar?.title = StringProvider.getInstance().translate("Leaderboard")
                ActivityUtil.showFragment(R.id.flContent, supportFragmentManager, LearningPageFragment.newInstance())
                updateTitleState(false)
            }
            4 -> {
                // The callback is attached before the fragment is shown, so its callbacks reach
                // this activity.
                val fragment = ListColleaguesFragment.newInstance()
                fragment.setCallback(this)
                supportActionBar?.title = StringProvider.getInstance().translate("Colleagues")
                ActivityUtil.showFragment(R.id.flContent, supportFragmentManager, fragment)
                updateTitleState(false)
            }
            5 -> {
                supportActionBar?.title = StringProvider.getInstance().translate("MoreProfileButtonTitle")
                // Shows the signed-in user's own profile, using the user id from the view model's
                // data manager and MainViewModel.ORIGIN.
                ActivityUtil.showFragment(R.id.flContent, supportFragmentManager, UserProfileV2Fragment.newInstance(MainViewModel.ORIGIN, viewModel.dataManager.userId))
                updateTitleState(false)
            }
        }
    }

    // Refreshes the visible title, then enables or disables the title and the arrow together. The
    // arrow tint comes from the "primaryColor" preference, falling back to the bundled
    // primary_color resource. Color.parseColor throws IllegalArgumentException if the stored
    // string is not a colour.
    private fun updateTitleState(isClickable: Boolean) {
        showTitle()
        title_container.isClickable = isClickable
        // The synthetic view property can be null, so the toolbar is guarded before use.
        if (toolbar_real != null) {
            toolbar_real.isClickable = isClickable
        }
        image_action_title.visibility = if (isClickable) View.VISIBLE else View.GONE
        image_action_title.setColorFilter(Color.parseColor(Prefs.getString("primaryColor", getString(co.norrilin.culture.pegadaian.R.string.primary_color))))
    }

    /**
     * The action bar does not draw its title (see onCreate): the title view beside the arrow shows
     * it. The action bar hands its title out only while it would draw it.
     */
    private fun showTitle() {
        supportActionBar?.setDisplayShowTitleEnabled(true)
        text_view_title.text = supportActionBar?.title
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    // A count of zero also clears every notification this app has posted, so the badge and the
    // status bar agree.
    override fun setNotificationCount(count: Int) {
        if (count == 0) {
            clearNotifications()
            text_view_notif_activity.visibility = View.GONE
        } else {
            text_view_notif_activity.visibility = View.VISIBLE
            text_view_notif_activity.text = count.toString()
        }
    }

    // cancelAll removes all of this app's notifications, not just one.
    private fun clearNotifications() {
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
    }

    // Called by the view model or fragments through the navigator; it behaves the same as the
    // internal showTab.
    override fun selectTab(index: Int) {
        showTab(index)

    }

    // Works because PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1: the sum is 0 only when
    // all three are granted. For example, with storage granted and camera denied the sum is 0 + 0
    // - 1 = -1, so the picker is not opened.
    private fun openMediaPicker() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) +
            ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) +
            ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED) {
            // At least one of the storage or camera permissions is missing.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                || ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {
                // When any of the three needs a rationale, the dialog is shown first; its OK
                // button then calls requestPermissionsNow.
                showGalleryPermissionDialog()
            } else {
                requestPermissionsNow()
            }
        } else {
            // Reached only when all three permissions are already granted; the picker starts with
            // no preselection and both flags false.
            startActivity(MultipleMediaPickerV2Activity.createIntent(this, null, false, false))
        }
    }

    // Asks for four permissions in one system prompt, including RECORD_AUDIO, which is not part of
    // the check above. 1000 is the request code that identifies this request in the permission
    // result callback.
    private fun requestPermissionsNow() {
        ActivityCompat.requestPermissions(this,
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA), 1000)
    }

    private fun showGalleryPermissionDialog() {
        // Keeps repeated taps from stacking the same dialog.
        if (!galleryPermissionDialog.isShowing) {
            galleryPermissionDialog.show()
        }
    }

    private fun setupPermissionDialog() {
        // The dialog has an empty title. OK triggers requestPermissionsNow and Cancel has no
        // action.
        galleryPermissionDialog = ViewUtils.createDialog(this, "",
            StringProvider.getInstance().translate("Media permissions are needed write to external storage"),
            false,
            StringProvider.getInstance().translate("OK"),
            Runnable { requestPermissionsNow() },
            StringProvider.getInstance().translate("Cancel"),
            null)
    }

    // Flips the fab back and closes the menu first. The launch runs only after the hide animation
    // ends, so the new screen never opens over a half-closed menu.
    override fun openPostComposer(isMedia: Boolean) {

        fab.toggle(true)
        hideFabMenu(Runnable {
            if (isMedia) {
                openMediaPicker()
            } else {
                startActivity(PostComposerV2Activity.createIntent(this, null, null, null, null, null, null, videoUri = null))
            }
        })
    }
    // Closes the menu with no follow-up action, in the same order onBackPressed uses.
    override fun collapseFabMenu() {
        hideFabMenu(null)
        fab.toggle(true)
    }

    // Same close-then-launch pattern as openPostComposer, opening the feeling picker with the
    // "direct" source.
    override fun openFeeling() {
        fab.toggle(true)
        hideFabMenu(Runnable {
            val intent = FeelingTypeActivity.newIntent(this, "direct", true, null, null, null)
            startActivity(intent)
        })

    }

    // Same close-then-launch pattern, opening the poll composer.
    override fun openPoll() {
        fab.toggle(true)
        hideFabMenu(Runnable {
            val intent = CreatePollV2Activity.newIntent(this, false, true, null, null, null)
            startActivity(intent)
        })
    }

    // Same close-then-launch pattern; the extra records that recognition was started from the
    // categories section.
    override fun openRecognition() {
        fab.toggle(true)
        hideFabMenu(Runnable {
            val intent = Intent(this, SelectGroupForRecognitionActivity::class.java)
            intent.putExtra("EXTRA_RECOGNITION_SOURCE", "categories section")
            startActivity(intent)
        })

    }

    // Rebuilds the arc from scratch, spreading the items evenly over 180 degrees. With 5 items the
    // step is 180 / 4 = 45, giving angles 0, 45, 90, 135 and 180. A single item gets a step of 0,
    // which avoids dividing by zero; an empty list leaves the arc empty.
    override fun showFabItems(fabModels: ArrayList<FabModel>) {
        arc_layout.removeAllViews()
        var layoutBinding: ItemMainFabBinding
        val angleStep = if (fabModels.size > 1) 180f / (fabModels.size - 1) else 0f

        var i = 0

        val size = fabModels.size
        while (i < size) {

            layoutBinding = ItemMainFabBinding.inflate(LayoutInflater.from(this),
                arc_layout,
                false)

            val fabModel = fabModels[i]
            fabModel.angle = i * angleStep
            layoutBinding.model = fabModel

            // Each known key tints its icon from its own colour preference, falling back to a
            // bundled resource. Unknown keys keep the icon's default tint.
            when (fabModels[i].key) {
                "thought" -> layoutBinding.icon.setColorFilter(Color.parseColor(Prefs.getString(
                    "thoughtColor", getString(co.norrilin.culture.pegadaian.R.string.thought_color))))
                "feeling" -> layoutBinding.icon.setColorFilter(Color.parseColor(Prefs.getString(
                    "feelingColor",
                    getString(co.norrilin.culture.pegadaian.R.string.feeling_color))))
                "poll" -> layoutBinding.icon.setColorFilter(Color.parseColor(Prefs.getString(
                    "surveyColor", getString(co.norrilin.culture.pegadaian.R.string.survey_color))))
                "media" -> layoutBinding.icon.setColorFilter(Color.parseColor(Prefs.getString(
                    "photoColor", getString(co.norrilin.culture.pegadaian.R.string.photo_color))))
                "recognition" -> layoutBinding.icon.setColorFilter(Color.parseColor(Prefs.getString(
                    "recognitionColor",
                    getString(co.norrilin.culture.pegadaian.R.string.recognition_color))))
                else -> {
                }
            }

            // Copies the loop counter so each click listener keeps its own index rather than the
            // final value of i.
            val position = i

            layoutBinding.button.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Clicks go through the view model's navigator, which is this activity. A key
                    // with no branch here renders an item that does nothing when tapped.
                    when (fabModels[position].key) {
                        "thought" -> viewModel.navigator?.openPostComposer(false)
                        "feeling" -> viewModel.navigator?.openFeeling()

                        "poll" -> viewModel.navigator?.openPoll()

                        "media" -> viewModel.navigator?.openPostComposer(true)

                        "recognition" -> viewModel.navigator?.openRecognition()
                    }


                }
            })

            arc_layout.addView(layoutBinding.root)
            i++
        }
    }

    // Opening the fab plays the show animation and closing it plays the hide animation with no
    // follow-up; the open* methods supply their own follow-up through hideFabMenu.
    private fun setupFab() {
        container_segmented_hr.visibility = View.GONE

        fab.setOnToggleListener(object : FabImageView.OnToggleListener {
            override fun onToggle(open: Boolean) {
                if (open) {
                    showFabMenu()

                } else {
                    hideFabMenu(null)
                }
            }
        })
    }

    // Fades the backdrop in over 200 ms. All items then slide together over 300 ms from the fab's
    // position to their laid-out positions.
    private fun showFabMenu() {
        val animators = ArrayList<Animator>()
        frame_menu.visibility = View.VISIBLE
        frame_menu.alpha = 0f
        frame_menu.animate()
            .alpha(1f)
            .setDuration(200)
            .start()
        for (i in 0 until arc_layout.childCount) {
            val child = arc_layout.getChildAt(i)
            val animator = createShowItemAnimator(child)
            animators.add(animator)
        }

        val animatorSet = AnimatorSet()
        animatorSet.duration = 300
        animatorSet.playTogether(animators)
        animatorSet.start()
    }

    // Fades the backdrop out and pulls every item back onto the fab. Only when the whole set ends
    // is the backdrop made invisible and the runnable run. Items are collected last to first, but
    // playTogether starts them all at once.
    private fun hideFabMenu(runnable: Runnable?) {
        val animators = ArrayList<Animator>()
        frame_menu.animate()
            .alpha(0f)
            .setDuration(200)
            .start()
        for (i in arc_layout.childCount - 1 downTo 0) {
            val child = arc_layout.getChildAt(i)
            val animator = createHideItemAnimator(child)
            animators.add(animator)
        }

        val animatorSet = AnimatorSet()
        animatorSet.duration = 300
        animatorSet.playTogether(animators)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                frame_menu.visibility = View.INVISIBLE
                runnable?.run()
            }
        })
        animatorSet.start()
    }

    // The start offset is set on the view before the animator runs, so the item's first frame sits
    // exactly on the fab. For example, with fab.x 500 and item.x 300, dx is 200: the item is drawn
    // at 500 and slides to 300.
    private fun createShowItemAnimator(item: View): Animator {

        val dx = fab.x - item.x
        val dy = fab.y - item.y
        item.visibility = View.VISIBLE
        item.translationX = dx
        item.translationY = dy
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            item,
            AnimatorUtils.translationX(dx, 0f),
            AnimatorUtils.translationY(dy, 0f)
        )

        return animator
    }

    // Reverse of the show animator: it starts from the laid-out position and moves onto the fab.
    private fun createHideItemAnimator(item: View): Animator {
        val dx = fab.x - item.x
        val dy = fab.y - item.y


        val anim = ObjectAnimator.ofPropertyValuesHolder(
            item,
            AnimatorUtils.translationX(0f, dx),
            AnimatorUtils.translationY(0f, dy)
        )
        // View.getX includes translation, so the translation is reset once the animation ends. If
        // it were left at the offset, the next show would measure a zero distance and the item
        // would not move.
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                item.translationX = 0f
                item.translationY = 0f
            }
        })

        return anim
    }

    // Toggles the dropdown first, then opens the about-us screen 200 ms later, matching the
    // dropdown animation length. The current aboutUsViewModel is passed along as an extra.
    override fun openAboutUs() {
        openMore()
        Handler().postDelayed(
        {
            val aboutUsIntent = Intent(this@MainActivity, AboutUsActivity::class.java)
            aboutUsIntent.putExtra("aboutUsViewModel", aboutUsViewModel)
            startActivity(aboutUsIntent)
        },
        200)

    }

    // Uses the organisation name as the home title and fills the dropdown with its description,
    // making the description scrollable. After layout, the description is shifted up by its own
    // measured height. The logo URL is loaded with a placeholder for both loading and error, and
    // is also saved through PrefShareUtil.
    override fun showAboutUs(aboutUsDataModel: AboutUsDataModel) {
        title = aboutUsDataModel.name
        supportActionBar?.setTitle(title)
        showTitle()
        home_dropdown_desc.text = aboutUsDataModel.description
        home_dropdown_desc.setMovementMethod(ScrollingMovementMethod())
        uudashr.labs.android.common.util.ViewUtils.runAfterLayout(home_dropdown_desc) { home_dropdown_desc.setTranslationY(-home_dropdown_desc.getHeight().toFloat()) }
        Picasso.get()
            .load(aboutUsDataModel.companyLogo)
            .placeholder(co.norrilin.culture.pegadaian.R.drawable.ic_company_placeholder)
            .error(co.norrilin.culture.pegadaian.R.drawable.ic_company_placeholder)
            .into(home_dropdown_banner)

        PrefShareUtil.setOrgLogoUrl(aboutUsDataModel.companyLogo)

    }

    // The background's alpha doubles as the open/closed flag: 0 means closed. Opening fades it in,
    // slides the content to 0 and rotates the arrow to -180. Closing reverses each step, and the
    // content slides up by its full height.
    override fun openMore() {
        if (home_dropdown_background.alpha == 0f) {
            home_dropdown_background.visibility = View.VISIBLE
            home_dropdown_background.animate()
                .alpha(1f)
                .setDuration(200)
                .start()

            // When the slide finishes, the content settles 20 px higher. This is skipped if the
            // activity is finishing or the dropdown was closed in the meantime.
            home_dropdown_content.animate().translationY(0f).setDuration(200).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (isFinishing) {
                        return
                    }

                    if (home_dropdown_background == null ||
                        home_dropdown_background.alpha == 0f) {
                        return
                    }
                    // A ViewPropertyAnimator keeps its listener across later animations, so the
                    // listener is cleared here; otherwise this nudge and the next close would both
                    // re-run this callback.
                    home_dropdown_content.animate().setListener(null).translationY(-20f).setDuration(200).start()
                }
            }).start()
            image_action_title.animate().rotation(-180f).setDuration(200).start()

        } else {
            // The listener set here stays attached to the background's animator, so it also fires
            // when a later open finishes its fade-in.
            home_dropdown_background.animate()
                .alpha(0f)
                .setDuration(200)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        if (isFinishing) {
                            return
                        }
                        // The alpha check lets that later fade-in end return early, since alpha is
                        // then 1. Only a finished close hides the background.
                        if (home_dropdown_background == null ||
                            home_dropdown_background.alpha != 0f) {
                            return
                        }
                        home_dropdown_background.visibility = View.GONE

                    }
                }).start()
            home_dropdown_content.animate().translationY(-home_dropdown_content.height.toFloat()).setDuration(
                200).start()

            image_action_title.animate().rotation(0f).setDuration(200).start()

        }
    }

    // Kept so openAboutUs can pass it to the about-us screen.
    override fun showAboutUsViewModel(aboutUsViewModel: AboutUsViewModel) {
        this.aboutUsViewModel = aboutUsViewModel
    }


    // Maps the shared post's type to its detail screen and passes the post id. An unrecognised
    // type returns without opening anything. For example, type "poll" with group id 7 opens
    // GroupDetailActivity with EXTRA_GROUP_ID 7, then PollDetailActivity on top of it.
    override fun showSharePayload(sharePayload: SharePayload) {
        var postIntent: Intent? = null
        when (sharePayload.post.type) {
            "attachment" -> {
                postIntent = Intent(this, FileDetailActivity::class.java)
                postIntent.putExtra("id", sharePayload.post.id)
            }
            "leaderboard" -> {
                postIntent = Intent(this, LeaderboardDetailActivity::class.java)
                postIntent.putExtra("id", sharePayload.post.id)

            }
            "thought" -> {
                postIntent = Intent(this, ThoughtDetailActivity::class.java)
                postIntent.putExtra("id", sharePayload.post.id)
            }
            "feeling" -> {
                postIntent = Intent(this, FeelingDetailActivity::class.java)
                postIntent.putExtra("id", sharePayload.post.id)
            }
            "link" -> {
                postIntent = Intent(this, LinkDetailActivity::class.java)
                postIntent.putExtra("id", sharePayload.post.id)
            }
            "poll" -> {
                postIntent = Intent(this, PollDetailActivity::class.java)
                postIntent.putExtra("id", sharePayload.post.id)
            }
            "photo" -> {
                postIntent = Intent(this, PhotoDetailActivity::class.java)
                postIntent.putExtra("id", sharePayload.post.id)
            }
            "video" -> {
                postIntent = Intent(this, VideoDetailActivity::class.java)
                postIntent.putExtra("id", sharePayload.post.id)
            }
            "recognition" -> {
                postIntent = Intent(this, RecognitionDetailActivity::class.java)
                postIntent.putExtra("id", sharePayload.post.id)
            }
            "multiple_photo" -> {
                postIntent = Intent(this, MultiplePhotoDetailActivity::class.java)
                postIntent.putExtra("id", sharePayload.post.id)
            }
            "group_recognition" -> {
                postIntent = Intent(this, RecognitionGroupDetailActivity::class.java)
                postIntent.putExtra("id", sharePayload.post.id)
            }
        }
        if (postIntent == null) {
            return
        }

        // Open the post's feed (general or group) first, then the post itself on top of it.
        if (sharePayload.group.id == -1) {
            startActivity(Intent(this, GeneralFeedActivity::class.java))
        } else {
            val groupIntent = Intent(this, GroupDetailActivity::class.java)
            groupIntent.putExtra("EXTRA_GROUP_ID", sharePayload.group.id)
            startActivity(groupIntent)
        }
        startActivity(postIntent)
    }

    // Stores the payload so the confirmation can use it later. The dialog title and its confirm
    // button both use the "JoinGroup" translation, and the description is formatted with the group
    // name.
    override fun showJoinGroupPrompt(sharePayload: SharePayload) {
        this.sharePayload = sharePayload
        val stringProvider = StringProvider.getInstance()
        val dialog = DialogFragment.newInstance(
            stringProvider.translate("JoinGroup"),
            getString(co.norrilin.culture.pegadaian.R.string.description_join_group, sharePayload.group.name),
            stringProvider.translate("JoinGroup"),
            stringProvider.translate("Not now")
        )
        dialog.setCallback(this)
        dialog.show(supportFragmentManager, "DialogFragment")
    }

    // Hands the stored payload to the view model. Whatever follows the join is driven from there.
    override fun onJoinGroupConfirmed() {
        sharePayload?.let {
            viewModel.joinGroupFromShare(it)
        }
    }

    // Dismissal needs no action, and sharePayload stays set until a later prompt overwrites it.
    override fun onDialogDismissed() {}

    // Scrollable attach and detach callbacks are accepted but unused by this screen.
    override fun onScrollableAttached(scrollableListener: ScrollableListener, position: Int) {}

    override fun onScrollableDetached(scrollableListener: ScrollableListener, position: Int) {}

    companion object {

        /**
         * Opens the main screen on tab 0 with no share token.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
        }

        /**
         * The token is read in onCreate only when neither the notification flag nor the mission
         * flag is set.
         */
        fun newIntentWithToken(context: Context, token: String): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("token", token)
            return intent
        }
    }
}
