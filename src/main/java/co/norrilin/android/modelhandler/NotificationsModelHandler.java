/*
 * Pages through notifications with a cursor kept in the handler. Each call asks the provider for
 * the notifications after lastId and converts each one to a NotificationViewModel. It then moves
 * lastId to the id of the last notification converted; a refresh clears lastId first, so the
 * newest page comes back.
 */
package co.norrilin.android.modelhandler;

import android.content.Context;

import co.norrilin.android.databridge.Happy5DataBridge;
import co.norrilin.android.model.datamodel.NotificationDataModel;
import co.norrilin.android.provider.CommonProvider;
import co.norrilin.android.viewmodel.NotificationViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * The notification list, a page at a time; notificationApi marks notifications read.
 */
public class NotificationsModelHandler extends BaseModelHandler {

    /**
     * A public alias of the inherited commonProvider, set once in the constructor.
     */
    public final CommonProvider notificationApi;
    /**
     * The id of the last notification delivered; null asks for the newest page.
     */
    private Integer lastId;

    public NotificationsModelHandler(Context context) {
        super(context);
        notificationApi = commonProvider;
    }

    /**
     * refresh asks for the newest page; otherwise the page after the last one loaded.
     */
    public Observable<ArrayList<NotificationViewModel>> getNotifications(boolean refresh) {
        // Cleared before the request is built, so the call carries null.
        if (refresh) {
            lastId = null;
        }
        return notificationApi.getNotifications(lastId)
                .subscribeOn(Schedulers.io())
                .map(notifications -> {
                    ArrayList<NotificationViewModel> list = new ArrayList<>();
                    for (NotificationDataModel notification : notifications.getData()) {
                        list.add(Happy5DataBridge.toNotificationViewModel(notification));
                        // Overwritten for each item, so after the loop it holds the final id (ids
                        // 50, 49, 48 leave 48); an empty page leaves lastId unchanged, and the
                        // next call repeats the same request.
                        lastId = notification.getId();
                    }
                    return list;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
