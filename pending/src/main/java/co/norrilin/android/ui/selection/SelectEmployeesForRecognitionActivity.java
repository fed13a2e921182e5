package co.norrilin.android.ui.selection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import co.norrilin.android.model.datamodel.item.RecognitionConfigItem;
import co.norrilin.android.provider.RecognitionProvider;
import co.norrilin.android.ui.skill.SelectValueActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * Picks the colleagues of a group to recognize, then goes on to their value, with the steps the
 * recognition settings ask for.
 */
public class SelectEmployeesForRecognitionActivity extends AbstractSelectEmployeesActivity {

    private static final String EXTRA_RECOGNITION_SOURCE = "EXTRA_RECOGNITION_SOURCE";
    private static final String EXTRA_GROUP_ID = "EXTRA_GROUP_ID";

    public static void start(Activity activity, String recognitionSource, int groupId) {
        Intent intent = new Intent(activity, SelectEmployeesForRecognitionActivity.class);
        intent.putExtra(EXTRA_RECOGNITION_SOURCE, recognitionSource);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        activity.startActivity(intent);
    }

    private String recognitionSource;
    private int groupId;
    private RecognitionConfigItem config = new RecognitionConfigItem(false, false, 0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        recognitionSource = getIntent().getStringExtra(EXTRA_RECOGNITION_SOURCE);
        groupId = getIntent().getIntExtra(EXTRA_GROUP_ID, -1);
        super.onCreate(savedInstanceState);
        setTitle(stringProvider.getString("SelectPerson"));
        mList.setPagingableListener(() -> fetchMembers(searchQuery, false));

        RecognitionProvider.getInstance(this).getRecognitionConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(item -> config = item, Throwable::printStackTrace);
    }

    @Override
    protected void reloadMembers() {
        fetchMembers(null, true);
    }

    @Override
    protected void fetchMembers(String keyword, boolean refresh) {
        userModelHandler.getGroupMembers(keyword, groupId, refresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(members -> showMembers(refresh, members), this::showFetchError);
    }

    /**
     * At least one colleague, and no more than the settings' maximum when they give one.
     */
    @Override
    protected void submitSelection() {
        if (selectedEmployees.isEmpty()) {
            Toast.makeText(this, stringProvider.getString("MessageSelectMinOneMember"), Toast.LENGTH_SHORT).show();
        } else if (config.getMaxReceiver() > 0 && selectedEmployees.size() > config.getMaxReceiver()) {
            Toast.makeText(this, stringProvider.getString("MessageSelectMaxMember") + " " + config.getMaxReceiver(),
                    Toast.LENGTH_SHORT).show();
        } else {
            SelectValueActivity.start(this, getSortedSelection(), null, config.isGroupedValues(), config.isSkills(),
                    recognitionSource);
        }
    }
}
