package co.norrilin.android.v2.ui

import co.norrilin.android.v2.data.AppDataManager
import co.norrilin.android.v2.data.remote.request.LoginRequest
import co.norrilin.android.v2.util.rx.SchedulerProvider
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy

/** Schedulers that run each step at once, on the test's thread. */
object TrampolineSchedulers : SchedulerProvider {
	override fun io() = Schedulers.trampoline()
	override fun ui() = Schedulers.trampoline()
	override fun computation() = Schedulers.trampoline()
}

/** A navigator of the given type that hands the name and first argument of each call to onCall. */
fun <N> recordingNavigator(type: Class<N>, onCall: (String, Any?) -> Unit): N =
		type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
			onCall(method.name, args?.firstOrNull())
			null
		})

/** Logs the user in against the stand-in server and stores the session, as the login screen does. */
fun AppDataManager.logIn(email: String, password: String): AppDataManager = apply {
	saveLogin(login(LoginRequest(email, password, "norrilin", getProvisionToken(), getDeviceToken())).blockingFirst())
}
