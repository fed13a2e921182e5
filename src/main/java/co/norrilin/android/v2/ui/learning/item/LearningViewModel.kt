/*
 * Fetches the user's learning plans for one state and publishes them as a list of item view
 * models. loadLearningPlan runs the request off the main thread. It then either tells the
 * navigator there is nothing to show or posts the mapped list to learningItemsLiveData. The
 * fragment copies each posted list into learningItems.
 */
package co.norrilin.android.v2.ui.learning.item

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import co.norrilin.android.model.datamodel.DataModel
import co.norrilin.android.v2.data.DataManager
import co.norrilin.android.v2.data.model.Learning
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.ui.learning.adapter.ItemLearningViewModel
import co.norrilin.android.v2.util.PrefShareUtil
import co.norrilin.android.v2.util.rx.SchedulerProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class LearningViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<LearningNavigator>(dataManager, schedulerProvider) {

    private val learningItemsLiveData: MutableLiveData<ArrayList<ItemLearningViewModel>> = MutableLiveData()
    private val learningItems: ObservableArrayList<ItemLearningViewModel> = ObservableArrayList()

    override fun onEvent(event: Any) {
        // no-op
    }

    fun getLearningItemsLiveData(): MutableLiveData<ArrayList<ItemLearningViewModel>> {
        return learningItemsLiveData
    }

    fun getLearningItems(): ObservableArrayList<ItemLearningViewModel> {
        return learningItems
    }

    fun loadLearningPlan(state: String) {
        // The request runs on the io scheduler and results arrive on the main thread, which
        // setValue on the LiveData requires; the subscription is kept in the base class's
        // composite disposable.
        getCompositeDisposable().add(
                getDataManager().getLearningPlan(PrefShareUtil.getUserId(), state)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer { learningItem ->
                            if (learningItem.data == null || learningItem.data.isEmpty()) {
                                // A null or empty data list counts as nothing to show. A failed
                                // request also ends in showEmpty, followed by onError with the
                                // message from getErrorMessage.
                                getNavigator()?.showEmpty()
                            } else {
                                learningItemsLiveData.setValue(mapLearningItems(learningItem))
                            }
                        }, Consumer { throwable ->
                            getNavigator()?.showEmpty()
                            getNavigator()?.onError(getErrorMessage(throwable))
                        })
        )
    }

    private fun mapLearningItems(learningItemDataModel: DataModel<ArrayList<Learning>>): ArrayList<ItemLearningViewModel> {
        val itemViewModels = ArrayList<ItemLearningViewModel>()
        // Keeps the server order, one item view model per plan: three plans give three items, and
        // null data gives an empty list.
        learningItemDataModel.data?.forEach {
            itemViewModels.add(ItemLearningViewModel(it))
        }
        return itemViewModels
    }

}
