/*
 * Loads a group's detail, makes it the provider's current group and group data, and exposes
 * membership actions on it. Each loaded detail clears the provider's group-updated flag; edit and
 * notification handlers set it again. For members, the group's latest post time is fetched and
 * stored under "groupLastUpdate" plus the group id. requestJoin, leaveGroup and getMembershipType
 * read the detail kept by the last load.
 */
package co.norrilin.android.modelhandler.group;

import android.content.Context;

import co.norrilin.android.databridge.Happy5DataBridge;
import co.norrilin.android.model.datamodel.DataModel;
import co.norrilin.android.model.datamodel.GroupDataModel;
import co.norrilin.android.model.datamodel.NewLastPostDataModel;
import co.norrilin.android.modelhandler.BaseModelHandler;
import co.norrilin.android.util.DateUtil;
import co.norrilin.android.util.Prefs;
import co.norrilin.android.v2.util.AppLogger;
import co.norrilin.android.viewmodel.GroupDetailViewModel;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class GroupDetailModelHandler extends BaseModelHandler {

    /**
     * Set only in onGroupDetailLoaded, so getMembershipType, requestJoin and leaveGroup throw
     * NullPointerException until a detail has loaded.
     */
    private DataModel<GroupDataModel> groupData;

    public GroupDetailModelHandler(Context context) {
        super(context);
    }

    /**
     * Both branches fetch by the same id; they differ only in whether the response is logged as
     * JSON.
     */
    public Observable<GroupDetailViewModel> loadGroupDetail(int groupId) {
        // A null current group goes to the plain branch.
        if (feedProvider.getCurrentGroup() != null && feedProvider.getCurrentGroup().getId() == groupId) {
            return feedProvider.fetchGroupDetail(feedProvider.getCurrentGroup().getId())
                    .doOnNext(this::onGroupDetailLoaded)
                    .map(this::logGroupDetail)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return feedProvider.fetchGroupDetail(groupId)
                    .doOnNext(this::onGroupDetailLoaded)
                    .map(this::buildGroupDetail)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread());
        }

    }

    private GroupDetailViewModel logGroupDetail(DataModel model) throws Exception {
        // The whole response is serialised with Gson and logged under the "GroupData" tag.
        String dataModel = new Gson().toJson(model);
        AppLogger.Companion.log("GroupData", dataModel);
        onGroupDetailLoaded(model);
        return Happy5DataBridge.toGroupDetailViewModel(model);
    }

    private GroupDetailViewModel buildGroupDetail(DataModel model) throws Exception {
        onGroupDetailLoaded(model);
        return Happy5DataBridge.toGroupDetailViewModel(model);
    }

    private void onGroupDetailLoaded(DataModel<GroupDataModel> groupDetail) {
        // The current group is a new response-side object built from the data model, while
        // setGroupData keeps the original wrapper.
        feedProvider.setCurrentGroup(new co.norrilin.android.datamodel.response.GroupDataModel(groupDetail.getData()));
        feedProvider.setGroupData(groupDetail);
        // Cleared on every load, so the flag reports only edits made since the detail was last
        // fetched.
        feedProvider.setGroupUpdated(false);
        groupData = groupDetail;
        // Members also get the time of the group's latest post stored
        if (groupDetail.getData().getMembershipStatus().equals("member")) {
            // The last-post fetch is fire-and-forget; its errors are only printed and do not reach
            // the caller of loadGroupDetail.
            feedProvider.fetchLastPosts(groupDetail.getData().getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(newLastPostDataModel ->
                                    storeLastUpdate(groupDetail, newLastPostDataModel),
                            Throwable::printStackTrace);
        }
    }

    private static void storeLastUpdate(DataModel groupDetail, DataModel newLastPostDataModel) throws Exception {
        ArrayList<NewLastPostDataModel> data = (ArrayList<NewLastPostDataModel>) newLastPostDataModel.getData();
        // An empty list stores nothing; otherwise only the first post's time is used.
        if (data.size() > 0) {
            // e.g. group 7 gives the key "groupLastUpdate7", the same key WritePollModelHandler
            // sets when a poll is created there.
            Prefs.putLong("groupLastUpdate" + ((GroupDataModel) groupDetail.getData()).getId(),
                    DateUtil.toMillis(
                            data.get(0).getLastPostDataModel().getCreatedAt()));
        }
    }

    public String getMembershipType() {
        return groupData.getData().getMembershipType();
    }

    /**
     * Returns the provider's group-updated flag: onGroupDetailLoaded clears it on load, and the edit and
     * notification handlers set it.
     */
    public boolean isGroupUpdated() {
        return feedProvider.isGroupUpdated();
    }

    public Observable<Object> requestJoin() {
        return feedProvider.requestJoin(groupData.getData().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> leaveGroup() {
        return feedProvider.leaveGroup(groupData.getData().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
