package co.norrilin.android.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.orhanobut.hawk.Hawk;

import co.norrilin.android.Happy5Application;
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

    /**
     * Ends the session on this device after the server's logout: the stored session goes, the
     * notifications are cleared, and the app starts again from its launcher screen. An organization
     * that also signs out on the web (a logout URL) gets that page instead.
     */
    public static void handleLogout(Context context, String logoutUrl) {
        Hawk.deleteAll();
        Happy5Application.getInstance().cancelNotifications();
        Intent intent = logoutUrl != null && !logoutUrl.isEmpty()
                ? new Intent(Intent.ACTION_VIEW, Uri.parse(logoutUrl))
                : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
