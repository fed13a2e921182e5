/*
 * Holds the search results and the chosen members as two lists the screen displays. Each search
 * refills the results, but only the newest search's answer is applied. Picking and removing
 * members change the chosen list and report it again. createGroup sends the chosen ids with the
 * name, description and type, then asks the navigator to open the new group.
 */
package co.norrilin.android.v2.ui.group.colleague

import androidx.databinding.ObservableBoolean
import co.norrilin.android.model.datamodel.requestmodel.GroupItemRequestModel
import co.norrilin.android.model.datamodel.requestmodel.GroupRequestModel
import co.norrilin.android.v2.data.DataManager
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.ui.feed.composer.ItemUserMentionViewModel
import co.norrilin.android.v2.util.rx.SchedulerProvider

/**
 * The last step of a new group: colleagues found by name are picked as its members, then the
 * group is created.
 */
class SelectColleagueViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<SelectColleagueNavigator>(dataManager, schedulerProvider) {

    val loading = ObservableBoolean(false)
    val colleagues = ArrayList<ItemUserMentionViewModel>()
    /**
     * The same list object is handed to SelectedUserAdapter, which keeps it rather than a copy, so
     * that adapter always reads this list.
     */
    val selected = ArrayList<ItemUserMentionViewModel>()

    /**
     * Counts searches, and each response checks that it still matches. For example, a search for
     * "a" gets 1 and a search for "ab" gets 2; if the "a" answer arrives last, 1 != 2 and it is
     * ignored, so older results never replace newer ones.
     */
    private var searchSeq = 0

    fun searchColleagues(query: String) {
        val seq = ++searchSeq
        compositeDisposable.add(
            dataManager.getColleagues(query, 20, null)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ result ->
                    if (seq != searchSeq) return@subscribe
                    // Refills the same list instance rather than making a new one.
                    colleagues.clear()
                    result.data.forEach { user ->
                        colleagues.add(ItemUserMentionViewModel().apply {
                            id.set(user.id)
                            // A user without a profile picture gets a null avatar URL.
                            avatarUrl.set(user.profilePicture?.secureUrl)
                            fullName.set(user.fullName)
                        })
                    }
                    navigator?.showColleagues(colleagues)
                }, {
                    if (seq != searchSeq) return@subscribe
                    navigator?.onError(getErrorMessage(it))
                })
        )
    }

    /**
     * A colleague already picked is not added twice.
     */
    fun onColleagueSelected(position: Int) {
        val colleague = colleagues[position]
        // Matches by id, not by object, because each search creates new item objects for the same
        // users.
        if (selected.none { it.id.get() == colleague.id.get() }) {
            selected.add(colleague)
            navigator?.showSelected(selected)
        }
    }

    fun onSelectedRemoved(position: Int) {
        selected.removeAt(position)
        navigator?.showSelected(selected)
    }

    fun createGroup(name: String, description: String, groupType: String) {
        loading.set(true)
        // A member whose id is null is sent as 0.
        val memberIds = ArrayList(selected.map { it.id.get() ?: 0 })
        compositeDisposable.add(
            dataManager.createGroup(GroupRequestModel().setGroup(GroupItemRequestModel().setName(name)
                .setDescription(description).setGroupType(groupType).setMemberIds(memberIds)))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    loading.set(false)
                    // A response without data clears loading but opens nothing.
                    it.data?.let { group -> navigator?.openGroup(group.id) }
                }, {
                    loading.set(false)
                    navigator?.onError(getErrorMessage(it))
                })
        )
    }

    override fun onEvent(event: Any) {
    }
}
