/*
 * Shows the visibility choices and reacts to the view model's pick in one of two ways, chosen by
 * the is_edit extra. In edit mode it returns the type as the activity result and closes. Otherwise
 * it opens the name step with the type.
 */
package co.norrilin.android.v2.ui.group.visibility

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import co.norrilin.android.BR
import co.norrilin.android.databinding.V2ActivityGroupVisibilityBinding
import co.norrilin.android.v2.ui.base.BaseActivity
import co.norrilin.android.v2.ui.group.name.GroupNameActivity
import javax.inject.Inject

/**
 * Creating a group starts here with its visibility, then its name (GroupNameActivity) and its
 * members. When only the visibility is asked for (isEdit), it goes back to the caller as
 * EXTRA_GROUP_TYPE.
 */
class GroupVisibilityActivity : BaseActivity<V2ActivityGroupVisibilityBinding, GroupVisibilityViewModel>(),
    GroupVisibilityNavigator {

    @Inject
    override lateinit var viewModel: GroupVisibilityViewModel

    override val bindingVariableId: Int
        get() = BR.viewModel

    override val layoutId: Int
        get() = co.norrilin.culture.pegadaian.R.layout.v2_activity_group_visibility

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setNavigator(this)
        // The same extra also chooses the toolbar title.
        setUpToolbar(stringProvider.getString(if (intent.getBooleanExtra(EXTRA_IS_EDIT, false)) "Group Visibility" else "Create Group"), true)
    }

    override fun onVisibilitySelected(groupType: String) {
        if (intent.getBooleanExtra(EXTRA_IS_EDIT, false)) {
            // Callers read the type from the result under EXTRA_GROUP_TYPE, which is why that key
            // is public while the edit flag's key is private.
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_GROUP_TYPE, groupType))
            finish()
        } else {
            // This screen is not finished, so Back from the name step comes here.
            startActivity(GroupNameActivity.createIntent(this, groupType))
        }
    }

    companion object {
        const val EXTRA_GROUP_TYPE = "group_type"
        private const val EXTRA_IS_EDIT = "is_edit"

        fun newIntent(context: Context, isEdit: Boolean): Intent {
            val intent = Intent(context, GroupVisibilityActivity::class.java)
            intent.putExtra(EXTRA_IS_EDIT, isEdit)
            return intent
        }
    }
}
