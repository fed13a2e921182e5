package co.norrilin.android.v2.ui.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import co.norrilin.android.BR
import co.norrilin.android.databinding.V2ActivitySelectGroupBinding
import co.norrilin.android.model.datamodel.GroupDataModel
import co.norrilin.android.util.RxBus
import co.norrilin.android.v2.data.event.SelectGroupEvent
import co.norrilin.android.v2.ui.base.BaseActivity
import javax.inject.Inject

/**
 * Lists the groups the user may post to; the one picked goes back to the screen that asked (as a
 * SelectGroupEvent) and this screen closes.
 */
class SelectGroupV2Activity : BaseActivity<V2ActivitySelectGroupBinding, SelectGroupV2ViewModel>(),
    SelectGroupV2Navigator, SelectGroupV2Adapter.Callback {

    @Inject
    override lateinit var viewModel: SelectGroupV2ViewModel

    @Inject
    lateinit var adapter: SelectGroupV2Adapter

    override val bindingVariableId: Int
        get() = BR.viewModel

    override val layoutId: Int
        get() = co.norrilin.culture.pegadaian.R.layout.v2_activity_select_group

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setNavigator(this)
        setUpToolbar(stringProvider.getString("Select Group"), true)
        adapter.setCallback(this)
        viewDataBinding.rvGroup.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvGroup.adapter = adapter
        viewModel.loadGroups()
    }

    override fun showGroups(groups: List<GroupDataModel>) {
        adapter.setItems(groups)
    }

    override fun onGroupSelected(group: GroupDataModel) {
        RxBus.getInstance().send(SelectGroupEvent(group.id, group.name, group.groupType))
        finish()
    }

    companion object {
        private const val EXTRA_SOURCE = "source"

        /**
         * source tells which screen asks for the group (1: the post composer).
         */
        fun createIntent(context: Context, source: Int): Intent {
            val intent = Intent(context, SelectGroupV2Activity::class.java)
            intent.putExtra(EXTRA_SOURCE, source)
            return intent
        }
    }
}
