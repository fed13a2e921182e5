package co.norrilin.android.util.fcm;

import co.norrilin.android.model.datamodel.requestmodel.DeviceRequestModel;
import co.norrilin.android.model.datamodel.requestmodel.RegisterTokenRequestModel;
import co.norrilin.android.provider.UserProvider;
import co.norrilin.android.util.Prefs;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Receives the pushes: each becomes a notification that opens its screen when tapped. A new push
 * token is kept under "gcmRegId" and registered as this device's.
 */
public class FcmMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        FcmUtils.handleNotificationClick(this, data.get("notification_id"), data.get("message"),
                data.get("content_type"), data.get("realm_status"), data.get("large_icon"), true,
                data.get("reminder_type"));
    }

    @Override
    public void onNewToken(String token) {
        Prefs.putString("gcmRegId", token);
        UserProvider.getInstance(this).registerToken(new RegisterTokenRequestModel()
                .setDevice(new DeviceRequestModel().setToken(token)))
                .subscribeOn(Schedulers.io())
                .subscribe(response -> { }, Throwable::printStackTrace);
    }
}
