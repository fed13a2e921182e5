package co.norrilin.android.ui.selection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import co.norrilin.android.databridge.Happy5DataBridge;
import co.norrilin.android.databinding.FragmentSelectGroupForRecognitionTargetBinding;
import co.norrilin.android.provider.FeedProvider;
import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.ui.skill.SelectValueActivity;
import co.norrilin.android.util.RxBus;
import co.norrilin.android.viewmodel.CoreGroupViewModel;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * The Groups tab of the recognition target screen: the groups, narrowed to the names holding the
 * text the screen sends on the bus. A tap recognizes that group and goes on to its value.
 */
public class SelectGroupForRecognitionTargetFragment extends RxFragment {

    private FragmentSelectGroupForRecognitionTargetBinding binding;
    private GroupSelectableAdapter adapter;
    private ArrayList<CoreGroupViewModel> groups = new ArrayList<>();
    private String searchQuery = "";

    public static SelectGroupForRecognitionTargetFragment newInstance(String recognitionSource, boolean groupedValues,
                                                                      boolean skills) {
        Bundle args = new Bundle();
        args.putString("recognition_source", recognitionSource);
        args.putBoolean("grouped_values", groupedValues);
        args.putBoolean("skills", skills);

        SelectGroupForRecognitionTargetFragment fragment = new SelectGroupForRecognitionTargetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSelectGroupForRecognitionTargetBinding.inflate(inflater, container, false);
        adapter = new GroupSelectableAdapter();
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener((parent, view, position, id) -> onGroupClicked(adapter.getItem(position)));

        RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(this::onBusEvent, Throwable::printStackTrace);

        FeedProvider.getInstance(getContext()).getGroups()
                .subscribeOn(Schedulers.io())
                .map(Happy5DataBridge::toCoreGroupViewModels)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(this::onGroupsLoaded, this::onLoadError);
        return binding.getRoot();
    }

    private void onGroupsLoaded(ArrayList<CoreGroupViewModel> groups) {
        this.groups = groups;
        binding.progressBar.setVisibility(View.GONE);
        showGroups();
    }

    private void onLoadError(Throwable throwable) {
        throwable.printStackTrace();
        binding.progressBar.setVisibility(View.GONE);
        Toast.makeText(getContext(), StringProvider.getInstance().getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
    }

    private void onBusEvent(Object event) {
        if (event instanceof String) {
            searchQuery = (String) event;
            showGroups();
        }
    }

    private void showGroups() {
        ArrayList<CoreGroupViewModel> shown = new ArrayList<>();
        for (CoreGroupViewModel group : groups) {
            if (group.getName() != null && group.getName().toLowerCase().contains(searchQuery.toLowerCase())) {
                shown.add(group);
            }
        }
        adapter.setItems(shown);
    }

    private void onGroupClicked(CoreGroupViewModel group) {
        SelectValueActivity.start(getActivity(), new EmployeeSelected[0], new GroupSelected(group.getId(), group.getName()),
                getArguments().getBoolean("grouped_values"), getArguments().getBoolean("skills"),
                getArguments().getString("recognition_source"));
    }
}
