package co.norrilin.android.ui.feed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.norrilin.android.ui.BaseActivity;
import co.norrilin.culture.pegadaian.R;

import dagger.android.AndroidInjection;

/**
 * The feelings an employee shared. The title is the employee's name.
 */
public class EmployeeFeelingActivity extends BaseActivity {

    public static Intent newIntent(Context context, int userId, String profileId, String profileName) {
        Intent intent = new Intent(context, EmployeeFeelingActivity.class);
        intent.putExtra("EXTRA_USER_ID", userId);
        intent.putExtra("EXTRA_PROFILE_ID", profileId);
        intent.putExtra("EXTRA_PROFILE_NAME", profileName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global);
        setTitle(getIntent().getStringExtra("EXTRA_PROFILE_NAME"));

        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(co.norrilin.android.R.id.content_frame, EmployeeFeedFragment.newInstance(getIntent().getIntExtra("EXTRA_USER_ID", -1), "feeling"))
                    .commit();
        }
    }
}
