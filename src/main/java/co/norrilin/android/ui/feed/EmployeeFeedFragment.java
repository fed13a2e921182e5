package co.norrilin.android.ui.feed;

import android.os.Bundle;
import android.view.View;

import co.norrilin.android.v2.util.PrefShareUtil;

/**
 * One employee's feed of one kind: "recent" (their posts), "feeling" (their feelings) or "saved"
 * (the posts they saved; on one's own list each can be taken off it).
 */
public class EmployeeFeedFragment extends AbstractFeedFragment {

    public static EmployeeFeedFragment newInstance(int employeeId, String feedType) {
        EmployeeFeedFragment fragment = new EmployeeFeedFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("employeeId", employeeId);
        bundle.putString("feedType", feedType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timeLineViewModel.setEmployeeId(employeeId);
        timeLineViewModel.setFeedType(getArguments().getString("feedType"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        feedAdapter.setSavedListMode("saved".equals(getArguments().getString("feedType")) && employeeId == PrefShareUtil.INSTANCE.getUserId());
    }
}
