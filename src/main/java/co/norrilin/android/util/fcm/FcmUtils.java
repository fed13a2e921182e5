/*
 * Turns a push message into either a posted system notification or an immediate activity launch.
 * handleNotificationClick parses the id, builds a back stack of intents from reminder_type or
 * contentType, and then either wraps it in a PendingIntent for showNotification or starts it
 * directly, depending on fromService. showNotification builds the notification, optionally
 * fetching a picture through downloadBitmap, and passes it to postNotification. deleteFcmToken
 * stands apart: it clears the "gcmRegId" preference and starts FcmDeleteTokenService.
 */
package co.norrilin.android.util.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import co.norrilin.android.analytics.AnalyticProvider;
import co.norrilin.android.model.datamodel.AboutUsDataModel;
import co.norrilin.android.ui.appreciation.RecognitionDetailActivity;
import co.norrilin.android.ui.appreciation.RecognitionGroupDetailActivity;
import co.norrilin.android.ui.feeling.FeelingDetailActivity;
import co.norrilin.android.ui.group.GroupDetailActivity;
import co.norrilin.android.ui.group.GroupMembersActivity;
import co.norrilin.android.ui.poll.PollDetailActivity;
import co.norrilin.android.ui.post.file.FileDetailActivity;
import co.norrilin.android.ui.post.leaderboard.LeaderboardDetailActivity;
import co.norrilin.android.ui.post.link.LinkDetailActivity;
import co.norrilin.android.ui.post.multiplephoto.MultiplePhotoDetailActivity;
import co.norrilin.android.ui.post.photo.PhotoDetailActivity;
import co.norrilin.android.ui.post.thought.ThoughtDetailActivity;
import co.norrilin.android.ui.post.video.VideoDetailActivity;
import co.norrilin.android.ui.selection.SelectGroupForRecognitionActivity;
import co.norrilin.android.util.Prefs;
import co.norrilin.android.v2.ui.feeling.feelingtype.FeelingTypeActivity;
import co.norrilin.android.v2.ui.main.MainActivity;
import co.norrilin.android.v2.ui.onboard.OnBoardActivity;
import co.norrilin.android.v2.ui.user.profile.UserProfileV2Activity;
import co.norrilin.android.v2.util.PrefShareUtil;
import co.norrilin.culture.pegadaian.R;

import com.orhanobut.hawk.Hawk;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FcmUtils {

    /**
     * startService returns at once, so the service's work finishes after this method has returned.
     */
    public static void deleteFcmToken(Context context) {
        Prefs.remove("gcmRegId");
        Intent deleteTokenService = new Intent(context, FcmDeleteTokenService.class);
        context.startService(deleteTokenService);
    }

    /**
     * Does nothing when message is empty. Otherwise the bottom of the stack is MainActivity, or
     * OnBoardActivity when the stored user id is -1, and any screens added above it are reached
     * first, with back navigation returning through the lower ones.
     */
    public static void handleNotificationClick(Context context, String notificationId, String message,
                                               String contentType, String realmStatus, String largeIcon,
                                               boolean fromService, String reminder_type) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        int notifId;
        Intent activityIntent;

        // A null or non-numeric id becomes -1. notifId serves as the detail screen's id extra, the
        // PendingIntent request code and the notification id, so "42" gives 42 everywhere, while
        // all unparsable ids share -1 and replace each other's notification.
        if (notificationId != null) {
            try {
                notifId = Integer.parseInt(notificationId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                notifId = -1;
            }
        } else {
            notifId = -1;
        }

        if (!TextUtils.isEmpty(message)) {
            int id = PrefShareUtil.INSTANCE.getUserId();

            if (id != -1) {
                // An empty contentType marks a reminder push; the emptiness checks also keep null
                // out of both string switches, which would throw on it.
                if (TextUtils.isEmpty(contentType)) {
                    // Handle reminder
                    if (!TextUtils.isEmpty(reminder_type)) {
                        // With nothing stored under "feature_config", a fresh FeatureConfig
                        // supplies the default for isMission.
                        AboutUsDataModel.FeatureConfig softwareType =
                                Hawk.get("feature_config", new AboutUsDataModel.FeatureConfig());
                        boolean isMission = softwareType.isMission();

                        activityIntent = MainActivity.Companion.newIntent(context);
                        // With missions enabled the main screen opens without
                        // EXTRA_TO_NOTIFICATION.
                        if (!isMission) {
                            activityIntent.putExtra("EXTRA_TO_NOTIFICATION", true);
                        }

                        boolean isMissionReminder = false;

                        Intent nextIntent = null;

                        // An unknown reminder type leaves nextIntent null, so only MainActivity
                        // opens; mission_reminder adds no screen and only sets a flag for the main
                        // intent.
                        switch (reminder_type) {
                            case "recognition_reminder":
                                nextIntent = new Intent(context,
                                        SelectGroupForRecognitionActivity.class);
                                nextIntent.putExtra("EXTRA_RECOGNITION_SOURCE",
                                        "weekly notification reminder");
                                break;
                            case "feeling_reminder":
                                AnalyticProvider.trackFeelingReminder(message);
                                nextIntent = FeelingTypeActivity.Companion.createIntent(context,
                                        "weekly notification reminder", false, null, null, null);
                                break;
                            case "mission_reminder":
                                isMissionReminder = true;
                                break;
                        }

                        // Needs both a mission reminder and missions enabled; a mission reminder
                        // with missions off opens MainActivity with EXTRA_TO_NOTIFICATION instead.
                        if (isMissionReminder && isMission) {
                            activityIntent.putExtra("EXTRA_TO_MISSION", true);
                        }

                        // MainActivity goes first so it sits beneath the reminder screen and back
                        // from that screen lands on it.
                        stackBuilder.addNextIntent(activityIntent);
                        if (nextIntent != null) {
                            stackBuilder.addNextIntent(nextIntent);
                        }

                    } else {
                        activityIntent = MainActivity.Companion.newIntent(context);
                        activityIntent.putExtra("EXTRA_TO_NOTIFICATION", true);
                        stackBuilder.addNextIntent(activityIntent);
                    }
                } else {
                    activityIntent = MainActivity.Companion.newIntent(context);
                    activityIntent.putExtra("EXTRA_TO_NOTIFICATION", true);
                    Intent nextIntent = null;
                    // Groups get the id as EXTRA_GROUP_ID, users go through
                    // UserProfileV2Activity.newIntent, every other type gets it as "id". Example:
                    // "photo" with notificationId "42" yields MainActivity then
                    // PhotoDetailActivity with id 42; an unlisted type leaves MainActivity alone.
                    switch (contentType) {
                        case "group":
                            nextIntent = new Intent(context,
                                    GroupDetailActivity.class);
                            nextIntent.putExtra("EXTRA_GROUP_ID", notifId);
                            break;
                        case "thought":
                            nextIntent = new Intent(context,
                                    ThoughtDetailActivity.class);
                            nextIntent.putExtra("id", notifId);
                            break;
                        case "attachment":
                            nextIntent = new Intent(context,
                                    FileDetailActivity.class);
                            nextIntent.putExtra("id", notifId);
                            break;
                        case "photo":
                            nextIntent = new Intent(context,
                                    PhotoDetailActivity.class);
                            nextIntent.putExtra("id", notifId);
                            break;
                        case "video":
                            nextIntent = new Intent(context,
                                    VideoDetailActivity.class);
                            nextIntent.putExtra("id", notifId);
                            break;
                        case "link":
                            nextIntent = new Intent(context,
                                    LinkDetailActivity.class);
                            nextIntent.putExtra("id", notifId);
                            break;
                        case "feeling":
                            nextIntent = new Intent(context,
                                    FeelingDetailActivity.class);
                            nextIntent.putExtra("id", notifId);
                            break;
                        case "poll":
                            nextIntent = new Intent(context,
                                    PollDetailActivity.class);
                            nextIntent.putExtra("id", notifId);
                            break;
                        case "recognition":
                            nextIntent = new Intent(context,
                                    RecognitionDetailActivity.class);
                            nextIntent.putExtra("id", notifId);
                            break;
                        case "group_recognition":
                            nextIntent = new Intent(context,
                                    RecognitionGroupDetailActivity.class);
                            nextIntent.putExtra("id", notifId);
                            break;
                        case "leaderboard":
                            nextIntent = new Intent(context, LeaderboardDetailActivity.class);
                            nextIntent.putExtra("id", notifId);
                            break;
                        case "multiple_photo":
                            nextIntent = new Intent(context,
                                    MultiplePhotoDetailActivity.class);
                            nextIntent.putExtra("id", notifId);
                            break;
                        case "user":
                            nextIntent = UserProfileV2Activity.Companion.newIntent(context,
                                    notifId);
                            break;
                    }

                    stackBuilder.addNextIntent(activityIntent);
                    if (nextIntent != null) {
                        stackBuilder.addNextIntent(nextIntent);
                    }

                    // isEmpty guards null before equals. A "pending" status pushes
                    // GroupMembersActivity as owner on top of any detail screen, with notifId as
                    // the group id, so it is shown first.
                    if (!TextUtils.isEmpty(realmStatus) && realmStatus.equals("pending")) {
                        nextIntent = new Intent(context, GroupMembersActivity.class);
                        nextIntent.putExtra("EXTRA_GROUP_ID",
                                notifId);
                        nextIntent.putExtra("EXTRA_MEMBERSHIP_TYPE", "owner");
                        stackBuilder.addNextIntent(nextIntent);
                    }
                }
            }else{
                activityIntent = OnBoardActivity.Companion.createIntent(context);
                stackBuilder.addNextIntent(activityIntent);

            }

            // Each branch above adds at least one intent, which TaskStackBuilder requires for both
            // calls. FLAG_UPDATE_CURRENT lets a later push with the same notifId replace the
            // extras of the earlier PendingIntent.
            if (fromService) {
                PendingIntent pendingIntent = stackBuilder.getPendingIntent(notifId,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                showNotification(context, message, pendingIntent, notifId, largeIcon);
            } else {
                stackBuilder.startActivities();
            }
        }
    }

    /**
     * Builds an auto-cancelling, maximum-priority notification with the default sound, the app
     * name as title and ticker prefix, and message as text. A non-empty largeIcon is downloaded on
     * the calling thread, which can block up to downloadBitmap's timeouts; on failure, or with no
     * icon, the message is shown as big text.
     */
    private static void showNotification(Context context, String message, PendingIntent pendingIntent,
                                         int notifId, String largeIcon) {
        Uri notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(context.getResources().getColor(R.color.primary_pink))
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setContentText(message)
                .setTicker(context.getResources().getString(R.string.app_name) + ": " + message)
                .setAutoCancel(true)
                .setSound(notificationSoundUri)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setShowWhen(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        }

        notificationBuilder.setContentIntent(pendingIntent);

        if (TextUtils.isEmpty(largeIcon)) {
            applyBigTextStyle(notificationBuilder, context.getResources()
                    .getString(R.string.app_name), message);
        } else {
            Bitmap bitmap = downloadBitmap(largeIcon);
            if (bitmap == null) {
                applyBigTextStyle(notificationBuilder, context.getResources().
                        getString(R.string.app_name), message);
            } else {
                // Expanded, the image shows under the app name with message as the summary line.
                NotificationCompat.BigPictureStyle notiStyle = new NotificationCompat.BigPictureStyle();
                notiStyle.bigPicture(bitmap);
                notiStyle.setBigContentTitle(context.getResources().getString(R.string.app_name));
                notiStyle.setSummaryText(message);
                notificationBuilder.setStyle(notiStyle);
            }
        }

        postNotification(context, notificationBuilder, notifId);
    }

    /**
     * Returns null on any failure (malformed URL, network or timeout error, or data BitmapFactory
     * cannot decode), which makes the caller fall back to the text style.
     */
    private static Bitmap downloadBitmap(String url) {
        HttpURLConnection conn = null;
        try {
            //Open a new URL and get the InputStream to load data from it.
            URL aURL = new URL(url);
            conn = (HttpURLConnection) aURL.openConnection();
            conn.setConnectTimeout(30000);//set timeout to 30 seconds
            conn.setReadTimeout(30000);
            // HttpURLConnection does not follow redirects that switch protocol, such as http to
            // https.
            conn.setInstanceFollowRedirects(true);
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();

            //decode bitmap from inputstream
            try {
                // The inner finally closes the stream even if decoding throws; the outer finally
                // disconnects on every path, including this return.
                return BitmapFactory.decodeStream(is);
            } finally {
                is.close();
            }
        } catch (Exception e) {
            // Catching Exception also covers Android's network-on-main-thread exception, so such a
            // call yields no picture rather than crashing.
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static void postNotification(Context context, NotificationCompat.Builder notificationBuilder,
                                         int notifyId) {
        // A null manager drops the notification silently; posting with an id already shown
        // replaces that notification.
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.notify(notifyId, notificationBuilder.build());
        }
    }

    /**
     * Lets the expanded view show the whole message under title rather than one truncated line.
     */
    private static void applyBigTextStyle(NotificationCompat.Builder notificationBuilder,
                                          String title, String message) {
        NotificationCompat.BigTextStyle notiStyle = new NotificationCompat.
                BigTextStyle().setBigContentTitle(title).bigText(message);
        notificationBuilder.setStyle(notiStyle);
    }
}
