package co.norrilin.android.ui.group;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import co.norrilin.android.modelhandler.group.GroupInformationModelHandler;
import co.norrilin.android.ui.BaseActivity;
import co.norrilin.android.viewmodel.CoreGroupViewModel;
import co.norrilin.culture.pegadaian.R;

import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * The group's name, type and description, as loaded by the group page, and the switch for the
 * group's notifications. A failed switch goes back to where it was.
 */
public class GroupInformationActivity extends BaseActivity {

    private GroupInformationModelHandler modelHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_information);
        setTitle(stringProvider.getString("Group Info"));
        setupToolbar();

        modelHandler = new GroupInformationModelHandler(this);
        CoreGroupViewModel group = modelHandler.getGroupDetailViewModel().getGroup();
        ((TextView) findViewById(R.id.group_info_name)).setText(group.getName());
        ((TextView) findViewById(R.id.group_info_type)).setText(group.getType());
        ((TextView) findViewById(R.id.group_info_description)).setText(group.getDescription());

        SwitchCompat notificationSwitch = findViewById(R.id.group_info_notification);
        notificationSwitch.setText(stringProvider.getString("Notification"));
        notificationSwitch.setChecked(getIntent().getBooleanExtra("EXTRA_TOOGLE_GROUP_NOTIFICATION", false));
        notificationSwitch.setOnCheckedChangeListener(this::onNotificationToggled);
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
