package co.norrilin.android.ui.selection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import co.norrilin.android.databinding.FragmentSelectEmployeeForRecognitionBinding;
import co.norrilin.android.modelhandler.SelectEmployeeModelHandler;
import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.ui.skill.SelectValueActivity;
import co.norrilin.android.util.RxBus;
import co.norrilin.android.viewmodel.UserViewModel;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The Individuals tab of the recognition target screen: colleagues to recognize, searched with the
 * text the screen sends on the bus. Next goes on to their value, with no more colleagues than
 * maxReceiver (when above 0).
 */
public class SelectEmployeeForRecognitionFragment extends RxFragment {

    private final Map<String, EmployeeSelected> selectedEmployees = new LinkedHashMap<>();
    private FragmentSelectEmployeeForRecognitionBinding binding;
    private EmployeeSelectableAdapter adapter;
    private SelectEmployeeModelHandler modelHandler;
    private StringProvider stringProvider;
    private String searchQuery;

    public static SelectEmployeeForRecognitionFragment newInstance(String recognitionSource, boolean groupedValues,
                                                                   boolean skills, int maxReceiver) {
        Bundle args = new Bundle();
        args.putString("recognition_source", recognitionSource);
        args.putBoolean("grouped_values", groupedValues);
        args.putBoolean("skills", skills);
        args.putInt("max_receiver", maxReceiver);

        SelectEmployeeForRecognitionFragment fragment = new SelectEmployeeForRecognitionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSelectEmployeeForRecognitionBinding.inflate(inflater, container, false);
        stringProvider = StringProvider.getInstance();
        modelHandler = new SelectEmployeeModelHandler(getContext());

        adapter = new EmployeeSelectableAdapter(selectedEmployees);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener((parent, view, position, id) -> onEmployeeClicked(position));
        binding.listView.setPagingableListener(() -> fetchEmployees(false));
        binding.buttonNext.setText(stringProvider.getString("Next"));
        binding.buttonNext.setOnClickListener(this::onNextClicked);

        RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(this::onBusEvent, Throwable::printStackTrace);

        fetchEmployees(true);
        return binding.getRoot();
    }

    private void onBusEvent(Object event) {
        if (event instanceof String && !event.equals(searchQuery == null ? "" : searchQuery)) {
            searchQuery = (String) event;
            fetchEmployees(true);
        }
    }

    private void fetchEmployees(boolean refresh) {
        modelHandler.getGroupMembers(searchQuery, 0, refresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(employees -> onEmployeesFetched(refresh, employees), this::onFetchError);
    }

    private void onEmployeesFetched(boolean refresh, ArrayList<UserViewModel> employees) {
        binding.progressBar.setVisibility(View.GONE);
        binding.listView.onFinishLoading(employees.size() > 0, null);
        ArrayList<UserViewModel> items = refresh ? new ArrayList<>() : new ArrayList<>(adapter.getItems());
        items.addAll(employees);
        adapter.setItems(items);
    }

    private void onFetchError(Throwable throwable) {
        throwable.printStackTrace();
        binding.progressBar.setVisibility(View.GONE);
        binding.listView.onFinishLoading(false, null);
        Toast.makeText(getContext(), stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
    }

    private void onEmployeeClicked(int position) {
        adapter.toggle(adapter.getItem(position));
        binding.buttonNext.setEnabled(!selectedEmployees.isEmpty());
    }

    private void onNextClicked(View view) {
        int maxReceiver = getArguments().getInt("max_receiver");
        if (maxReceiver > 0 && selectedEmployees.size() > maxReceiver) {
            Toast.makeText(getContext(), stringProvider.getString("MessageSelectMaxMember") + " " + maxReceiver,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        EmployeeSelected[] employees = selectedEmployees.values().toArray(new EmployeeSelected[0]);
        Arrays.sort(employees, new EmployeeSelectedByCreatedTimeComparator());
        SelectValueActivity.start(getActivity(), employees, null, getArguments().getBoolean("grouped_values"),
                getArguments().getBoolean("skills"), getArguments().getString("recognition_source"));
    }
}
