package co.norrilin.android.v2.ui.feeling.feelingreason

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import co.norrilin.android.databinding.V2ActivityCustomReasonBinding
import co.norrilin.android.v2.ui.feeling.feelingsticker.FeelingStickerV2Activity
import co.norrilin.android.v2.ui.feeling.feelingtype.FeelingTypeActivity
import co.norrilin.culture.pegadaian.R

/**
 * Sharing a feeling with a reason of one's own words.
 */
class CustomReasonV2Activity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: V2ActivityCustomReasonBinding = DataBindingUtil.setContentView(this, R.layout.v2_activity_custom_reason)
        title = intent.getStringExtra("feeling_title")
        binding.nextButton.setOnClickListener {
            startActivityForResult(FeelingStickerV2Activity.createIntent(this, intent.extras, binding.reasonInput.text.toString()),
                    FeelingTypeActivity.REQUEST_POST_FEELING)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FeelingTypeActivity.REQUEST_POST_FEELING && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {
        fun createIntent(context: Context, extras: Bundle?): Intent {
            return Intent(context, CustomReasonV2Activity::class.java).apply {
                extras?.let { putExtras(it) }
            }
        }
    }
}
