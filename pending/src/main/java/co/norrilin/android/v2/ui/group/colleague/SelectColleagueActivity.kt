package co.norrilin.android.v2.ui.group.colleague

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import co.norrilin.android.BR
import co.norrilin.android.R
import co.norrilin.android.databinding.V2ActivitySelectColleagueBinding
import co.norrilin.android.ui.group.GroupDetailActivity
import co.norrilin.android.v2.ui.base.BaseActivity
import co.norrilin.android.v2.ui.feed.composer.ItemUserMentionViewModel
import co.norrilin.android.v2.ui.feed.composer.UserMentionAdapter
import co.norrilin.android.v2.ui.main.MainActivity
import javax.inject.Inject

/**
 * Picks the members of the new group from colleagues found by name; "Create" creates the group
 * and opens it above the main screen.
 */
class SelectColleagueActivity : BaseActivity<V2ActivitySelectColleagueBinding, SelectColleagueViewModel>(),
    SelectColleagueNavigator, UserMentionAdapter.Callback, SelectedUserAdapter.Callback {

    @Inject
    override lateinit var viewModel: SelectColleagueViewModel

    @Inject
    lateinit var colleagueAdapter: UserMentionAdapter

    @Inject
    lateinit var selectedAdapter: SelectedUserAdapter

    override val bindingVariableId: Int
        get() = BR.viewModel

    override val layoutId: Int
        get() = co.norrilin.culture.pegadaian.R.layout.v2_activity_select_colleague

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setNavigator(this)
        setUpToolbar(stringProvider.getString("Add Members"), true)
        colleagueAdapter.setCallback(this)
        selectedAdapter.setCallback(this)
        viewDataBinding.rvColleague.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvColleague.adapter = colleagueAdapter
        viewDataBinding.rvSelected.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewDataBinding.rvSelected.adapter = selectedAdapter
        viewDataBinding.search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.searchColleagues(editable.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        viewModel.searchColleagues("")
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(co.norrilin.culture.pegadaian.R.menu.menu_textview, menu)
        val actionView = menu?.findItem(R.id.action_textview)?.actionView as TextView
        actionView.text = stringProvider.getString("Create")
        actionView.setOnClickListener {
            viewModel.createGroup(intent.getStringExtra(EXTRA_NAME) ?: "", intent.getStringExtra(EXTRA_DESCRIPTION) ?: "",
                intent.getStringExtra(EXTRA_GROUP_TYPE) ?: "open")
        }
        return true
    }

    override fun showColleagues(colleagues: ArrayList<ItemUserMentionViewModel>) {
        colleagueAdapter.setItems(colleagues)
    }

    override fun showSelected(selected: ArrayList<ItemUserMentionViewModel>) {
        selectedAdapter.setItems(selected)
    }

    override fun onUserMentionSelected(position: Int) {
        viewModel.onColleagueSelected(position)
    }

    override fun onSelectedUserRemoved(position: Int) {
        viewModel.onSelectedRemoved(position)
    }

    /**
     * The new group opens above the main screen, so Back from it returns there.
     */
    override fun openGroup(groupId: Int) {
        val groupDetailIntent = Intent(this, GroupDetailActivity::class.java)
        groupDetailIntent.putExtra("EXTRA_GROUP_ID", groupId)
        TaskStackBuilder.create(this)
            .addNextIntent(MainActivity.newIntent(this))
            .addNextIntent(groupDetailIntent)
            .startActivities()
    }

    companion object {
        private const val EXTRA_GROUP_TYPE = "group_type"
        private const val EXTRA_NAME = "name"
        private const val EXTRA_DESCRIPTION = "description"

        fun createIntent(context: Context, groupType: String, name: String, description: String): Intent {
            val intent = Intent(context, SelectColleagueActivity::class.java)
            intent.putExtra(EXTRA_GROUP_TYPE, groupType)
            intent.putExtra(EXTRA_NAME, name)
            intent.putExtra(EXTRA_DESCRIPTION, description)
            return intent
        }
    }
}
