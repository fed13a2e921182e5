package co.norrilin.android.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import co.norrilin.android.analytics.AnalyticProvider;

public class AppUtils {

    /**
     * Starts the analytics tracking for the signed-in user; a null user id tracks anonymously.
     */
    public static void initTracking(Context context, String userId) {
        AnalyticProvider.track(context.getPackageName(), "tracking", userId);
    }

    /**
     * Permissions are asked at run time from Android 6.0 (API 23) on.
     */
    public static boolean needsRuntimePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * The Play Store app when there is one, else its web page.
     */
    public static void openPlayStore(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
