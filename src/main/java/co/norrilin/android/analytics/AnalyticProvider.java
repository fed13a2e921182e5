/*
 * Records analytics calls locally. Each public method names an event and passes its arguments to
 * record. record formats them into one string, appends it to a shared in-memory list and writes it
 * to the Android log. The list is static and synchronized, so calls from any thread end up in one
 * sequence. getEvents hands back a snapshot of that sequence in call order.
 */
package co.norrilin.android.analytics;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for the analytics service the app reported to, which can't be had: every call is
 * logged and recorded in order, nothing leaves the device.
 */
public class AnalyticProvider {

    private static final String TAG = "AnalyticProvider";
    /**
     * Shared by every method; the synchronized wrapper lets any thread append without extra
     * locking, and its order is the order in which the add calls ran.
     */
    private static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    /**
     * The entry is the event name, a space and the bracketed property list: track("Feed", "open")
     * gives "track [Feed, open]" and initialize gives "initialize []". Null arguments print as
     * null, and boxed ints and booleans print by value.
     */
    private static void record(String event, Object... properties) {
        String entry = event + " " + Arrays.toString(properties);
        events.add(entry);
        // Logged at info level under the class tag, with the same text as the stored entry.
        Log.i(TAG, entry);
    }

    /**
     * The events recorded so far, oldest first.
     */
    public static List<String> getEvents() {
        // A copy, so callers can iterate without holding the list's lock and later events don't
        // show up in it.
        return new ArrayList<>(events);
    }

    public static void init(Application application) {
        // Dereferences application, so null throws before anything is recorded.
        record("init", application.getPackageName());
    }

    public static void initialize() {
        record("initialize");
    }

    public static void startSession() {
        record("startSession");
    }

    public static void trackBackground() {
        record("background");
    }

    public static void trackAppOpen(String source) {
        record("appOpen", source);
    }

    public static void logEvent(String source) {
        record("event", source);
    }

    public static void track(String screen, String action) {
        record("track", screen, action);
    }

    public static void track(String screen, String action, String source) {
        // Uses the same "track" name as the two-argument form; the entries differ only by the
        // third bracketed value.
        record("track", screen, action, source);
    }

    public static void trackPostEvent(String action, String type, int id, String postType, String source) {
        record("postEvent", action, type, id, postType, source);
    }

    public static void trackComment(String commentType, int id, String postType, String source, boolean admin) {
        record("comment", commentType, id, postType, source, admin);
    }

    public static void trackCommentDeleted(int postId, int groupId, int commentId) {
        record("commentDeleted", postId, groupId, commentId);
    }

    public static void trackPostView(String postType, int postId, String source, String from, boolean isMyPost,
                                     String clickTarget) {
        record("postView", postType, postId, source, from, isMyPost, clickTarget);
    }

    public static void trackContentView(String type, int id, String groupName, String privacy, boolean firstTime,
                                        String listType) {
        record("contentView", type, id, groupName, privacy, firstTime, listType);
    }

    public static void trackPostCreated(boolean adminPost, String media, boolean link, boolean anonymous,
                                        String groupName, String groupSlug, boolean commentEnabled,
                                        ArrayList<String> hashtags, boolean tagged, boolean mentioned) {
        // hashtags prints through its own toString, so it appears as a nested bracket such as [a,
        // b] inside the entry.
        record("postCreated", adminPost, media, link, anonymous, groupName, groupSlug, commentEnabled, hashtags,
                tagged, mentioned);
    }

    public static void trackHighlightClicked(String postType, int postId, String label, String detail,
                                             boolean firstTime, String source) {
        record("highlightClicked", postType, postId, label, detail, firstTime, source);
    }

    public static void trackPostTypeFeed(String postType) {
        record("postTypeFeed", postType);
    }

    public static void trackCategoryClick(String category) {
        record("categoryClick", category);
    }

    public static void trackGoalClicked() {
        record("goalClicked");
    }

    public static void trackFeelingReminder(String message) {
        record("feelingReminder", message);
    }

    public static void trackSearch(String groupId, String query, int totalPosts) {
        record("search", groupId, query, totalPosts);
    }

    public static void trackSurveyStarted(int surveyId, String title) {
        record("surveyStarted", surveyId, title);
    }

    public static void trackVideoDownloaded(int postId, int groupId, String visibility) {
        record("videoDownloaded", postId, groupId, visibility);
    }

    public static void logGroupViewed(String groupName, String visibility, String source) {
        record("groupViewed", groupName, visibility, source);
    }

    public static void logGroupClosed(String groupName, String visibility) {
        record("groupClosed", groupName, visibility);
    }
}
