/*
 * Checks under Robolectric that items set on LearningHistoryViewModel reach the RecyclerView
 * adapter through the fragment_learning_history binding. The layout is inflated and wrapped in the
 * binding by hand, the adapter is attached, then the view model is bound. Pending bindings are run
 * after each change so the binding expressions push the new list into the adapter.
 */
package co.norrilin.android.databinding

import android.view.LayoutInflater
import co.norrilin.android.v2.data.AppDataManager
import co.norrilin.android.v2.data.hawk.AppHawkHelper
import co.norrilin.android.v2.data.model.LearningHistoryDataModel
import co.norrilin.android.v2.ui.TrampolineSchedulers
import co.norrilin.android.v2.ui.user.profile.learninghistory.LearningHistoryViewModel
import co.norrilin.android.v2.ui.user.profile.learninghistory.adapter.ItemLearningHistoryViewModel
import co.norrilin.android.v2.ui.user.profile.learninghistory.adapter.LearningHistoryAdapter
import co.norrilin.culture.pegadaian.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FragmentLearningHistoryBindingTest {

    @Test
    fun theViewModelsItemsReachTheListsAdapter() {
        val root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.fragment_learning_history, null)
        // as DataBinderMapperImpl does for the layout's tag
        val binding = FragmentLearningHistoryBindingImpl(null, root)
        val adapter = LearningHistoryAdapter()
        // The adapter is attached before binding, so the binding's list expressions have an
        // adapter to fill.
        binding.recyclerView.adapter = adapter
        val viewModel = LearningHistoryViewModel(AppDataManager(AppHawkHelper()), TrampolineSchedulers)
        binding.setViewModel(viewModel)
        // executePendingBindings applies bindings at once instead of on a later frame, which the
        // test never waits for.
        binding.executePendingBindings()

        viewModel.setItems(listOf(ItemLearningHistoryViewModel(LearningHistoryDataModel(name = "Read the handbook", point = 10))))
        // Run again so the changed items reach the adapter before the assertions.
        binding.executePendingBindings()

        // one task row (view type 1), not the empty list's placeholder row
        assertEquals(1, adapter.itemCount)
        assertEquals(1, adapter.getItemViewType(0))
    }
}
