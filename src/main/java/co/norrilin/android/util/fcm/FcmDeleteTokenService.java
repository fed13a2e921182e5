package co.norrilin.android.util.fcm;

import android.app.IntentService;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Deletes this device's Firebase instance id, and with it the push token, off the main thread.
 */
public class FcmDeleteTokenService extends IntentService {

    public FcmDeleteTokenService() {
        super("FcmDeleteTokenService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            FirebaseInstanceId.getInstance().deleteInstanceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
