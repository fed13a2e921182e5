package co.norrilin.android.v2.ui.poll

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import co.norrilin.android.BR
import co.norrilin.android.databinding.V2ActivityCreatePollBinding
import co.norrilin.android.databinding.V2ItemPollOptionBinding
import co.norrilin.android.v2.ui.base.BaseActivity
import co.norrilin.culture.pegadaian.R

import javax.inject.Inject

/**
 * Writes a poll: the question and its options (two to start with, more on "Add option"). A null
 * group id posts it to the general feed.
 */
class CreatePollV2Activity : BaseActivity<V2ActivityCreatePollBinding, CreatePollViewModel>(), CreatePollNavigator {

    @Inject
    override lateinit var viewModel: CreatePollViewModel

    private val options = ArrayList<V2ItemPollOptionBinding>()

    override val bindingVariableId: Int
        get() = BR.viewModel

    override val layoutId: Int
        get() = R.layout.v2_activity_create_poll

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setNavigator(this)
        setUpToolbar(stringProvider.getString("Create Poll"), true, intent.getStringExtra("group_name"))
        addOption()
        addOption()
        viewDataBinding.addOptionButton.setOnClickListener { addOption() }
        viewDataBinding.submitButton.setOnClickListener {
            val groupId = if (intent.hasExtra("group_id")) intent.getIntExtra("group_id", -1) else null
            viewModel.postPoll(viewDataBinding.questionInput.text.toString(), options.map { it.optionInput.text.toString() },
                    intent.getBooleanExtra("is_admin", false), groupId)
        }
    }

    private fun addOption() {
        options.add(V2ItemPollOptionBinding.inflate(layoutInflater, viewDataBinding.optionList, true))
    }

    override fun onPollPosted() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        fun newIntent(context: Context, isAdmin: Boolean, isFromMain: Boolean, groupId: Int?, groupName: String?, groupType: String?): Intent {
            return Intent(context, CreatePollV2Activity::class.java).apply {
                putExtra("is_admin", isAdmin)
                putExtra("is_from_main", isFromMain)
                groupId?.let { putExtra("group_id", it) }
                putExtra("group_name", groupName)
                putExtra("group_type", groupType)
            }
        }

        fun createIntent(context: Context, isAdmin: Boolean, isFromMain: Boolean, groupId: Int?, groupName: String?, groupType: String?): Intent {
            return newIntent(context, isAdmin, isFromMain, groupId, groupName, groupType)
        }
    }
}
