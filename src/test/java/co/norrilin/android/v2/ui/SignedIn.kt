package co.norrilin.android.v2.ui

import co.norrilin.android.server.StandInServer
import co.norrilin.android.v2.data.AppDataManager
import co.norrilin.android.v2.data.hawk.AppHawkHelper
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.junit.rules.ExternalResource

/**
 * For screen tests, as a class rule: the stand-in server, started before the application (whose
 * providers take the base URL when it starts), for all tests of the class.
 * `companion object { @get:ClassRule @JvmStatic val server = StandInServerRule() }`
 */
class StandInServerRule : ExternalResource() {

	val server: StandInServer = StandInServer.fromSeedFile()

	override fun before() {
		System.setProperty("api.base.url", server.start())
	}

	override fun after() {
		server.stop()
		System.clearProperty("api.base.url")
	}
}

/**
 * For screen tests, as a rule: Rx work run at once on the test's thread, Picasso's provider created
 * (Robolectric does not create the manifest's providers) and (unless email is null) a stored session
 * for that user with the organization's texts, as after logging in. `@get:Rule val signedIn = SignedIn()`
 */
class SignedIn(private val email: String? = "ana@norrilin.co", private val password: String = "rahasia1") : ExternalResource() {

	override fun before() {
		RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
		RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
		RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
		RxJavaPlugins.setNewThreadSchedulerHandler { Schedulers.trampoline() }
		Robolectric.setupContentProvider(PicassoProvider::class.java)
		if (email != null) AppDataManager(AppHawkHelper()).logIn(email, password)
			.run { getWhiteLabel().blockingFirst().data!!.forEach { (key, value) -> setWhiteLabel(key, value) } }
	}

	override fun after() {
		RxAndroidPlugins.reset()
		RxJavaPlugins.reset()
	}
}
