/*
 * Hosts the search box and a three-page pager of post, group and hashtag result fragments. Each
 * keystroke restarts a 500 ms timer on a main-thread Handler. When the timer fires, the text typed
 * at that moment goes to every listener registered through addQueryTextListener, in registration
 * order. onDestroy cancels a pending timer, so no query is delivered after the activity is gone.
 */
package co.norrilin.android.ui.search;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import co.norrilin.android.databinding.ActivitySearchBinding;
import co.norrilin.android.ui.BaseActivity;
import co.norrilin.culture.pegadaian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The global search: one search box above tabs of posts, groups and hashtags. The typed text goes
 * to every tab once typing pauses for 500 ms.
 */
public class SearchActivity extends BaseActivity {

    /**
     * Filled by result pages through addQueryTextListener; each listener gets every debounced
     * query.
     */
    private final List<OnQueryTextListener> listeners = new ArrayList<>();
    /**
     * Created on the main thread along with the activity, so the delayed query also runs there and
     * may touch views.
     */
    private final Handler handler = new Handler();
    /**
     * The last query posted, kept so the next keystroke or onDestroy can cancel it.
     */
    private Runnable pendingQuery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySearchBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        setTitle(stringProvider.getString("Search"));
        setupToolbar();

        binding.editTextSearch.setHint(stringProvider.getString("Search"));
        binding.editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing "a" and then "b" 200 ms later cancels the query for "a" and posts one for
                // "ab". That query fires 500 ms after the "b", so only "ab" reaches the listeners.
                if (pendingQuery != null) handler.removeCallbacks(pendingQuery);
                // Copied to a String now, so the query holds this keystroke's text even if the box
                // changes before it fires.
                final String text = s.toString();
                pendingQuery = () -> notifyListeners(text);
                handler.postDelayed(pendingQuery, 500);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        // With three pages, keeping two off screen keeps every page alive whichever one is shown,
        // so no page is destroyed and recreated when the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(2);
        // The tab labels come from the adapter's getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    protected void onDestroy() {
        if (pendingQuery != null) handler.removeCallbacks(pendingQuery);
        super.onDestroy();
    }

    public void addQueryTextListener(OnQueryTextListener listener) {
        listeners.add(listener);
    }

    private void notifyListeners(String newText) {
        for (OnQueryTextListener listener : listeners) {
            listener.onQueryTextChanged(newText);
        }
    }

    public interface OnQueryTextListener {
        void onQueryTextChanged(String newText);
    }

    /**
     * An inner, non-static class, so its titles can use the activity's stringProvider.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {

        PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is posts, 1 is groups and any other position is hashtags; getCount keeps
            // positions within 0 to 2.
            switch (position) {
                case 0:
                    return new SearchThroughFragment();
                case 1:
                    return new SearchGroupFragment();
                default:
                    return new SearchHashtagsFragment();
            }
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return stringProvider.getString("Post");
                case 1:
                    return stringProvider.getString("Group");
                default:
                    return stringProvider.getString("Hashtag");
            }
        }
    }
}
