/*
 * Either hands back the current token straight away or registers a callback on the shared
 * LoginManager and starts a login asking for the publish permission. The listener hears only of a
 * token; a cancelled or failed login never reaches it. The login's answer arrives only after the
 * screen forwards its activity result to the same callbackManager.
 */
package co.norrilin.android.util;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Collections;

/**
 * Facebook sign-in for sharing a post: hands back a token that may publish, signing in first
 * when the current one may not. The screen passes its activity results to callbackManager.
 */
public class FacebookUtil {

    private static final String PUBLISH_PERMISSION = "publish_to_groups";

    public interface OnTokenListener {
        void onToken(AccessToken accessToken);
    }

    public static void login(Activity activity, CallbackManager callbackManager, OnTokenListener listener) {
        AccessToken current = AccessToken.getCurrentAccessToken();
        // The current token is reused only when it exists, has not expired and already holds the
        // publish permission; otherwise a new login runs.
        if (current != null && !current.isExpired() && current.getPermissions().contains(PUBLISH_PERMISSION)) {
            listener.onToken(current);
            return;
        }
        // The callback is registered before the login starts, so the result that comes back
        // through callbackManager finds it.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                listener.onToken(result.getAccessToken());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                error.printStackTrace();
            }
        });
        LoginManager.getInstance().logInWithPublishPermissions(activity, Collections.singletonList(PUBLISH_PERMISSION));
    }
}
