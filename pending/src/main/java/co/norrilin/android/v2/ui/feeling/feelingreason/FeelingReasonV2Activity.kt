package co.norrilin.android.v2.ui.feeling.feelingreason

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import co.norrilin.android.BR
import co.norrilin.android.databinding.V2ActivityFeelingReasonBinding
import co.norrilin.android.model.datamodel.FeelingDataModel
import co.norrilin.android.v2.ui.base.BaseActivity
import co.norrilin.android.v2.ui.feeling.feelingsticker.FeelingStickerV2Activity
import co.norrilin.android.v2.ui.feeling.feelingtype.FeelingTypeActivity
import co.norrilin.culture.pegadaian.R

import javax.inject.Inject

/**
 * Second step of sharing a feeling: one of the feeling's reasons, or one's own.
 */
class FeelingReasonV2Activity : BaseActivity<V2ActivityFeelingReasonBinding, FeelingReasonViewModel>(), FeelingReasonNavigator {

    @Inject
    override lateinit var viewModel: FeelingReasonViewModel

    private val adapter = FeelingReasonAdapter { reason ->
        startActivityForResult(FeelingStickerV2Activity.createIntent(this, intent.extras, reason), FeelingTypeActivity.REQUEST_POST_FEELING)
    }

    override val bindingVariableId: Int
        get() = BR.viewModel

    override val layoutId: Int
        get() = R.layout.v2_activity_feeling_reason

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setNavigator(this)
        setUpToolbar(intent.getStringExtra("feeling_title") ?: "", true)
        viewDataBinding.reasonList.layoutManager = LinearLayoutManager(this)
        viewDataBinding.reasonList.adapter = adapter
        viewDataBinding.customReasonButton.setOnClickListener {
            startActivityForResult(CustomReasonV2Activity.createIntent(this, intent.extras), FeelingTypeActivity.REQUEST_POST_FEELING)
        }
        viewModel.loadReasons(intent.getIntExtra("feeling_id", 0))
    }

    override fun showReasons(reasons: ArrayList<FeelingDataModel>) {
        adapter.setItems(reasons)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FeelingTypeActivity.REQUEST_POST_FEELING && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {
        fun createIntent(context: Context, extras: Bundle?, feelingId: Int, feelingTitle: String): Intent {
            return Intent(context, FeelingReasonV2Activity::class.java).apply {
                extras?.let { putExtras(it) }
                putExtra("feeling_id", feelingId)
                putExtra("feeling_title", feelingTitle)
            }
        }
    }
}
