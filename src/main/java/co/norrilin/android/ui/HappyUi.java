package co.norrilin.android.ui;

import android.content.Context;
import android.graphics.Typeface;

import co.norrilin.android.v2.util.textfont.TypeFactory;

/**
 * UI settings shared by the old widgets: the typeface they draw their text with.
 */
public class HappyUi {

    private static final HappyUi instance = new HappyUi();

    private Typeface typeface;

    public static HappyUi getInstance() {
        return instance;
    }

    public void init(Context context) {
        typeface = new TypeFactory(context).getRegular();
    }

    public Typeface getTypeface() {
        return typeface;
    }
}
