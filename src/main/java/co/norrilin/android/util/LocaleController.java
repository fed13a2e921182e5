package co.norrilin.android.util;

import java.util.Locale;

/**
 * The app's labels come from the server by English key, and its dates are read and written in
 * English patterns ("MMM dd, yyyy"), so formatting follows US English whatever the device says.
 */
public class LocaleController {

    public static void init() {
        Locale.setDefault(Locale.US);
    }
}
