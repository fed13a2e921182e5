package co.norrilin.android.event;

/**
 * A notification arrived or was read; unseen counts should be refreshed.
 */
public class PushNotificationEvent {
}
