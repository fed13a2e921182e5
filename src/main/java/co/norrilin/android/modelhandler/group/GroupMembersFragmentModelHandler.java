/*
 * Runs member management calls for one group, fixed at construction. Each method passes the group
 * id and the caller's page number or user id straight to feedProvider, makes the request on the io
 * thread and delivers the raw result on the main thread. No local state changes after any call.
 */
package co.norrilin.android.modelhandler.group;

import android.content.Context;

import co.norrilin.android.modelhandler.BaseModelHandler;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GroupMembersFragmentModelHandler extends BaseModelHandler {

    /**
     * Set from the caller rather than from feedProvider, so it can differ from the provider's
     * current group.
     */
    private final int groupId;


    public GroupMembersFragmentModelHandler(Context context, int groupId) {
        super(context);
        this.groupId = groupId;
    }

    /**
     * The page number is passed through unchanged; paging rules are left to the provider.
     */
    public Observable<Object> fetchMembers(int currentPage) {
        return feedProvider.fetchMembers(groupId, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> fetchModerators(int currentPage) {
        return feedProvider.fetchModerators(groupId, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> fetchInvitees(int currentPage) {
        return feedProvider.fetchInvitees(groupId, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * makeAdmin, removeMember and blockMember keep no result locally; the caller must refresh any
     * member list it shows.
     */
    public Observable<Object> makeAdmin(int userId) {
        return feedProvider.makeAdmin(groupId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> removeMember(int userId) {
        return feedProvider.removeMember(groupId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> blockMember(int userId) {
        return feedProvider.blockMember(groupId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
