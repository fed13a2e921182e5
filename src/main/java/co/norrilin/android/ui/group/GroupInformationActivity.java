package co.norrilin.android.ui.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import co.norrilin.android.modelhandler.group.EditGroupInformationModelHandler;
import co.norrilin.android.modelhandler.group.EditGroupVisibilityModelHandler;
import co.norrilin.android.modelhandler.group.GroupConfigurationModelHandler;
import co.norrilin.android.modelhandler.group.GroupInformationModelHandler;
import co.norrilin.android.ui.BaseActivity;
import co.norrilin.android.v2.ui.group.visibility.GroupVisibilityActivity;
import co.norrilin.android.viewmodel.CoreGroupViewModel;
import co.norrilin.culture.pegadaian.R;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

/**
 * The group's name, type and description, as loaded by the group page, and the switch for the
 * group's notifications. A failed switch goes back to where it was. The group's owner and admins
 * also get its settings: name and description, visibility, and a reset of its configuration.
 */
public class GroupInformationActivity extends BaseActivity {

    private static final int REQUEST_VISIBILITY = 1;

    private GroupInformationModelHandler modelHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_information);
        setTitle(stringProvider.getString("Group Info"));
        setupToolbar();

        modelHandler = new GroupInformationModelHandler(this);
        showGroup();

        SwitchCompat notificationSwitch = findViewById(R.id.group_info_notification);
        notificationSwitch.setText(stringProvider.getString("Notification"));
        notificationSwitch.setChecked(getIntent().getBooleanExtra("EXTRA_TOOGLE_GROUP_NOTIFICATION", false));
        notificationSwitch.setOnCheckedChangeListener(this::onNotificationToggled);

        String membershipType = getIntent().getStringExtra("EXTRA_MEMBERSHIP_TYPE");
        if ("owner".equals(membershipType) || "admin".equals(membershipType)) {
            findViewById(R.id.group_info_settings).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.group_info_edit).setOnClickListener(v -> editInformation());
        findViewById(R.id.group_info_visibility).setOnClickListener(v ->
                startActivityForResult(GroupVisibilityActivity.Companion.newIntent(this, true), REQUEST_VISIBILITY));
        findViewById(R.id.group_info_reset).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage(stringProvider.getString("Reset the group's settings?"))
                .setPositiveButton(stringProvider.getString("Yes"), (dialog, which) ->
                        save(new GroupConfigurationModelHandler(this).resetGroupConfiguration()))
                .setNegativeButton(stringProvider.getString("No"), null)
                .show());
    }

    private void showGroup() {
        CoreGroupViewModel group = modelHandler.getGroupDetailViewModel().getGroup();
        ((TextView) findViewById(R.id.group_info_name)).setText(group.getName());
        ((TextView) findViewById(R.id.group_info_type)).setText(group.getType());
        ((TextView) findViewById(R.id.group_info_description)).setText(group.getDescription());
    }

    private void editInformation() {
        CoreGroupViewModel group = modelHandler.getGroupDetailViewModel().getGroup();
        EditText name = new EditText(this);
        name.setText(group.getName());
        EditText description = new EditText(this);
        description.setText(group.getDescription());
        LinearLayout fields = new LinearLayout(this);
        fields.setOrientation(LinearLayout.VERTICAL);
        fields.addView(name);
        fields.addView(description);
        new AlertDialog.Builder(this)
                .setTitle(stringProvider.getString("Edit Group"))
                .setView(fields)
                .setPositiveButton(stringProvider.getString("Save"), (dialog, which) -> save(new EditGroupInformationModelHandler(this)
                        .updateGroupInfo(name.getText().toString(), description.getText().toString(), null, null)))
                .setNegativeButton(stringProvider.getString("Cancel"), null)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_VISIBILITY && resultCode == RESULT_OK) {
            save(new EditGroupVisibilityModelHandler(this)
                    .updateGroupVisibility(data.getStringExtra(GroupVisibilityActivity.EXTRA_GROUP_TYPE)));
        }
    }

    /**
     * Shows the group as the change left it, or a message when the change failed.
     */
    private void save(Observable<Object> change) {
        change.compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(o -> {
                    showGroup();
                    Toast.makeText(this, stringProvider.getString("Saved"), Toast.LENGTH_SHORT).show();
                }, e -> {
                    e.printStackTrace();
                    Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
                });
    }

    private void onNotificationToggled(CompoundButton button, boolean enabled) {
        button.setEnabled(false);
        (enabled ? modelHandler.enableNotifications() : modelHandler.disableNotifications())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(o -> button.setEnabled(true), e -> {
                    e.printStackTrace();
                    Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
                    button.setOnCheckedChangeListener(null);
                    button.setChecked(!enabled);
                    button.setOnCheckedChangeListener(this::onNotificationToggled);
                    button.setEnabled(true);
                });
    }
}
