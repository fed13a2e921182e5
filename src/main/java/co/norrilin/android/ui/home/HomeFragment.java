/*
 * Builds the home screen: a grid of the user's groups followed by optional suggestion tiles and a
 * trailing empty entry, a row of label filters, and shortcut frames that open recognition, survey
 * and feeling feeds. onCreateView inflates and binds the views, wires listeners, tints icons from
 * stored color preferences and subscribes to the label list. onStart then calls loadGroups, which
 * shows a progress dialog only while coreGroups is still null and afterwards redraws the cached
 * list before refreshing it. Every subscription is bound to the DESTROY event, so results stop
 * arriving once the fragment is destroyed. Grid taps are routed by item type and group id, and
 * after the first load a coach mark, gated by a stored flag, is offered through the adapter
 * listener.
 */
package co.norrilin.android.ui.home;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.norrilin.android.analytics.AnalyticProvider;
import co.norrilin.android.modelhandler.HomeFragmentModelHandler;
import co.norrilin.android.modelhandler.MainModelHandler;
import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.ui.adapter.HomeAdapter;
import co.norrilin.android.ui.composer.label.LabelSelected;
import co.norrilin.android.ui.feed.GeneralFeedActivity;
import co.norrilin.android.ui.feed.LabelFeedActivity;
import co.norrilin.android.ui.feed.PostTypeFeedActivity;
import co.norrilin.android.ui.group.GroupDetailActivity;
import co.norrilin.android.ui.search.SearchActivity;
import co.norrilin.android.ui.selection.SelectGroupForRecognitionActivity;
import co.norrilin.android.ui.widget.StickyScrollView;
import co.norrilin.android.util.AppUtils;
import co.norrilin.android.util.Prefs;
import co.norrilin.android.util.ViewUtils;
import co.norrilin.android.v2.ui.group.visibility.GroupVisibilityActivity;
import co.norrilin.android.v2.ui.listconversations.ListConversationsActivity;
import co.norrilin.android.v2.util.PrefShareUtil;
import co.norrilin.android.viewmodel.CoreGroupViewModel;
import co.norrilin.android.viewmodel.CreateGroupViewModel;
import co.norrilin.android.viewmodel.LabelViewModel;
import co.norrilin.culture.pegadaian.R;

import com.rizafu.coachmark.CoachMark;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Relies on members inherited through BaseFragment, such as fragmentTag, context, layoutInflater,
 * getBaseActivity, bindUntilEvent and configureActionBar.
 */
public class HomeFragment extends BaseFragment {

    private View rootView;
    private HomeFragmentModelHandler homeFragmentModelHandler;
    private StringProvider stringProvider;
    /**
     * Holds the last group list shown; it stays null until a load succeeds, and loadGroups uses
     * that to decide whether to block on a progress dialog.
     */
    private ArrayList<CoreGroupViewModel> coreGroups;
    /**
     * Recreated on every showGroups call, so a listener set on an earlier instance, such as the
     * coach mark listener, does not carry over to the new one.
     */
    private HomeAdapter homeAdapter;
    private MainModelHandler mainModelHandler;
    /**
     * showLabelFilters appends one inflated label item here for each label.
     */
    @BindView(co.norrilin.android.R.id.frame_filter) ViewGroup mFrameFilter;
    @BindView(co.norrilin.android.R.id.grid_view) GridView mGridView;

    @BindView(co.norrilin.android.R.id.iv_recognize)
    public ImageView ivRecognize;

    @BindView(co.norrilin.android.R.id.iv_add_recognize)
    public ImageView ivAddRecognize;

    @BindView(co.norrilin.android.R.id.iv_recognition)
    public ImageView ivRecognition;

    @BindView(co.norrilin.android.R.id.iv_feeling)
    public ImageView ivFeeling;

    @BindView(co.norrilin.android.R.id.iv_poll)
    public ImageView ivPoll;

    @BindView(co.norrilin.android.R.id.scroll_view)
    StickyScrollView mScrollView;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Resolved from resources as soon as the fragment is attached, using the Activity overload
        // of onAttach.
        fragmentTag = getResources().getString(R.string.home_fragment_tag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must follow inflation and come before bindListeners and applyIconColors, because
        // both dereference the annotated fields.
        ButterKnife.bind(this, rootView);
        homeFragmentModelHandler = new HomeFragmentModelHandler(getActivity());
        mainModelHandler = new MainModelHandler(getActivity());
        stringProvider = StringProvider.getInstance();
        mainModelHandler.getCoachMarkShown();
        bindListeners();
        applyIconColors();
        // showLabelFilters appends to mFrameFilter without clearing it, so each emission adds its
        // items after any that are already there.
        homeFragmentModelHandler.loadLabels()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(this::showLabelFilters, Throwable::printStackTrace);
        mGridView.setScrollingCacheEnabled(false);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen reloads the group grid.
        loadGroups();
    }

    /**
     * Each icon is tinted from a stored color string, with the resource color passed as the
     * default. Color.parseColor throws IllegalArgumentException on a malformed value. ivRecognize
     * and ivRecognition share the recognition color.
     */
    public void applyIconColors(){
        // primary
        ivAddRecognize.setColorFilter(Color.parseColor(Prefs.getString("primaryColor", getString(R.string.primary_color))));
        //other
        ivFeeling.setColorFilter(Color.parseColor(Prefs.getString("feelingColor", getString(R.string.feeling_color))));
        ivRecognize.setColorFilter(Color.parseColor(Prefs.getString("recognitionColor", getString(R.string.recognition_color))));
        ivRecognition.setColorFilter(Color.parseColor(Prefs.getString("recognitionColor", getString(R.string.recognition_color))));
        ivPoll.setColorFilter(Color.parseColor(Prefs.getString("surveyColor", getString(R.string.survey_color))));

    }


    /**
     * On the first load the dialog stays up until a result or an error arrives. On later starts
     * the cached list is drawn at once, a fresh load then replaces it without a dialog, and any
     * error is only printed.
     */
    private void loadGroups() {
        if (coreGroups == null) {
            ProgressDialog dialog = ViewUtils.showProgressDialog(getActivity(), getString(R.string.loading));
            homeFragmentModelHandler.loadGroups()
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(
                            result -> onGroupsLoaded(dialog, result),
                            throwable -> onGroupsLoadError(dialog, throwable)
                    );
        } else {
            // Drawing the cache first keeps the grid filled while the refresh runs.
            showGroups(coreGroups);
            homeFragmentModelHandler.loadGroups()
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(this::showGroups, Throwable::printStackTrace);
        }
    }

    /**
     * setListener must come after showGroups: homeAdapter is null before the first call, and every
     * call replaces it.
     */
    private void onGroupsLoaded(ProgressDialog dialog, ArrayList<CoreGroupViewModel> result) throws Exception {
        dialog.dismiss();
        showGroups(result);
        homeAdapter.setListener(this::showCoachMark);
    }

    /**
     * The dialog is dismissed on failure as well. coreGroups stays null, so the next onStart shows
     * the dialog again and retries.
     */
    private void onGroupsLoadError(ProgressDialog dialog, Throwable throwable) throws Exception {
        throwable.printStackTrace();
        dialog.dismiss();
        Toast.makeText(context, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_LONG).show();
    }

    /**
     * Called by the adapter with the target view. While the stored flag is 0, it builds a bold,
     * white, centered text padded 12dp and anchors a coach mark tinted with the primary color on
     * that view. Otherwise it scrolls the sticky view back to the top. Either way the flag is then
     * set to 1, so the tooltip is built only while the stored value is still 0.
     */
    public void showCoachMark(View view){
        if(mainModelHandler.getCoachMarkShown() == 0){
            TextView description = new TextView(getActivity());
            int padding = ViewUtils.dpToPx(12, getActivity());
            description.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            description.setText(stringProvider.getString("Tap here to enter" +" \n\"General\""));
            description.setGravity(Gravity.CENTER);
            description.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            description.setPadding(padding, padding, padding, padding);
            description.setTypeface(Typeface.DEFAULT_BOLD);


            // Tapping the target runs dismissCoachMark, which closes the tooltip.
            new CoachMark.Builder(getActivity())
                    .addTooltipChild(description)
                    .setTooltipAlignment(5L)
                    .setTooltipPointer(2L)
                    .setTooltipBackgroundColor(Prefs.getString("primaryColor", getString(R.string.primary_color)))
                    .setTarget(view)
                    .setOnClickTarget(HomeFragment::dismissCoachMark)
                    .show();
        }else {
            // fullScroll moves focus upward, and smoothScrollTo(0,0) animates to the very top.
            mScrollView.fullScroll(mScrollView.FOCUS_UP);
            mScrollView.smoothScrollTo(0,0);
        }

        mainModelHandler.setCoachMarkShown(1);
    }

    /**
     * Static method matching the Kotlin function type that setOnClickTarget takes, which is why it
     * is declared to return Unit.
     */
    private static Unit dismissCoachMark(CoachMark coachMark){
        coachMark.dismiss();
        return null;
    }

    /**
     * For each label, inflates an item without attaching it (addView attaches it), tints its icon
     * with the label's color string and sets its name. Color.parseColor throws on a malformed
     * color, which stops the loop at that label.
     */
    private void showLabelFilters(final ArrayList<LabelViewModel> labels) {
        for (int x = 0; x < labels.size(); x++) {
            ViewGroup container = (ViewGroup) layoutInflater.inflate(R.layout.item_image_label, mFrameFilter, false);
            final TextView label = (TextView) container.findViewById(co.norrilin.android.R.id.text_view_label);
            ImageView img = (ImageView) container.findViewById(co.norrilin.android.R.id.image_view_label);
            img.setColorFilter(Color.parseColor(labels.get(x).getColor()));
            label.setText(labels.get(x).getName());

            final String labels_track = labels.get(x).getName();
            // The index and name are copied into final locals so that each click lambda captures
            // the values of its own iteration.
            final int finalX = x;
            container.setOnClickListener(view -> onLabelClicked(labels_track, labels, finalX, view));
            mFrameFilter.addView(container);
        }
    }

    /**
     * Tracks the click, then opens the label feed with the chosen label wrapped in LabelSelected.
     * overridePendingTransition must follow startActivity for the animation to apply to that
     * launch.
     */
    private void onLabelClicked(String labels_track, ArrayList<LabelViewModel> labels, int finalX, View v) {
        trackEvent(labels_track);
        Intent intent = new Intent(getActivity(), LabelFeedActivity.class);
        intent.putExtra("EXTRA_LABEL_SELECTED", new LabelSelected(labels.get(finalX)));
        getBaseActivity().startActivity(intent);
        getBaseActivity().overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_down_out);
    }

    /**
     * Analytics errors are caught and printed, so a tracking failure does not stop the navigation
     * that follows.
     */
    private void trackEvent(String labels_track) {
        try {
            AnalyticProvider.trackCategoryClick(labels_track);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches the groups, then builds the adapter list in this order: the groups, a close-friends
     * tile unless it was dismissed, a same-project tile unless it was dismissed, and a trailing
     * null. Example: 3 groups with neither tile dismissed give 6 entries, with groups at positions
     * 0 to 2, tiles at 3 and 4, and null at 5.
     */
    private void showGroups(ArrayList<CoreGroupViewModel> groups) {
        coreGroups = groups;
        ArrayList<Object> items = new ArrayList<>(groups);
        if (!homeFragmentModelHandler.isCloseFriendsDismissed()) {
            items.add(new CreateGroupViewModel(stringProvider.getString("PeopleCloseFriendsLabel") + "?", R.drawable.ic_illustration_close_friends));
        }

        if (!homeFragmentModelHandler.isSameProjectDismissed()) {
            items.add(new CreateGroupViewModel(stringProvider.getString("SameProject") + "?", R.drawable.ic_illustration_same_project));
        }
        // The null entry is not a CoreGroupViewModel, so tapping it, like tapping a suggestion
        // tile, opens the group visibility screen.
        items.add(null);

        // Dismissals are stored through the model handler, and each later showGroups call reads
        // them to decide which tiles to include.
        homeAdapter = new HomeAdapter(getActivity(), items, new HomeAdapter.OnDismissListener() {
            @Override
            public void onGroupDismissed() {
                homeFragmentModelHandler.dismissSameProject();
            }

            @Override
            public void onCloseFriendsDismissed() {
                homeFragmentModelHandler.dismissCloseFriends();
            }
        });
        mGridView.setAdapter(homeAdapter);
        // Posted to the view's message queue, so the selection reset runs after the new adapter is
        // handled rather than inside this call.
        mGridView.post(this::scrollGridToTop);
    }

    private void scrollGridToTop() {
        mGridView.setSelection(0);
    }

    private void bindListeners() {
        // Called from onCreateView after binding, so both views already exist.
        mGridView.setOnItemClickListener((adapterView, view, position, id) -> onGridItemClick(adapterView, view, position, id));
        mScrollView.setOnTouchListener((v, event) -> onScrollTouch(v, event));
    }

    /**
     * A group with an id above 0 is recorded as selected through the model handler and then opens
     * its detail screen. A group with an id of 0 or below opens the general feed. Any other entry
     * opens group visibility with false as the flag.
     */
    private void onGridItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (homeAdapter.getItem(position) instanceof CoreGroupViewModel) {
            if (((CoreGroupViewModel) homeAdapter.getItem(position)).getId() > 0) {
                Intent intent = new Intent(getActivity(), GroupDetailActivity.class);
                homeFragmentModelHandler.selectGroup(((CoreGroupViewModel) homeAdapter.getItem(position)).getId());
                intent.putExtra("EXTRA_GROUP_ID", ((CoreGroupViewModel) homeAdapter.getItem(position)).getId());
                getBaseActivity().startActivity(intent);
                getBaseActivity().overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_down_out);
            } else {
                Intent intent = new Intent(getActivity(), GeneralFeedActivity.class);
                getBaseActivity().startActivity(intent);
                getBaseActivity().overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_down_out);
            }
        }else {
            startActivity(GroupVisibilityActivity.Companion.newIntent(context, false));

        }
    }

    /**
     * Forwards only ACTION_UP to the sticky view's onTouchUp. Returning false leaves the event
     * unconsumed, so normal scrolling still takes place.
     */
    private boolean onScrollTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP){
            mScrollView.onTouchUp();
        }
        return false;
    }

    /**
     * Bound to frame_give_recognition by HomeFragment_ViewBinding, and passes "categories section"
     * as the recognition source to the group picker.
     */
    @OnClick
    void createRecognition(){
        Intent intent = new Intent(context, SelectGroupForRecognitionActivity.class);
        intent.putExtra("EXTRA_RECOGNITION_SOURCE", "categories section");
        startActivity(intent);

    }

    /**
     * Tracks a category click, then opens the post type feed with type code 4 and the localized
     * Recognition title. survey and feelings follow the same steps with codes 5 and 3.
     */
    @OnClick
    void recognition() {
        trackRecognition();
        Intent intent = new Intent(context, PostTypeFeedActivity.class);
        intent.putExtra("EXTRA_POST_TYPE", 4);
        intent.putExtra("EXTRA_TITLE", stringProvider.getString("Recognition"));
        getBaseActivity().startActivity(intent);
        getBaseActivity().overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_down_out);
    }

    /**
     * Same catch-and-print pattern as trackEvent, with a fixed category name.
     */
    private void trackRecognition() {
        try {
            AnalyticProvider.trackCategoryClick("Recognition");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick
    void survey() {
        // Tracking runs before the intent is built, so the click is recorded even if the launch
        // fails.
        trackSurvey();
        Intent intent = new Intent(context, PostTypeFeedActivity.class);
        intent.putExtra("EXTRA_POST_TYPE", 5);
        intent.putExtra("EXTRA_TITLE", stringProvider.getString("Survey"));
        getBaseActivity().startActivity(intent);
        getBaseActivity().overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_down_out);
    }

    private void trackSurvey() {
        try {
            AnalyticProvider.trackCategoryClick("Survey");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick
    void feelings() {
        // Same flow as recognition, with the Feeling title.
        trackFeeling();
        Intent intent = new Intent(context, PostTypeFeedActivity.class);
        intent.putExtra("EXTRA_POST_TYPE", 3);
        intent.putExtra("EXTRA_TITLE", stringProvider.getString("Feeling"));
        getBaseActivity().startActivity(intent);
        getBaseActivity().overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_down_out);
    }

    private void trackFeeling() {
        try {
            AnalyticProvider.trackCategoryClick("Feeling");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Opens the same screen as tapping a grid entry that is not a group.
     */
    @OnClick
    void addTeams() {
        startActivity(GroupVisibilityActivity.Companion.newIntent(context, false));
    }


    /**
     * Hides the goal action for two organization names read from shared preferences. getOrgName
     * must not return null here, or the first equals call throws.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.home, menu);
        MenuItem menuItem = menu.findItem(co.norrilin.android.R.id.action_goal);

        if(PrefShareUtil.INSTANCE.getOrgName().equals("cimbniaga") ||
                PrefShareUtil.INSTANCE.getOrgName().equals("asri")){
            menuItem.setVisible(false);
        }

        super.onCreateOptionsMenu(menu, inflater);

    }


    /**
     * Handles the chat, goal and search items. The method always falls through to super, and the
     * result comes from super. The goal click is tracked before the create_goal module opens.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case co.norrilin.android.R.id.action_chat:
                startActivity(ListConversationsActivity.Companion.newIntent(getBaseActivity()));
                break;

            case co.norrilin.android.R.id.action_goal:
                AnalyticProvider.trackGoalClicked();

                AppUtils.openModule(getContext(), "create_goal");
                break;

            case co.norrilin.android.R.id.action_search:
                startActivity(new Intent(getBaseActivity(), SearchActivity.class));
                break;

        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * super runs first, so the up arrow stays off whatever the base configuration sets.
     */
    @Override
    protected void configureActionBar(ActionBar actionBar) {
        super.configureActionBar(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(false);
    }
}
