/*
 * Changes a group's visibility by sending a request that carries only the group type, and on
 * success copies the new type into both group copies held by feedProvider and raises its
 * group-updated flag.
 */
package co.norrilin.android.modelhandler.group;

import android.content.Context;

import co.norrilin.android.model.datamodel.requestmodel.GroupItemRequestModel;
import co.norrilin.android.model.datamodel.requestmodel.GroupRequestModel;
import co.norrilin.android.modelhandler.BaseModelHandler;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EditGroupVisibilityModelHandler extends BaseModelHandler {

    private final int groupId;

    public EditGroupVisibilityModelHandler(Context context) {
        super(context);
        // Requires feedProvider's group data to be loaded; with none, construction throws
        // NullPointerException.
        groupId = feedProvider.getGroupData().getData().getId();
    }

    public Observable<Object> updateGroupVisibility(final String visibility) {
        // visibility is sent as given; no value is checked here.
        GroupRequestModel groupRequestModel = new GroupRequestModel()
                .setGroup(new GroupItemRequestModel()
                        .setGroupType(visibility));

        return feedProvider.updateGroup(groupId, groupRequestModel)
                .doOnNext(response -> onVisibilityUpdated(visibility, response))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void onVisibilityUpdated(String visibility, Object response) throws Exception {
        // Runs only after the server answered, so a failed request leaves the local copies
        // untouched.
        feedProvider.getCurrentGroup().setGroupType(visibility);
        feedProvider.getGroupData().getData().setGroupType(visibility);
        feedProvider.setGroupUpdated(true);
    }
}
