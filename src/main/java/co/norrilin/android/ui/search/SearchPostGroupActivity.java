/*
 * Hosts a search screen scoped to one group: a search field placed in the toolbar, and a view
 * pager whose pages come from fragmentItems. The group id is read from the launching intent and
 * given to the posts page before the pager adapter exists. Each text change restarts a 500 ms
 * timer. When the timer fires, the text is posted to the UI thread and passed to every registered
 * OnQueryTextListener, so listeners receive one query per pause in typing rather than one per
 * keystroke.
 */
package co.norrilin.android.ui.search;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.norrilin.android.modelhandler.BaseModelHandler;
import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.ui.BaseActivity;
import co.norrilin.android.util.ColorUtil;
import co.norrilin.android.util.Prefs;
import co.norrilin.android.v2.util.AppLogger;
import co.norrilin.culture.pegadaian.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SearchPostGroupActivity extends BaseActivity {
    private static final String TAG = SearchActivity.class.getSimpleName();

    @BindView(R.id.viewpager)
    ViewPager mPager;

    private EditText searchField;

    private BaseModelHandler modelHandler;
    private StringProvider stringProvider;

    /**
     * Filled by setupFragments before the pager adapter is created; the adapter reads it by
     * position for pages and titles.
     */
    private List<FragmentItem> fragmentItems = new ArrayList<>();
    /**
     * Defaults to 0 when the intent has no EXTRA_GROUP_ID.
     */
    public int groupId;

    /**
     * Holds at most one pending dispatch; each text change cancels it and replaces it with a new
     * timer.
     */
    private Timer timer;
    /**
     * Listeners are called in the order they were added.
     */
    private List<OnQueryTextListener> listeners = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_post_group);
        ButterKnife.bind(this);

        modelHandler = new BaseModelHandler(SearchPostGroupActivity.this);

        stringProvider = StringProvider.getInstance();
        groupId = getIntent().getIntExtra("EXTRA_GROUP_ID", 0);

        setTitle(stringProvider.getString("Search"));

        // Fragments must be set up before the adapter below, because getCount and getItem read
        // fragmentItems.
        setupFragments();
        // setupSearchField clears the title set just above and puts the search field in the
        // toolbar instead.
        setupSearchField();

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(adapter);

        // getDimension returns a float in pixels, and the cast truncates it; for example, 4.7
        // becomes 4.
        int seperatorWidth = (int) getResources().getDimension(R.dimen.view_pager_seperator_width);
        mPager.setPageMargin(seperatorWidth);
        mPager.setOffscreenPageLimit(0);
    }

    public void setupSearchField() {
        setTitle("");

        searchField = new EditText(this);
        searchField.setLayoutParams(new Toolbar.LayoutParams(
                Toolbar.LayoutParams.MATCH_PARENT,
                Toolbar.LayoutParams.MATCH_PARENT));
        searchField.setSingleLine();
        searchField.setTextColor(getResources().getColor(R.color.gray_2f));
        searchField.setHintTextColor(getResources().getColor(R.color.secondary_feed_gray));
        // The "primaryColor" preference falls back to the primary_color string resource.
        // Color.parseColor throws IllegalArgumentException if the value it gets cannot be parsed.
        searchField.getBackground().setColorFilter(Color.parseColor(Prefs.getString("primaryColor", getString(R.string.primary_color))), PorterDuff.Mode.SRC_ATOP);
        searchField.setEllipsize(TextUtils.TruncateAt.END);

        ColorUtil.tintEditText(searchField);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // Restart the delay so listeners are only notified once typing pauses
                if (timer != null) timer.cancel();
                // Timer runs its task on a background thread, which is why the dispatch below goes
                // through runOnUiThread.
                timer = new Timer();
                // Example: typing "abc" with 200 ms between keys cancels the first two timers, and
                // listeners get "abc" once, 500 ms after the last key.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(() -> dispatchText(s));
                    }

                    private void dispatchText(CharSequence text) {
                        notifyListeners(text.toString());
                    }
                }, 500);

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchField.setHint(stringProvider.getString("Search"));

        // The field is shown only when a toolbar exists.
        if (mToolbar != null)
            mToolbar.addView(searchField);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button finishes the activity, and super still receives the item, so its
                // return value is what is returned.
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupFragments() {
        SearchThroughFragment searchPostsFragment = new SearchThroughFragment();
        // groupId is set on the posts fragment before the fragment is added to the pager.
        searchPostsFragment.setGroupId(Integer.valueOf(groupId));
        fragmentItems.add(new FragmentItem(searchPostsFragment, stringProvider.getString("Post")));
    }

    public void addQueryTextListener(OnQueryTextListener listener) {
        listeners.add(listener);
    }

    private void notifyListeners(String newText) {

        AppLogger.Companion.debug("Test", "notifyChild : " + newText);
        // Runs on the UI thread because it is reached only through runOnUiThread in the timer
        // task.
        for (OnQueryTextListener l : listeners) {
            l.onQueryTextChanged(newText);
        }
    }

    public interface OnQueryTextListener {
        void onQueryTextChanged(String newQuery);
    }

    /**
     * Pairs a page fragment with its tab title, so the two stay together by position.
     */
    private class FragmentItem {
        private final Fragment fragment;
        private final String title;

        public FragmentItem(Fragment fragment, String title) {
            this.fragment = fragment;
            this.title = title;
        }

        public Fragment getFragment() {
            return fragment;
        }

        public String getTitle() {
            return title;
        }
    }


    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance, not a new one, so the fragment configured in
            // setupFragments is the one shown.
            return fragmentItems.get(position).getFragment();
        }

        @Override
        public int getCount() {
            return fragmentItems.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentItems.get(position).getTitle();
        }
    }

}
