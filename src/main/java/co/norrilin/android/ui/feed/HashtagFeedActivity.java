/*
 * Hosts the feed for one hashtag, named by the EXTRA_HASHTAG_NAME intent extra, and supplies
 * Dagger's fragment injector to the fragments it holds.
 */
package co.norrilin.android.ui.feed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import co.norrilin.android.ui.BaseActivity;
import co.norrilin.culture.pegadaian.R;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class HashtagFeedActivity extends BaseActivity implements HasSupportFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingFragmentInjector;
    }

    private void injectDependencies() {
        AndroidInjection.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that fragments restored during super.onCreate
        // find dispatchingFragmentInjector already set.
        injectDependencies();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global);

        String hashtagName = getIntent().getStringExtra("EXTRA_HASHTAG_NAME");
        // Without a hashtag there is nothing to show, so the activity closes and skips the rest of
        // setup.
        if (hashtagName == null) {
            finish();
            return;
        }

        setTitle(hashtagName);

        // Added only on first creation; after recreation the fragment manager restores the
        // existing fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(co.norrilin.android.R.id.content_frame, HashtagFeedFragment.newInstance(hashtagName))
                    .commit();
        }
    }

}
