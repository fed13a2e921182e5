/*
 * Drives the log-in screens in Robolectric against the class-wide StandInServerRule. Each test
 * starts at the welcome screen, types into fields, taps buttons and then follows each started
 * intent into the next activity. SignedIn(null) supplies trampoline schedulers and Picasso's
 * provider but stores no session, so every test begins signed out. The tests cover a normal
 * log-in, an unknown email, a wrong password, activating an account with the code the server
 * recorded, and a two-factor log-in by phone code. Tests that change the shared server state
 * restore it in finally.
 */
package co.norrilin.android.v2.ui.auth.login

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import co.norrilin.android.v2.ui.SignedIn
import co.norrilin.android.v2.ui.StandInServerRule
import co.norrilin.android.v2.ui.auth.activation.ActivationActivity
import co.norrilin.android.v2.ui.auth.email.EmailLoginActivity
import co.norrilin.android.v2.ui.auth.verification.VerificationMethodActivity
import co.norrilin.android.v2.ui.auth.verification.code.VerificationCodeActivity
import co.norrilin.android.v2.ui.auth.verification.phone_number.VerificationPhoneActivity
import co.norrilin.android.v2.ui.main.MainActivity
import co.norrilin.android.v2.ui.onboard.OnBoardActivity
import co.norrilin.android.v2.util.PrefShareUtil
import co.norrilin.culture.pegadaian.R
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

	/**
	 * Class rule: one server starts before the application and is shared by every test in this
	 * class, so any test that edits its state must put it back.
	 */
	companion object {
		@get:ClassRule
		@JvmStatic
		val server = StandInServerRule()
	}

	@get:Rule
	val signedIn = SignedIn(null)

	@Before
	fun setUp() {
		// What a device does at process start and Robolectric leaves out: the manifest's providers run
		Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "co.norrilin.culture.pegadaian.firebaseinitprovider")
	}

	/** The screen the activity started, set up with the intent that started it. */
	private fun <T : Activity> follow(from: Activity, type: Class<T>): T {
		// nextStartedActivity takes the intent off the shadow, so each call consumes one started
		// activity. When nothing was started it is null, and the class-name check below fails.
		val next = shadowOf(from).nextStartedActivity
		assertEquals(type.name, next?.component?.className)
		// setup() runs the activity through create, start, resume and visible, so its views exist
		// before the test types or taps.
		return Robolectric.buildActivity(type, next).setup().get()
	}

	private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

	private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

	/** From the welcome page through the email to the password screen of the email's organization. */
	private fun passwordScreen(email: String): LoginActivity {
		val welcome = Robolectric.buildActivity(OnBoardActivity::class.java).setup().get()
		welcome.tap(R.id.loginButton)
		val emailScreen = follow(welcome, EmailLoginActivity::class.java)
		emailScreen.type(R.id.emailInput, email)
		emailScreen.tap(R.id.nextButton)
		return follow(emailScreen, LoginActivity::class.java)
	}

	private fun logIn(email: String, password: String): LoginActivity = passwordScreen(email).apply {
		type(R.id.passwordInput, password)
		tap(R.id.loginButton)
	}

	@Test
	fun welcomeEmailAndPasswordOpenTheMainScreen() {
		val login = logIn("ana@norrilin.co", "rahasia1")

		assertTrue(PrefShareUtil.isLoggedIn())
		follow(login, MainActivity::class.java)
	}

	@Test
	fun anUnknownEmailStaysOnTheEmailScreen() {
		val welcome = Robolectric.buildActivity(OnBoardActivity::class.java).setup().get()
		welcome.tap(R.id.loginButton)
		val emailScreen = follow(welcome, EmailLoginActivity::class.java)
		emailScreen.type(R.id.emailInput, "nobody@norrilin.co")
		emailScreen.tap(R.id.nextButton)

		assertEquals(null, shadowOf(emailScreen).nextStartedActivity)
	}

	@Test
	fun aWrongPasswordShowsItsDialogAndStoresNoSession() {
		val login = logIn("ana@norrilin.co", "salah")

		assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
		assertFalse(PrefShareUtil.isLoggedIn())
		assertEquals(null, shadowOf(login).nextStartedActivity)
	}

	@Test
	fun anAccountNotActivatedIsActivatedWithTheEmailedCodeThenLogsIn() {
		val login = logIn("citra@norrilin.co", "rahasia3")
		(ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
		// Runs the work that the dialog's button posted to the main looper before the started
		// activity is read.
		shadowOf(Looper.getMainLooper()).idle()
		val activation = follow(login, ActivationActivity::class.java)
		// single() requires the server to have recorded exactly one password token; that token is
		// the code typed in.
		activation.type(R.id.codeInput, server.server.passwordTokens.keys.single())
		activation.type(R.id.passwordInput, "baru1234")
		activation.type(R.id.confirmPasswordInput, "baru1234")
		activation.tap(R.id.submitButton)

		assertTrue(activation.isFinishing)
		// A second pass through the whole welcome flow with the new password. The session stored
		// afterwards shows the activation changed the password on the server.
		logIn("citra@norrilin.co", "baru1234")
		assertTrue(PrefShareUtil.isLoggedIn())
	}

	@Test
	fun withTwoFactorLogInTheCodeSentToThePickedPhoneOpensTheMainScreen() {
		val phones = follow(logIn("dodi@norrilin.co", "rahasia4"), VerificationPhoneActivity::class.java)
		// Picks the second phone in the list. The next screen must show that phone's number, and
		// the server must record exactly one code sent to it.
		phones.findViewById<ViewGroup>(R.id.phoneList).getChildAt(1).performClick()
		val method = follow(phones, VerificationMethodActivity::class.java)
		assertEquals("+62811000222", method.findViewById<TextView>(R.id.phoneText).text.toString())
		method.findViewById<ViewGroup>(R.id.methodList).getChildAt(0).performClick()
		val code = follow(method, VerificationCodeActivity::class.java)
		assertEquals("+62811000222", server.server.deviceCodes.values.single())
		code.type(R.id.codeInput, server.server.deviceCodes.keys.single())
		// Clearing the record here leaves only the requests made by the code submission, which are
		// checked below.
		server.server.requests.clear()
		code.tap(R.id.submitButton)

		assertTrue(PrefShareUtil.isLoggedIn())
		// finished as a password log-in is: the organization and its texts fetched, the device registered
		assertTrue(server.server.requests.containsAll(listOf("GET /culture/organizations/norrilin-guard", "GET /culture/resource/data", "POST /culture/device")))
		follow(code, MainActivity::class.java)
	}

	@Test
	fun withOnePhoneTheCodesMethodComesAtOnce() {
		// Edits the shared server state in place by removing the second of the user's phones,
		// which the test above picks from. finally adds it back so later tests in the class see
		// the phone again.
		val phones = server.server.findById("users", 4).getAsJsonArray("phones")
		val second = phones.remove(1)
		try {
			// follow asserts that the log-in went straight to the method screen without showing
			// the phone list.
			follow(logIn("dodi@norrilin.co", "rahasia4"), VerificationMethodActivity::class.java)
		} finally {
			phones.add(second)
		}
	}
}
