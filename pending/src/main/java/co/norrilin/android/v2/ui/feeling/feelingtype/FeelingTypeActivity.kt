package co.norrilin.android.v2.ui.feeling.feelingtype

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import co.norrilin.android.BR
import co.norrilin.android.databinding.ActivityFeelingTypeBinding
import co.norrilin.android.model.datamodel.FeelingDataModel
import co.norrilin.android.v2.ui.base.BaseActivity
import co.norrilin.android.v2.ui.feeling.feelingreason.FeelingReasonV2Activity
import co.norrilin.culture.pegadaian.R

import javax.inject.Inject

/**
 * First step of sharing a feeling: the feeling. The extras written by newIntent travel on through
 * the reason and sticker screens; when the feeling is posted each screen of the flow closes.
 */
class FeelingTypeActivity : BaseActivity<ActivityFeelingTypeBinding, FeelingTypeViewModel>(), FeelingTypeNavigator {

    @Inject
    override lateinit var viewModel: FeelingTypeViewModel

    private val adapter = FeelingTypeAdapter { feeling ->
        startActivityForResult(FeelingReasonV2Activity.createIntent(this, intent.extras, feeling.id, feeling.title), REQUEST_POST_FEELING)
    }

    override val bindingVariableId: Int
        get() = BR.viewModel

    override val layoutId: Int
        get() = R.layout.activity_feeling_type

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setNavigator(this)
        setUpToolbar(stringProvider.getString("Share Feeling"), true, intent.getStringExtra("group_name"))
        viewDataBinding.feelingList.layoutManager = LinearLayoutManager(this)
        viewDataBinding.feelingList.adapter = adapter
        viewModel.loadFeelings()
    }

    override fun showFeelings(feelings: ArrayList<FeelingDataModel>) {
        adapter.setItems(feelings)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_POST_FEELING && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {
        const val REQUEST_POST_FEELING = 3001

        /**
         * source names where the flow started (for analytics); a null groupId posts to the
         * general feed.
         */
        fun newIntent(context: Context, source: String, isFromMain: Boolean, groupId: Int?, groupName: String?, groupType: String?): Intent {
            return Intent(context, FeelingTypeActivity::class.java).apply {
                putExtra("source", source)
                putExtra("is_from_main", isFromMain)
                groupId?.let { putExtra("group_id", it) }
                putExtra("group_name", groupName)
                putExtra("group_type", groupType)
            }
        }

        fun createIntent(context: Context, source: String, isFromMain: Boolean, groupId: Int?, groupName: String?, groupType: String?): Intent {
            return newIntent(context, source, isFromMain, groupId, groupName, groupType)
        }
    }
}
