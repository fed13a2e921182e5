package co.norrilin.android.ui.skill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import co.norrilin.android.databinding.ActivitySelectSkillsBinding;
import co.norrilin.android.provider.RecognitionProvider;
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
 * Picks the skills a recognition endorses, any number of them, then opens the composer.
 */
public class SelectSkillsActivity extends BaseActivity {

    public static void start(Context context, EmployeeSelected[] selectedEmployees, GroupSelected selectedGroup,
                             ValueSelected selectedValue, String parentValue, String behavior, String recognitionSource) {
        Intent intent = new Intent(context, SelectSkillsActivity.class);
        intent.putExtra("employee_selected", selectedEmployees);
        if (selectedGroup != null) {
            intent.putExtra("group_target_id", selectedGroup);
        }
        intent.putExtra("value_selected", selectedValue);
        intent.putExtra("parent_value_name", parentValue);
        intent.putExtra("key_behavior_name", behavior);
        intent.putExtra("recognition_source", recognitionSource);
        context.startActivity(intent);
    }

    private ActivitySelectSkillsBinding binding;
    private ArrayList<AttributeViewModel> skills = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_skills);
        setTitle(stringProvider.getString("Add Skills"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        binding.buttonNext.setText(stringProvider.getString("Next"));
        binding.buttonNext.setOnClickListener(this::onNextClicked);

        RecognitionProvider.getInstance(this).getSkills()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(this::onSkillsLoaded, this::onLoadError);
    }

    private void onSkillsLoaded(ArrayList<AttributeViewModel> skills) {
        this.skills = skills;
        binding.progressBar.setVisibility(View.GONE);
        ArrayList<String> names = new ArrayList<>();
        for (AttributeViewModel skill : skills) {
            names.add(skill.getName());
        }
        binding.listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
    }

    private void onLoadError(Throwable throwable) {
        throwable.printStackTrace();
        binding.progressBar.setVisibility(View.GONE);
        Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
    }

    private void onNextClicked(View view) {
        ArrayList<SkillSelected> selected = new ArrayList<>();
        SparseBooleanArray checked = binding.listView.getCheckedItemPositions();
        for (int i = 0; i < skills.size(); i++) {
            if (checked.get(i)) {
                selected.add(new SkillSelected(String.valueOf(skills.get(i).getId()), skills.get(i).getName()));
            }
        }
        Intent intent = getIntent();
        RecognitionComposerActivity.start(this,
                EmployeeSelected.fromParcelables(intent.getParcelableArrayExtra("employee_selected")),
                intent.getParcelableExtra("group_target_id"),
                (ValueSelected) intent.getSerializableExtra("value_selected"),
                selected.toArray(new SkillSelected[0]),
                intent.getStringExtra("parent_value_name"),
                intent.getStringExtra("key_behavior_name"),
                intent.getStringExtra("recognition_source"));
    }
}
