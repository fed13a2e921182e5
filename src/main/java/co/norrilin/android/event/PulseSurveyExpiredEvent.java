package co.norrilin.android.event;

/**
 * The pulse survey being answered has expired.
 */
public class PulseSurveyExpiredEvent {
}
