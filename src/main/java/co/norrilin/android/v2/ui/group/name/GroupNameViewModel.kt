/*
 * Holds the two text fields. When next is pressed, it either complains about an empty name or
 * passes both trimmed values on.
 */
package co.norrilin.android.v2.ui.group.name

import androidx.databinding.ObservableField
import co.norrilin.android.provider.StringProvider
import co.norrilin.android.v2.data.DataManager
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.util.rx.SchedulerProvider

/**
 * The second step of a new group: its name (required) and description.
 */
class GroupNameViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<GroupNameNavigator>(dataManager, schedulerProvider) {

    val name = ObservableField("")
    val description = ObservableField("")

    fun onNextClicked() {
        // Trimmed first, so a name of only spaces counts as empty; for example, "  Team " is sent
        // as "Team".
        val groupName = name.get()?.trim() ?: ""
        if (groupName.isEmpty()) {
            navigator?.showToast(StringProvider.getInstance().getString("Group name can't be empty"))
        } else {
            // The description may be empty.
            navigator?.openSelectColleague(groupName, description.get()?.trim() ?: "")
        }
    }

    override fun onEvent(event: Any) {
    }
}
