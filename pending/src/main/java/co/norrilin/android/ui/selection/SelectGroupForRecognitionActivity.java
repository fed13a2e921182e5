package co.norrilin.android.ui.selection;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import co.norrilin.android.databridge.Happy5DataBridge;
import co.norrilin.android.databinding.FragmentSelectGroupForRecognitionTargetBinding;
import co.norrilin.android.model.datamodel.AboutUsDataModel;
import co.norrilin.android.modelhandler.BaseModelHandler;
import co.norrilin.android.provider.FeedProvider;
import co.norrilin.android.ui.BaseActivity;
import co.norrilin.android.ui.appreciation.RecognitionTargetActivity;
import co.norrilin.android.viewmodel.CoreGroupViewModel;
import co.norrilin.culture.pegadaian.R;

import com.orhanobut.hawk.Hawk;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * The first step of a recognition: the group it is posted in (General first, when the organization
 * has it). The picked group becomes the selected group, and the target screen opens for it.
 */
public class SelectGroupForRecognitionActivity extends BaseActivity {

    private FragmentSelectGroupForRecognitionTargetBinding binding;
    private GroupSelectableAdapter adapter;
    private BaseModelHandler modelHandler;
    private String recognitionSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_select_group_for_recognition_target);
        setTitle(stringProvider.getString("Select Group"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recognitionSource = getIntent().getStringExtra("EXTRA_RECOGNITION_SOURCE");
        modelHandler = new BaseModelHandler(this);

        adapter = new GroupSelectableAdapter();
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener((parent, view, position, id) -> onGroupClicked(adapter.getItem(position)));

        FeedProvider.getInstance(this).getGroups()
                .subscribeOn(Schedulers.io())
                .map(Happy5DataBridge::toCoreGroupViewModels)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(this::onGroupsLoaded, this::onLoadError);
    }

    private void onGroupsLoaded(ArrayList<CoreGroupViewModel> groups) {
        binding.progressBar.setVisibility(View.GONE);
        AboutUsDataModel.FeatureConfig featureConfig = Hawk.get("feature_config", new AboutUsDataModel.FeatureConfig());
        if (featureConfig.getGeneral_group()) {
            CoreGroupViewModel general = new CoreGroupViewModel();
            general.setName(stringProvider.getString("General"));
            groups.add(0, general);
        }
        adapter.setItems(groups);
    }

    private void onLoadError(Throwable throwable) {
        throwable.printStackTrace();
        binding.progressBar.setVisibility(View.GONE);
        Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
    }

    /**
     * General (id -1) is saved as no group, which selects the built General group.
     */
    private void onGroupClicked(CoreGroupViewModel group) {
        modelHandler.saveGroup(group.getId() == -1 ? null : group);
        RecognitionTargetActivity.Companion.start(this, recognitionSource, group.getId());
    }
}
