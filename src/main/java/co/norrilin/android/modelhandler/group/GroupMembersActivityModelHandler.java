/*
 * Turns the selected employees into numeric ids and sends one invite request for the group that
 * FeedProvider holds as current. The request runs on the io scheduler and its result is delivered
 * on the main thread.
 */
package co.norrilin.android.modelhandler.group;

import android.content.Context;

import co.norrilin.android.model.datamodel.requestmodel.InviteMemberRequestModel;
import co.norrilin.android.modelhandler.BaseModelHandler;
import co.norrilin.android.ui.selection.EmployeeSelected;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Invites employees, or everyone, to the group being shown.
 */
public class GroupMembersActivityModelHandler extends BaseModelHandler {

    public GroupMembersActivityModelHandler(Context context) {
        super(context);
    }

    public Observable<Object> inviteEmployees(EmployeeSelected[] employees, boolean inviteAll) {
        ArrayList<Integer> ids = new ArrayList<>();
        // Each id is parsed as an int, so a non-numeric id throws NumberFormatException here,
        // before any request is built; an empty array sends an empty id list and leaves the choice
        // to inviteAll.
        for (EmployeeSelected employee : employees) {
            ids.add(Integer.parseInt(employee.getId()));
        }
        // The group id comes from FeedProvider.getCurrentGroup, so a screen must have called
        // setCurrentGroup before this runs.
        return feedProvider.inviteMembers(feedProvider.getCurrentGroup().getId(),
                new InviteMemberRequestModel().setTargetIds(ids).setAll(inviteAll))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
