package co.norrilin.android.ui.feed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.Objects;

public class UserRecognitionFeedFragment extends AbstractFeedFragment {
	private static final String TAG = UserRecognitionFeedFragment.class.getSimpleName();
	private String startDate, dueDate;

	/**
	 * employeeId and both dates go into the arguments. This class reads only the dates itself.
	 */
	public static UserRecognitionFeedFragment newInstance(int employeeId, String fromDate, String toDate) {
		UserRecognitionFeedFragment feedFragment = new UserRecognitionFeedFragment();
		Bundle args = new Bundle();
		args.putInt("employeeId",employeeId);
		args.putString("start_date", fromDate);
		args.putString("due_date", toDate);
		feedFragment.setArguments(args);
		return feedFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments is null if the fragment was created without newInstance, and that would
		// throw here.
		startDate = getArguments().getString("start_date");
		dueDate = getArguments().getString("due_date");

		// Restricts the timeline to recognitions received by employeeId between startDate and
		// dueDate.
		timeLineViewModel.setEmployeeId(employeeId);
		timeLineViewModel.setStartDate(startDate);
		timeLineViewModel.setDueDate(dueDate);
		timeLineViewModel.setFeedType("recognition_received");
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	protected void refreshFeed(boolean stateChanged) {
		// The spinner stops immediately. New items appear in reloadTimeline when refreshTimeline
		// calls back.
		mSwipeRefreshLayout.setRefreshing(false);
		// Throws NullPointerException if the fragment is no longer attached.
		Context context = Objects.requireNonNull(getContext());
		timeLineViewModel.refreshTimeline(context, this::reloadTimeline);

	}

	private void reloadTimeline() {
		showFeed(timeLineViewModel.getFeed(), true);
	}
}
