package co.norrilin.android.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.List;

import com.orhanobut.hawk.Hawk;

import co.norrilin.android.Happy5Application;
import co.norrilin.android.analytics.AnalyticProvider;
import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.ui.selection.EmployeeSelected;
import co.norrilin.android.util.fcm.FcmUtils;
import co.norrilin.android.viewmodel.MentionViewModel;
import co.norrilin.android.viewmodel.UserViewModel;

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
     * True when a permission request came back with every permission granted.
     */
    public static boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return grantResults.length > 0;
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
     * Ends the session on this device after the server's logout: the stored session and the push
     * token go, the notifications are cleared, and the app starts again from its launcher screen.
     * An organization that also signs out on the web (a logout URL) gets that page instead.
     */
    public static void handleLogout(Context context, String logoutUrl) {
        Hawk.deleteAll();
        FcmUtils.deleteFcmToken(context);
        Happy5Application.getInstance().cancelNotifications();
        Intent intent = logoutUrl != null && !logoutUrl.isEmpty()
                ? new Intent(Intent.ACTION_VIEW, Uri.parse(logoutUrl))
                : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Opens a module of the organization's companion app, e.g. "create_goal", through its link;
     * nothing opens when no app on the device takes the link.
     */
    public static void openModule(Context context, String module) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("happy5://" + module));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Before Android 5.0 (API 21) there is no shared-element return transition to run on back.
     */
    public static boolean shouldFinishOnBack() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    public static EmployeeSelected[] toEmployeeSelected(List<UserViewModel> users) {
        EmployeeSelected[] employees = new EmployeeSelected[users.size()];
        for (int i = 0; i < employees.length; i++) {
            UserViewModel user = users.get(i);
            employees[i] = new EmployeeSelected(user.getUserId(), user.getFullName(), user.getJobTitle(),
                    user.getPictureUrl(), null);
        }
        return employees;
    }

    public static EmployeeSelected[] toEmployeeArray(List<MentionViewModel> mentions) {
        EmployeeSelected[] employees = new EmployeeSelected[mentions.size()];
        for (int i = 0; i < employees.length; i++) {
            MentionViewModel mention = mentions.get(i);
            employees[i] = new EmployeeSelected(String.valueOf(mention.getUserId()), mention.getName(), null, null,
                    null);
        }
        return employees;
    }

    /**
     * "with A, B and 2 others": at most max names, bold in color, the rest counted in linkColor. As
     * in SpannedUtil, a single name left over is counted rather than shown ("2 others").
     */
    public static CharSequence buildTaggedNames(Context context, EmployeeSelected[] employees, int max, int color,
                                                int linkColor) {
        StringProvider strings = StringProvider.getInstance();
        int shown = employees.length == max + 1 ? max - 1 : Math.min(max, employees.length);
        SpannableStringBuilder names = new SpannableStringBuilder();
        for (int i = 0; i < shown; i++) {
            if (names.length() > 0) names.append(", ");
            names.append(employees[i].getName());
        }
        names.setSpan(new StyleSpan(Typeface.BOLD), 0, names.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        names.setSpan(new ForegroundColorSpan(color), 0, names.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (shown == employees.length) {
            return fillTemplate(strings.getString("TagWithAndroid"), names);
        }
        SpannableStringBuilder others = new SpannableStringBuilder(
                String.format(strings.getString("TagNOther"), employees.length - shown));
        others.setSpan(new ForegroundColorSpan(linkColor), 0, others.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return fillTemplate(strings.getString("TagWithAndOthersAndroid"), names, others);
    }

    /**
     * A label's "%s" places filled in order with styled text.
     */
    private static CharSequence fillTemplate(String template, CharSequence... values) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        String[] parts = template.split("%s", -1);
        for (int i = 0; i < parts.length; i++) {
            text.append(parts[i]);
            if (i < parts.length - 1 && i < values.length) text.append(values[i]);
        }
        return text;
    }

    /**
     * The tagged names' colour: the feed's dark text.
     */
    public static int getTagColor(Context context) {
        return Color.parseColor("#2F2F2F");
    }

    /**
     * The "others" link's colour: the organization's primary colour.
     */
    public static int getTagLinkColor(Context context) {
        return Color.parseColor(Prefs.getString("primaryColor", "#FF4874"));
    }
}
