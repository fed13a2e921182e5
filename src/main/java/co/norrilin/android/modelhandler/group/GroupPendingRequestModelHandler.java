/*
 * Approves or declines pending join requests for the group whose id is given at construction. Each
 * call passes that id and the requester's user id to feedProvider, makes the request on the io
 * thread and delivers the raw result on the main thread.
 */
package co.norrilin.android.modelhandler.group;

import android.content.Context;

import co.norrilin.android.modelhandler.BaseModelHandler;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GroupPendingRequestModelHandler extends BaseModelHandler {

    private final int groupId;

    public GroupPendingRequestModelHandler(Context context, int groupId) {
        super(context);
        this.groupId = groupId;
    }

    /**
     * Nothing local changes on success; the caller must update any list of pending requests.
     */
    public Observable<Object> approveRequest(int userId) {
        return feedProvider.approveRequest(groupId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> declineRequest(int userId) {
        return feedProvider.declineRequest(groupId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
