/*
 * Fetches the user's learning history with the "completed" status and turns each entry into a row
 * view model. loadLearningHistory raises the loading flag and runs the request on the io
 * scheduler. On the ui scheduler it either publishes the converted list through itemsLiveData or
 * reports the error to the navigator, clearing the flag in both branches. setItems copies a
 * published list into observableItems for the view.
 */
package co.norrilin.android.v2.ui.user.profile.learninghistory

import android.graphics.Color
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import co.norrilin.android.model.datamodel.DataModel
import co.norrilin.android.v2.data.DataManager
import co.norrilin.android.v2.data.model.LearningHistoryDataModel
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.ui.user.profile.learninghistory.adapter.ItemLearningHistoryViewModel
import co.norrilin.android.v2.util.PrefShareUtil
import co.norrilin.android.v2.util.rx.SchedulerProvider
import io.reactivex.functions.Consumer

class LearningHistoryViewModel(dataManager: DataManager,
                               schedulerProvider: SchedulerProvider
) : BaseViewModel<LearningHistoryNavigator>(dataManager, schedulerProvider) {

    val itemsLiveData: MutableLiveData<ArrayList<ItemLearningHistoryViewModel>> = MutableLiveData()
    val observableItems: ObservableArrayList<ItemLearningHistoryViewModel> = ObservableArrayList()
    val loading: ObservableBoolean = ObservableBoolean(false)
    private val showEmpty: ObservableBoolean = ObservableBoolean(false)


    /**
     * This is parsed once at construction into a one-element array, and Color.parseColor throws
     * IllegalArgumentException if the primary color string is not a valid color.
     */
    private val colors = intArrayOf(Color.parseColor(dataManager.getPrimaryColor()))

    fun loadLearningHistory() {
        loading.set(true)

        getCompositeDisposable().add(getDataManager()
            .getMyLearningHistory(
                PrefShareUtil.getUserId(),
                "completed")
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(Consumer { t ->
                loading.set(false)
                // setValue must run on the main thread, which the observeOn(ui) step guarantees
                // here.
                itemsLiveData.setValue(t.toItemViewModels())
            }, Consumer { error ->
                loading.set(false)
                getNavigator()?.onError(getErrorMessage(error))
            })
        )
    }

    private fun DataModel<out ArrayList<LearningHistoryDataModel>>.toItemViewModels(): ArrayList<ItemLearningHistoryViewModel> {
        val result = ArrayList<ItemLearningHistoryViewModel>()

        // A null data payload yields an empty list, and three entries yield three item view models
        // in the same order.
        this.data?.forEach {
            result.add(ItemLearningHistoryViewModel(it))
        }

        return result
    }


    fun setItems(viewModel: List<ItemLearningHistoryViewModel>) {
        // Clearing before addAll replaces the contents rather than appending, so passing the same
        // list twice does not duplicate rows.
        observableItems.clear()
        observableItems.addAll(viewModel)
    }

    override fun onEvent(obj: Any) {

    }
}
