package co.norrilin.android.ui.skill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import co.norrilin.android.databinding.ActivitySelectKeyBehaviorBinding;
import co.norrilin.android.provider.FeedProvider;
import co.norrilin.android.ui.BaseActivity;
import co.norrilin.android.ui.appreciation.RecognitionComposerActivity;
import co.norrilin.android.ui.selection.EmployeeSelected;
import co.norrilin.android.ui.selection.GroupSelected;
import co.norrilin.android.viewmodel.AttributeViewModel;
import co.norrilin.culture.pegadaian.R;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Picks the key behaviour of the chosen value: the values whose parent it is. The key behaviour is
 * what the recognition is given for; the skills step follows when asked for, else the composer.
 */
public class SelectKeyBehaviorActivity extends BaseActivity {

    public static void start(Context context, EmployeeSelected[] selectedEmployees, GroupSelected selectedGroup,
                             ValueSelected selectedValue, boolean showSkill, String recognitionSource) {
        Intent intent = new Intent(context, SelectKeyBehaviorActivity.class);
        intent.putExtra("employee_selected", selectedEmployees);
        if (selectedGroup != null) {
            intent.putExtra("group_target_id", selectedGroup);
        }
        intent.putExtra("value_selected", selectedValue);
        intent.putExtra("is_show_skill", showSkill);
        intent.putExtra("recognition_source", recognitionSource);
        context.startActivity(intent);
    }

    private ActivitySelectKeyBehaviorBinding binding;
    private final ArrayList<AttributeViewModel> keyBehaviors = new ArrayList<>();
    private ValueSelected value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_key_behavior);
        setTitle(stringProvider.getString("Key Behavior"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        value = (ValueSelected) getIntent().getSerializableExtra("value_selected");
        binding.textValueName.setText(value.getName());
        binding.listView.setOnItemClickListener((parent, view, position, id) -> onKeyBehaviorClicked(keyBehaviors.get(position)));

        FeedProvider.getInstance(this).getValues((Integer) null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(this::onValuesLoaded, this::onLoadError);
    }

    private void onValuesLoaded(ArrayList<AttributeViewModel> values) {
        binding.progressBar.setVisibility(View.GONE);
        ArrayList<String> names = new ArrayList<>();
        for (AttributeViewModel candidate : values) {
            if (candidate.getParent() != null && String.valueOf(candidate.getParent().getId()).equals(value.getId())) {
                keyBehaviors.add(candidate);
                names.add(candidate.getName());
            }
        }
        binding.listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    private void onLoadError(Throwable throwable) {
        throwable.printStackTrace();
        binding.progressBar.setVisibility(View.GONE);
        Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
    }

    private void onKeyBehaviorClicked(AttributeViewModel keyBehavior) {
        ValueSelected selected = new ValueSelected();
        selected.setId(String.valueOf(keyBehavior.getId()));
        selected.setName(keyBehavior.getName());
        selected.setDescription(keyBehavior.getDescription());
        selected.setImageUrl(keyBehavior.getImageUrl());

        EmployeeSelected[] employees = EmployeeSelected.fromParcelables(getIntent().getParcelableArrayExtra("employee_selected"));
        GroupSelected group = getIntent().getParcelableExtra("group_target_id");
        String source = getIntent().getStringExtra("recognition_source");
        if (getIntent().getBooleanExtra("is_show_skill", false)) {
            SelectSkillsActivity.start(this, employees, group, selected, value.getName(), keyBehavior.getName(), source);
        } else {
            RecognitionComposerActivity.start(this, employees, group, selected, new SkillSelected[0], value.getName(),
                    keyBehavior.getName(), source);
        }
    }
}
