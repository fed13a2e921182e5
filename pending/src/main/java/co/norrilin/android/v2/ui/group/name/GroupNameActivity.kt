package co.norrilin.android.v2.ui.group.name

import android.content.Context
import android.content.Intent
import android.os.Bundle
import co.norrilin.android.BR
import co.norrilin.android.databinding.V2ActivityGroupNameBinding
import co.norrilin.android.v2.ui.base.BaseActivity
import co.norrilin.android.v2.ui.group.colleague.SelectColleagueActivity
import javax.inject.Inject

/**
 * Names the new group of the visibility chosen before, then goes on to pick its members.
 */
class GroupNameActivity : BaseActivity<V2ActivityGroupNameBinding, GroupNameViewModel>(), GroupNameNavigator {

    @Inject
    override lateinit var viewModel: GroupNameViewModel

    override val bindingVariableId: Int
        get() = BR.viewModel

    override val layoutId: Int
        get() = co.norrilin.culture.pegadaian.R.layout.v2_activity_group_name

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setNavigator(this)
        setUpToolbar(stringProvider.getString("Create Group"), true)
    }

    override fun openSelectColleague(name: String, description: String) {
        startActivity(SelectColleagueActivity.createIntent(this, intent.getStringExtra(EXTRA_GROUP_TYPE) ?: "open",
            name, description))
    }

    companion object {
        private const val EXTRA_GROUP_TYPE = "group_type"

        fun createIntent(context: Context, groupType: String): Intent {
            val intent = Intent(context, GroupNameActivity::class.java)
            intent.putExtra(EXTRA_GROUP_TYPE, groupType)
            return intent
        }
    }
}
