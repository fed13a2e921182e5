package co.norrilin.android.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The server's dates are ISO 8601 ("2020-01-31T08:00:00.000+07:00"); older answers leave out the
 * milliseconds or the time.
 */
public class DateUtil {

    private static final String ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";
    private static final String[] PARSE_FORMATS = {
            ISO_FORMAT, "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

    /**
     * The date of an ISO text, or null when the text is empty or in no known form.
     */
    public static Date parse(String date) {
        if (date == null || date.isEmpty()) {
            return null;
        }
        for (String format : PARSE_FORMATS) {
            try {
                return new SimpleDateFormat(format, Locale.US).parse(date);
            } catch (ParseException e) {
                // try the next form
            }
        }
        return null;
    }

    public static Date toDate(String date) {
        return parse(date);
    }

    /**
     * Milliseconds of an ISO text; 0 when it cannot be read.
     */
    public static long parseDate(String date) {
        Date parsed = parse(date);
        return parsed != null ? parsed.getTime() : 0;
    }

    public static long toMillis(String date) {
        return parseDate(date);
    }

    public static String formatDate(long millis) {
        return new SimpleDateFormat(ISO_FORMAT, Locale.US).format(new Date(millis));
    }

    public static String toDateString(long millis) {
        return formatDate(millis);
    }

    public static String format(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String getCurrentTime() {
        return formatDate(System.currentTimeMillis());
    }
}
