package co.norrilin.android.modelhandler;

import android.content.Context;

import co.norrilin.android.databridge.Happy5DataBridge;
import co.norrilin.android.viewmodel.UserViewModel;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * Colleague search for the selection screens, a page at a time; reset starts from the first page,
 * and nothing more comes after the last page.
 */
public class SelectEmployeeModelHandler extends BaseModelHandler {

    private Integer cursor;

    public SelectEmployeeModelHandler(Context context) {
        super(context);
    }

    public Observable<ArrayList<UserViewModel>> searchEmployees(String query, int groupId, boolean reset) {
        if (reset) {
            cursor = null;
        } else if (cursor != null && cursor == 0) {
            return Observable.just(new ArrayList<>());
        }
        return userProvider.searchEmployees(query, groupId, cursor)
                .doOnNext(page -> cursor = page.getNextCursor())
                .map(Happy5DataBridge::toUserViewModels);
    }

    /**
     * The members of a group matching the keyword (every colleague when groupId is not a group),
     * a page at a time as searchEmployees gives them.
     */
    public Observable<ArrayList<UserViewModel>> getGroupMembers(String keyword, int groupId, boolean refresh) {
        return searchEmployees(keyword, groupId, refresh);
    }
}
