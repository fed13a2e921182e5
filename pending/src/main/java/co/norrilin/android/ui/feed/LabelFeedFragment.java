package co.norrilin.android.ui.feed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import co.norrilin.android.ui.composer.label.LabelSelected;
import co.norrilin.android.viewmodel.FeedViewModel;

import java.util.Objects;

public class LabelFeedFragment extends AbstractFeedFragment {
	private static final String TAG = LabelFeedFragment.class.getSimpleName();

	/**
	 * Stores the label twice: as a parcelable, and its label id string under "labelIds", which
	 * onCreate later parses as one integer.
	 */
	public static LabelFeedFragment newInstance(LabelSelected label) {
		LabelFeedFragment feedFragment = new LabelFeedFragment();
		Bundle args = new Bundle();
		args.putParcelable("selectedLabel", label);
		args.putString("labelIds", label.getLabelIds());
		feedFragment.setArguments(args);
		return feedFragment;
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A groupId of -1 means no group, so the handler's group is cleared before the timeline is
		// configured.
		if (groupId == -1) {
			feedHandler.clearGroup();
        }

		// labelIds must hold exactly one integer. parseInt throws NumberFormatException for
		// anything else, including null.
		timeLineViewModel.setLabelId(Integer.parseInt(labelIds));
		timeLineViewModel.setFeedType("label");
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onFeedModelReady(FeedViewModel viewModel) {

	}

	@Override
	protected void refreshFeed(boolean stateChanged) {
		// The spinner stops at once. The list is redrawn in reloadTimeline when refreshTimeline
		// calls back.
		mSwipeRefreshLayout.setRefreshing(false);
		Context context = Objects.requireNonNull(getContext());
		timeLineViewModel.refreshTimeline(context, this::reloadTimeline);
	}

	private void reloadTimeline() {
		showFeed(timeLineViewModel.getFeed(), true);
	}
}
