/*
 * Hosts the user profile screen. newIntent stores the user id under the "user_id" extra, and
 * onCreate reads it back, sets a localized toolbar title and places a UserProfileV2Fragment for
 * that id as the content. Dagger fills both injected fields. supportFragmentInjector returns the
 * fragment injector, so fragments hosted here can be injected.
 */
package co.norrilin.android.v2.ui.user.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import co.norrilin.android.BR
import co.norrilin.android.databinding.V2ActivityUserProfileBinding
import co.norrilin.android.provider.StringProvider
import co.norrilin.android.ui.widget.pager.ScrollableFragmentListener
import co.norrilin.android.ui.widget.pager.ScrollableListener
import co.norrilin.android.v2.ui.base.BaseActivity
import co.norrilin.android.v2.util.ActivityUtil
import co.norrilin.culture.pegadaian.R

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import javax.inject.Inject

class UserProfileV2Activity : BaseActivity<V2ActivityUserProfileBinding, UserProfileViewModel>(), ScrollableFragmentListener, HasSupportFragmentInjector {

    /**
     * Returned by supportFragmentInjector.
     */
    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>
    /**
     * The viewModel getter returns this instance, so the base class works with the injected view
     * model.
     */
    @Inject
    lateinit var userProfileViewModel: UserProfileViewModel

    override val bindingVariableId: Int get() {
        return BR.viewModel
    }

    override val layoutId: Int get() {
        return R.layout.v2_activity_user_profile
    }

    override val viewModel: UserProfileViewModel get() {
        return userProfileViewModel
    }

    /**
     * Scroll attach and detach notifications are accepted and ignored.
     */
    override fun onScrollableAttached(scrollableListener: ScrollableListener, i: Int) {
    }

    override fun onScrollableDetached(scrollableListener: ScrollableListener, i: Int) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val title = StringProvider.getInstance().getString("MoreProfileButtonTitle")
        setUpToolbar(title, true)

        // -1 is used when the extra is missing. newIntent always writes it, so only intents built
        // another way get the default.
        val userId = intent.getIntExtra("user_id", -1)
        val fragment = UserProfileV2Fragment.newInstance(UserProfileV2Activity(), userId)
        ActivityUtil.replaceContent(fragment, supportFragmentManager)
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return fragmentDispatchingAndroidInjector
    }

    companion object {
        /**
         * The extra key must match the one read in onCreate.
         */
        fun newIntent(context: Context, userId: Int): Intent {
            val intent = Intent(context, UserProfileV2Activity::class.java)
            intent.putExtra("user_id", userId)
            return intent
        }
    }
}
