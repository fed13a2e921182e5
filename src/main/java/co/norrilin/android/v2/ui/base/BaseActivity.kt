/*
 * Base activity that binds a layout to a view model, implements the navigator callbacks a view
 * model uses to drive dialogs, toasts, snackbars and errors, and runs Google Play in-app updates.
 * onCreate sets things up in a fixed order: Dagger injection, data binding, the update manager and
 * its install listener, the progress and load-toast dialogs, the shake detector, and last the
 * session-expired dialog. Each onResume asks Play for the update state and tells the view model
 * the screen resumed. Each onPause dismisses any pulse survey. checkForAppUpdate pairs with the
 * view model's stored last-offered version code so a flexible update is offered once per new
 * version.
 */
package co.norrilin.android.v2.ui.base

import android.app.ProgressDialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.hardware.SensorManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import co.norrilin.android.R
import co.norrilin.android.provider.StringProvider
import co.norrilin.android.ui.appreciation.RecognitionDetailActivity
import co.norrilin.android.ui.appreciation.RecognitionGroupDetailActivity
import co.norrilin.android.ui.feeling.FeelingDetailActivity
import co.norrilin.android.ui.poll.PollDetailActivity
import co.norrilin.android.ui.post.file.FileDetailActivity
import co.norrilin.android.ui.post.leaderboard.LeaderboardDetailActivity
import co.norrilin.android.ui.post.link.LinkDetailActivity
import co.norrilin.android.ui.post.multiplephoto.MultiplePhotoDetailActivity
import co.norrilin.android.ui.post.photo.PhotoDetailActivity
import co.norrilin.android.ui.post.thought.ThoughtDetailActivity
import co.norrilin.android.ui.post.video.VideoDetailActivity
import co.norrilin.android.ui.survey.PulseSurveyDialogFragment
import co.norrilin.android.ui.widget.progress.LoadToastDialog
import co.norrilin.android.util.AppUtils
import co.norrilin.android.util.ShakeDetector
import co.norrilin.android.util.ViewUtils
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import dagger.android.AndroidInjection
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

/**
 * Subclasses supply the binding type T, the view model type V and the three abstract members
 * below, which setUpDataBinding reads during onCreate.
 */
abstract class BaseActivity<T : ViewDataBinding, V : BaseViewModel<*>> : AppCompatActivity(), BaseNavigator {

    /**
     * Assigned only in setUpDataBinding, so subclasses may read it once onCreate has run but
     * cannot replace it.
     */
    lateinit var viewDataBinding: T
        private set
    /**
     * Assigned at the end of onCreate, so onError with "401" must not arrive before onCreate
     * finishes or this lateinit throws.
     */
    private lateinit var accessTokenRevokedDialog: AlertDialog
    lateinit var stringProvider: StringProvider
    private lateinit var appUpdateManager: AppUpdateManager
    /**
     * Registered only on the flexible path of checkForAppUpdate, then unregistered when the
     * install completes or in onDestroy.
     */
    private lateinit var appUpdatedListener: InstallStateUpdatedListener
    private var progressDialog: ProgressDialog? = null
    private var loadToastDialog: LoadToastDialog? = null


    /**
     * Created on the first showPulseSurvey call and then kept, so later calls reuse this instance.
     */
    private var pulseSurveyDialog: PulseSurveyDialogFragment? = null
    /**
     * Gates addSecureFlag and removeSecureFlag; besides those, it is only read through
     * isSecureFlagEnabled.
     */
    private var secureFlagEnabled: Boolean = false
    private var shakeDetector: ShakeDetector? = null


    abstract val bindingVariableId: Int

    abstract val layoutId: Int

    /**
     * Read right after injection in onCreate, so it must be usable by the time setUpDataBinding
     * runs.
     */
    abstract val viewModel: V

    /**
     * Wraps the base context with Calligraphy so views inflated by this activity get its font
     * handling.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so injected members exist before the framework
        // restores fragments and before setUpDataBinding reads viewModel.
        performDependencyInjection()
        super.onCreate(savedInstanceState)
        setUpDataBinding()

        appUpdateManager = AppUpdateManagerFactory.create(this)

        // DOWNLOADED offers a restart through a snackbar. INSTALLED removes this listener so it
        // stops getting callbacks; other statuses are ignored.
        appUpdatedListener = object : InstallStateUpdatedListener {
            override fun onStateUpdate(installState: InstallState) {
                if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                    buildUpdateDownloadedSnackbar()
                } else if (installState.installStatus() == InstallStatus.INSTALLED) {
                    appUpdateManager.unregisterListener(this)
                }
            }
        }


        // Both dialogs are built once per activity and only shown or hidden afterwards through the
        // navigator methods below.
        progressDialog = ViewUtils.createProgressDialog(this, StringProvider.getInstance().getString("PleaseWait"))
        loadToastDialog = LoadToastDialog.create(this, StringProvider.getInstance().getString("MessageSubmitting"))
        // This must stay above setUpSessionExpiredDialog, which reads the lateinit stringProvider.
        // In the reverse order it would throw UninitializedPropertyAccessException.
        stringProvider = StringProvider.getInstance()
        // The detector starts listening now and is stopped only in onDestroy.
        setUpShakeDetector()
        setUpSessionExpiredDialog()
    }


    open fun onResumeHook() {
    }

    /**
     * FLAG_SECURE blocks screenshots and hides the window in the recent-apps preview; it is set
     * when the screen pauses and cleared on resume.
     */
    private fun addSecureFlag() {
        if (secureFlagEnabled)
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE)
    }

    private fun removeSecureFlag() {
        if (secureFlagEnabled)
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * Adds to the existing window flags without clearing any, so calling it twice with different
     * flags keeps both.
     */
    fun setupWindow(flags: Int) {
        window.addFlags(flags)
    }

    fun isSecureFlagEnabled(): Boolean {
        return secureFlagEnabled
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume so a flexible update that finished downloading while the app was
        // in the background still prompts a restart.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(object : OnSuccessListener<AppUpdateInfo> {
            override fun onSuccess(info: AppUpdateInfo) {
                if (info.installStatus() == InstallStatus.DOWNLOADED) {
                    buildUpdateDownloadedSnackbar()
                }
            }
        })

        viewModel.onViewResumed()
        removeSecureFlag()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen closes the survey, so it is not left over this activity while it is
        // paused.
        dismissPulseSurvey()
        addSecureFlag()
    }

    override fun onDestroy() {
        // Releases the sensor listener and the Play install listener before the activity goes
        // away.
        shakeDetector?.stop()
        appUpdateManager.unregisterListener(appUpdatedListener)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow behaves exactly like the system back action.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /* FOR ERROR RETURNED FROM BASE VIEW MODEL */
    override fun onError(error: String?) {
        // An error of "401" opens the session-expired dialog unless it is already open, so a burst
        // of 401s shows it once. A null error shows a generic message, and any other string is
        // shown as given in a snackbar.
        if (error == "401") {
            if (!accessTokenRevokedDialog.isShowing)
                accessTokenRevokedDialog.show()
            accessTokenRevokedDialog.setOnDismissListener { }
        } else if (error == null) {
            showSnackbar(StringProvider.getInstance().getString("Something Went Wrong"))
        } else {
            showSnackbar(error)
        }

    }


    /**
     * Dialog text is looked up by key through stringProvider, with an empty title and a single
     * "Ok" button; the listener arguments are all null.
     */
    fun setUpSessionExpiredDialog() {
        accessTokenRevokedDialog = co.norrilin.android.v2.util.ViewUtils.createDialog(this,
                "",
                stringProvider.getString("Your session has expired. Please login again."),
                true,
                stringProvider.getString("Ok"),
                null,
                null,
                null)
    }


    /**
     * Maps a post type string to its detail screen and passes the post id under the extra "id".
     * Only "media" uses isVideo: ("media", 42, true) opens VideoDetailActivity with id 42, and
     * ("media", 42, false) opens PhotoDetailActivity. An unlisted type starts nothing.
     */
    fun openPostDetail(postType: String, id: Int, isVideo: Boolean) {
        when (postType) {
            "attachment" -> {
                val detailIntent = Intent(this, FileDetailActivity::class.java)
                detailIntent.putExtra("id", id)
                startActivity(detailIntent)
            }
            "leaderboard" -> {
                val detailIntent = Intent(this, LeaderboardDetailActivity::class.java)
                detailIntent.putExtra("id", id)
                startActivity(detailIntent)
            }
            "thought" -> {
                val detailIntent = Intent(this, ThoughtDetailActivity::class.java)
                detailIntent.putExtra("id", id)
                startActivity(detailIntent)
            }
            "feeling" -> {
                val detailIntent = Intent(this, FeelingDetailActivity::class.java)
                detailIntent.putExtra("id", id)
                startActivity(detailIntent)
            }
            "link" -> {
                val detailIntent = Intent(this, LinkDetailActivity::class.java)
                detailIntent.putExtra("id", id)
                startActivity(detailIntent)
            }
            "poll" -> {
                val detailIntent = Intent(this, PollDetailActivity::class.java)
                detailIntent.putExtra("id", id)
                startActivity(detailIntent)
            }
            "media" -> {
                if (isVideo) {

                    val detailIntent = Intent(this, VideoDetailActivity::class.java)
                    detailIntent.putExtra("id", id)
                    startActivity(detailIntent)
                } else {
                    val detailIntent = Intent(this, PhotoDetailActivity::class.java)
                    detailIntent.putExtra("id", id)
                    startActivity(detailIntent)
                }
            }
            "recognition" -> {
                val detailIntent = Intent(this, RecognitionDetailActivity::class.java)
                detailIntent.putExtra("id", id)
                startActivity(detailIntent)
            }
            "multiple_media" -> {
                val detailIntent = Intent(this, MultiplePhotoDetailActivity::class.java)
                detailIntent.putExtra("id", id)
                startActivity(detailIntent)
            }
            "group_recognition" -> {
                val detailIntent = Intent(this, RecognitionGroupDetailActivity::class.java)
                detailIntent.putExtra("id", id)
                startActivity(detailIntent)
            }
        }

    }


    /**
     * The null and isShowing checks make each of these dialog methods a no-op when repeated, such
     * as showing a dialog already on screen.
     */
    override fun dismissProgressDialog() {
        if (progressDialog != null && progressDialog!!.isShowing)
            progressDialog!!.dismiss()
    }

    override fun showProgressDialog() {
        if (progressDialog != null && !progressDialog!!.isShowing)
            progressDialog!!.show()
    }

    override fun showLoadToast() {
        if (loadToastDialog != null && !loadToastDialog!!.isShowing)
            loadToastDialog!!.show()
    }

    /**
     * The runnable runs only through the load toast's success path, so if the toast is not showing
     * the runnable is never called.
     */
    override fun successLoadToastDialog(runnable: Runnable) {
        if (loadToastDialog != null && loadToastDialog!!.isShowing)
            loadToastDialog!!.success(Runnable {
                runnable.run()
            })
    }

    override fun dismissLoadToast() {
        if (loadToastDialog != null && loadToastDialog!!.isShowing)
            loadToastDialog!!.dismiss()
    }

    override fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun showToastResource(message: Int) {
        showToast(getString(message))
    }

    /**
     * Without a focused view there is no window token to use, so nothing is hidden.
     */
    override fun hideKeyboard() {
        val view = currentFocus
        if (view != null) {
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    private fun performDependencyInjection() {
        // Initialize Dagger2
        AndroidInjection.inject(this)
    }

    private fun setUpShakeDetector() {
        val sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // The shake callback does nothing; the detector is still started and stopped with the
        // activity.
        val mSensorDetector = ShakeDetector(object : ShakeDetector.Listener {
            override fun hearShake() {

            }
        })

        mSensorDetector.start(sensorManager)
        shakeDetector = mSensorDetector
    }

    private fun setUpDataBinding() {
        // setContentView inflates the layout, installs it as the content view and returns its
        // binding. executePendingBindings then applies the view model at once instead of on the
        // next frame.
        viewDataBinding = DataBindingUtil.setContentView(this, layoutId)
        viewDataBinding.setVariable(bindingVariableId, viewModel)

        viewDataBinding!!.executePendingBindings()
    }

    open fun showSnackbar(message: String) {
        // Anchored to the content root so it works with any layout; the text is forced to white.
        val snackbar = Snackbar.make(findViewById(android.R.id.content),
                message, Snackbar.LENGTH_SHORT)

        val sbView = snackbar.view
        val textView = sbView.findViewById(R.id.snackbar_text) as TextView
        textView.setTextColor(ContextCompat.getColor(this, android.R.color.white))
        snackbar.show()
    }

    /**
     * The layout must contain a Toolbar with id toolbar_real, since findViewById here is used
     * without a null check. The subtitle is changed only when one is passed, and the back arrow is
     * set only when isHomeEnable is true.
     */
    fun setUpToolbar(title: String, isHomeEnable: Boolean, subtitle: String? = null) {
        findViewById<Toolbar>(R.id.toolbar_real)
                .setTitleTextAppearance(this, R.style.ActionBar_TitleTextStyle)
        findViewById<Toolbar>(R.id.toolbar_real)
                .setSubtitleTextAppearance(this, R.style.ActionBar_SubtitleTextStyle)
        setSupportActionBar(findViewById(R.id.toolbar_real))
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.title = title
            subtitle?.let { actionBar.subtitle = it }
            if (isHomeEnable) {
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setHomeButtonEnabled(true)
                actionBar.setHomeAsUpIndicator(R.drawable.ic_nav_back)
            }
        }
    }

    protected fun setSupportToolbar(toolbar: Toolbar?) {
        if (toolbar != null) {
            setSupportActionBar(toolbar)
        }
    }

    /**
     * The EditText is added as a child of the toolbar, so it must not already have a parent view.
     */
    fun setUpSearchToolbar(editText: EditText, isHomeEnable: Boolean) {
        setSupportActionBar(findViewById(R.id.toolbar_real))
        findViewById<Toolbar>(R.id.toolbar_real).addView(editText)
        val actionBar = supportActionBar
        if (actionBar != null && isHomeEnable) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_nav_back)
        }
    }

    /**
     * Has an effect only after an action bar has been installed, for example by setUpToolbar or
     * setSupportToolbar.
     */
    protected fun showBackButton() {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_nav_back)
        }
    }

    override fun closeScreen() {
        finish()
    }

    override fun getContentResolver(): ContentResolver {
        return super.getContentResolver()
    }

    /**
     * The id is used only when the dialog is first created. For example, showPulseSurvey(5)
     * followed later by showPulseSurvey(9) shows survey 5 both times. A call made while the dialog
     * is already added returns early.
     */
    override fun showPulseSurvey(id: Int) {
        val ft = supportFragmentManager.beginTransaction()
        val prev = supportFragmentManager.findFragmentByTag("Survey")
        if (prev != null) {
            ft.remove(prev)
        }
        if (pulseSurveyDialog == null) {
            pulseSurveyDialog = PulseSurveyDialogFragment.ForActivity.newInstance(id)
        }
        if (pulseSurveyDialog != null && pulseSurveyDialog!!.isAdded) {
            return
        }
        pulseSurveyDialog?.show(supportFragmentManager, "Survey")
    }

    private fun dismissPulseSurvey() {
        if (pulseSurveyDialog != null) {
            pulseSurveyDialog!!.dismiss()
            supportFragmentManager.beginTransaction().remove(pulseSurveyDialog!!)
        }
    }

    /**
     * For IMMEDIATE, an available update starts at once on every call. With no update, or if the
     * update info request fails, the Play Store opens instead. For FLEXIBLE, the update starts
     * only when its version code is above the saved one: with 120 available and 118 saved, it
     * saves 120, registers the install listener and starts. A later call with 120 saved does
     * nothing.
     */
    open fun checkForAppUpdate(updateType: Int) {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener(object : OnSuccessListener<AppUpdateInfo> {
            override fun onSuccess(info: AppUpdateInfo) {
                //check if info is available version
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {

                    //if update type is immediate then start update automatically
                    if (updateType == AppUpdateType.IMMEDIATE) {
                        startUpdate(info, updateType)
                    }
                    //if update type is flexible then check if is available version is newer than the last update
                    else if (info.availableVersionCode() > viewModel.getLastUpdateVersionCode()) {
                        viewModel.saveLastUpdateVersionCode(info.availableVersionCode())
                        // Before starting an update, register a listener for updates.
                        appUpdateManager.registerListener(appUpdatedListener)
                        startUpdate(info, updateType)
                    }
                }
                //if no available update, open play store if update manually is clicked  (update type is immediate in this case)
                else if (updateType == AppUpdateType.IMMEDIATE) {
                    AppUtils.openPlayStore(this@BaseActivity)
                }
            }

        })

        appUpdateInfoTask.addOnFailureListener(object : OnFailureListener {
            override fun onFailure(e: Exception) {
                //if update failed open play store only if update type is immediate
                if (updateType == AppUpdateType.IMMEDIATE) {
                    AppUtils.openPlayStore(this@BaseActivity)
                }
            }
        })
    }

    /**
     * The Restart action calls completeUpdate, which installs the downloaded flexible update and
     * restarts the app.
     */
    private fun buildUpdateDownloadedSnackbar() {
        val snackbar = Snackbar.make(findViewById(android.R.id.content),
                getString(R.string.update_downloaded), Snackbar.LENGTH_LONG)
        val sbView = snackbar.view
        val textView = sbView.findViewById(R.id.snackbar_text) as TextView?
        textView!!.setTextColor(ContextCompat.getColor(this, android.R.color.white))
        snackbar.setAction(getString(R.string.restart), object : View.OnClickListener {
            override fun onClick(av: View) {
                appUpdateManager!!.completeUpdate()
            }
        })
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.swipe_color_4))
        snackbar.show()
    }

    /**
     * The update flow's result is delivered to onActivityResult with request code 1.
     */
    private fun startUpdate(info: AppUpdateInfo, updateType: Int) {
        appUpdateManager.startUpdateFlowForResult(
                info,
                updateType,
                // The current activity making the update request.
                this,
                // Include a request code to later monitor this update request.
                1)
    }

    companion object

}
