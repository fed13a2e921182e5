/*
 * Loads the home screen's groups and labels and keeps a copy of the groups, both in memory and as
 * JSON in preferences, so selectGroup can find a group by id even after the process restarts. Each
 * group is marked as having a new post by comparing its last post's creation time with a per-group
 * timestamp kept in preferences. It also keeps two dismissal flags in preferences that are never
 * cleared here.
 */
package co.norrilin.android.modelhandler;

import android.content.Context;

import co.norrilin.android.databridge.Happy5DataBridge;
import co.norrilin.android.datamodel.raw.PictureAttributes;
import co.norrilin.android.datamodel.response.GroupDataModel;
import co.norrilin.android.model.datamodel.DataModel;
import co.norrilin.android.util.DateUtil;
import co.norrilin.android.util.Prefs;
import co.norrilin.android.viewmodel.CoreGroupViewModel;
import co.norrilin.android.viewmodel.LabelViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentModelHandler extends BaseModelHandler {
    /**
     * Null until loadGroups emits or selectGroup reads the list back from preferences.
     */
    private List<GroupDataModel> cachedGroups;

    public HomeFragmentModelHandler(Context context) {
        super(context);
    }

    /**
     * Because of subscribeOn, caching runs on the io thread with the raw response, before
     * conversion. The conversion then runs on a new thread, and the result is delivered on the
     * main thread.
     */
    public Observable<ArrayList<CoreGroupViewModel>> loadGroups() {
        return feedProvider.getGroups()
                .doOnNext(groupDatas -> cacheGroups(groupDatas))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .map(groupDataModelDataModel -> toCoreGroups(groupDataModelDataModel))
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    private void cacheGroups(DataModel<ArrayList<co.norrilin.android.model.datamodel.GroupDataModel>> groupDatas) {
        // The whole cache is replaced on each load, so groups missing from the new response are
        // dropped.
        cachedGroups = new ArrayList<>();
        for (int i = 0; i < groupDatas.getData().size(); i++) {
            // Only id, name, description, type, picture and member count are copied. createdAt and
            // lastPost stay null in the cache and in the stored JSON.
            GroupDataModel groupDataModel = new GroupDataModel();
            groupDataModel.setId(groupDatas.getData().get(i).getId());
            groupDataModel.setName(groupDatas.getData().get(i).getName());
            groupDataModel.setDescription(groupDatas.getData().get(i).getDescription());
            groupDataModel.setGroupType(groupDatas.getData().get(i).getGroupType());
            if (groupDatas.getData().get(i).getGroupPicture() != null) {
                groupDataModel.setGroupPicture(
                        new PictureAttributes(
                                groupDatas.getData().get(i).getGroupPicture().getSecureUrl(),
                                groupDatas.getData().get(i).getGroupPicture().getWidth(),
                                groupDatas.getData().get(i).getGroupPicture().getHeight()));
            }
            groupDataModel.setMemberCount(groupDatas.getData().get(i).getMemberCount());
            cachedGroups.add(groupDataModel);
        }
        // This JSON under "groupList" is what selectGroup reads back when the in-memory cache is
        // empty.
        Prefs.putString("groupList", new Gson().toJson(cachedGroups));
    }

    /**
     * Expects the converter to return one view model per data item, in the same order, since index
     * i is used for both lists.
     */
    private static ArrayList<CoreGroupViewModel> toCoreGroups(DataModel<ArrayList<co.norrilin.android.model.datamodel.GroupDataModel>> groupDataModelDataModel) throws Exception {
        ArrayList<CoreGroupViewModel> coreGroupViewModels = Happy5DataBridge.toCoreGroupViewModels(groupDataModelDataModel);
        for (int i = 0; i < groupDataModelDataModel.getData().size(); i++) {
            CoreGroupViewModel coreGroupViewModel = coreGroupViewModels.get(i);
            String lastUpdateKey = "groupLastUpdate" + coreGroupViewModel.getId();
            // A missing key reads as 0L, so any group whose last post has a positive time is shown
            // as new.
            long lastUpdateTime = Prefs.getLong(lastUpdateKey, 0L);
            long lastPostUpdateTime = 0;
            if (groupDataModelDataModel.getData().get(i).getLastPost() != null) {
                // A group without a last post keeps 0 and is never marked new. For example, a
                // stored 1000 with a last post at 1500 sets hasNewPost true, and a last post at
                // 1000 sets it false.
                lastPostUpdateTime = DateUtil.parseDate(groupDataModelDataModel.getData().get(i).getLastPost().getCreatedAt());
            }
            if (lastPostUpdateTime > lastUpdateTime) {
                coreGroupViewModel.setHasNewPost(true);
            } else {
                coreGroupViewModel.setHasNewPost(false);
            }
        }
        return coreGroupViewModels;
    }

    public void selectGroup(int groupId) {
        // Reads the list from preferences only when memory is empty, for example when this handler
        // was created after the app restarted and loadGroups has not run yet.
        if (cachedGroups == null) {
            String groupListDataModelStr = Prefs.getString("groupList", null);
            if (groupListDataModelStr != null) {
                cachedGroups = new Gson().fromJson(groupListDataModelStr, new TypeToken<List<GroupDataModel>>() {
                }.getType());
            }
        }
        if (cachedGroups != null) {
            for (int i = 0; i < cachedGroups.size(); i++) {
                // The first group with a matching id is selected. If no id matches, or no list is
                // stored, the current selection is left unchanged.
                if (cachedGroups.get(i).getId() == groupId) {
                    feedProvider.setSelectedGroup(cachedGroups.get(i));
                    return;
                }
            }
        }
    }

    public Observable<ArrayList<LabelViewModel>> loadLabels() {
        // No observeOn comes before the map, so the conversion runs on the io thread.
        return feedProvider.getLabels(true, true)
                .subscribeOn(Schedulers.io())
                .map(response -> Happy5DataBridge.toLabelViewModels(response.getData()))
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    public boolean isCloseFriendsDismissed() {
        // Both dismissal flags default to false and only ever become true through the dismiss
        // methods below.
        return Prefs.getBoolean("dismissCloseFriends", false);
    }

    public boolean isSameProjectDismissed() {
        return Prefs.getBoolean("dismissSameProject", false);
    }

    public void dismissCloseFriends() {
        Prefs.putBoolean("dismissCloseFriends", true);
    }

    public void dismissSameProject() {
        Prefs.putBoolean("dismissSameProject", true);
    }
}
