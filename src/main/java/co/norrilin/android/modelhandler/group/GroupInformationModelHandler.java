/*
 * Reads and changes the group held in feedProvider's group data: it builds the detail view model
 * from it, fetches its info and switches its notifications on or off. A successful switch sets the
 * notification value in the group data and raises the shared group-updated flag. Every method
 * needs group data to be loaded first.
 */
package co.norrilin.android.modelhandler.group;

import android.content.Context;

import co.norrilin.android.databridge.Happy5DataBridge;
import co.norrilin.android.modelhandler.BaseModelHandler;
import co.norrilin.android.viewmodel.GroupDetailViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GroupInformationModelHandler extends BaseModelHandler {

    public GroupInformationModelHandler(Context context) {
        super(context);
    }

    /**
     * Converts the provider's group data on each call; nothing is cached here.
     */
    public GroupDetailViewModel getGroupDetailViewModel() {
        return Happy5DataBridge.toGroupDetailViewModel(feedProvider.getGroupData());
    }

    public Observable<Object> fetchGroupInfo() {
        // The id is read from the provider's group data, not passed in.
        return feedProvider.fetchGroupInfo(feedProvider.getGroupData().getData().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The same provider flag that GroupDetailModelHandler.isGroupUpdated reads; it is true after
     * a notification toggle here succeeds.
     */
    public boolean isSubscribed() {
        return feedProvider.isGroupUpdated();
    }

    /**
     * The local notification value changes only after the request succeeds.
     */
    public Observable<Object> disableNotifications() {
        return feedProvider.disableGroupNotification(getGroupId())
                .doOnNext(this::onNotificationsDisabled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void onNotificationsDisabled(Object response) throws Exception {
        // Only the group data copy is changed; the provider's current group is not touched.
        feedProvider.getGroupData().getData().setNotification(false);
        feedProvider.setGroupUpdated(true);
    }

    public Observable<Object> enableNotifications() {
        return feedProvider.enableGroupNotification(getGroupId())
                .doOnNext(this::onNotificationsEnabled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void onNotificationsEnabled(Object response) throws Exception {
        feedProvider.getGroupData().getData().setNotification(true);
        feedProvider.setGroupUpdated(true);
    }
}
