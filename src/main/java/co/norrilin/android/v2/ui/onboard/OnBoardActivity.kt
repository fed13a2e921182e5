package co.norrilin.android.v2.ui.onboard

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import co.norrilin.android.databinding.V2ActivityOnBoardBinding
import co.norrilin.android.v2.ui.auth.email.EmailLoginActivity
import co.norrilin.android.v2.ui.main.MainActivity
import co.norrilin.android.v2.util.PrefShareUtil
import co.norrilin.culture.pegadaian.R

/**
 * The launcher screen. A stored session goes straight to the main screen; otherwise the welcome
 * page leads to the log-in.
 */
class OnBoardActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (PrefShareUtil.isLoggedIn()) {
            // A shared post's link (https://…/posts?token=…) hands its token on to the main screen
            val token = intent.data?.getQueryParameter("token")
            startActivity(if (token == null) MainActivity.newIntent(this) else MainActivity.newIntentWithToken(this, token))
            finish()
            return
        }
        val binding: V2ActivityOnBoardBinding = DataBindingUtil.setContentView(this, R.layout.v2_activity_on_board)
        binding.loginButton.setOnClickListener {
            startActivity(EmailLoginActivity.createIntent(this))
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, OnBoardActivity::class.java)
        }
    }
}
