package co.norrilin.android.v2.ui.feeling.feelingsticker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import co.norrilin.android.BR
import co.norrilin.android.databinding.V2ActivityFeelingStickerBinding
import co.norrilin.android.model.datamodel.PictureDataModel
import co.norrilin.android.v2.ui.base.BaseActivity
import co.norrilin.culture.pegadaian.R

import javax.inject.Inject

/**
 * Last step of sharing a feeling: a tap on a sticker posts the feeling with it.
 */
class FeelingStickerV2Activity : BaseActivity<V2ActivityFeelingStickerBinding, FeelingStickerViewModel>(), FeelingStickerNavigator {

    @Inject
    override lateinit var viewModel: FeelingStickerViewModel

    private val adapter = FeelingStickerAdapter { sticker ->
        val groupId = if (intent.hasExtra("group_id")) intent.getIntExtra("group_id", -1) else null
        viewModel.postFeeling(intent.getIntExtra("feeling_id", 0), sticker.id, intent.getStringExtra("feeling_reason"), groupId)
    }

    override val bindingVariableId: Int
        get() = BR.viewModel

    override val layoutId: Int
        get() = R.layout.v2_activity_feeling_sticker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setNavigator(this)
        setUpToolbar(intent.getStringExtra("feeling_title") ?: "", true)
        viewDataBinding.stickerList.layoutManager = GridLayoutManager(this, 3)
        viewDataBinding.stickerList.adapter = adapter
        viewModel.loadStickers(intent.getIntExtra("feeling_id", 0))
    }

    override fun showStickers(stickers: ArrayList<PictureDataModel>) {
        adapter.setItems(stickers)
    }

    override fun onFeelingPosted() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        fun createIntent(context: Context, extras: Bundle?, reason: String): Intent {
            return Intent(context, FeelingStickerV2Activity::class.java).apply {
                extras?.let { putExtras(it) }
                putExtra("feeling_reason", reason)
            }
        }
    }
}
