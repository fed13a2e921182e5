package co.norrilin.android.util;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.orhanobut.hawk.Hawk;

/**
 * Paints views in the organization's primary colour (saved at login under "primary_color").
 */
public class ColorUtil {

    public static int getPrimaryColor() {
        String color = Hawk.isBuilt() ? Hawk.get("primary_color", "#FF4874") : "#FF4874";
        return Color.parseColor(color);
    }

    /**
     * Text takes the colour as its text colour, any other view as its background tint.
     */
    public static void applyPrimaryColor(View view) {
        if (view instanceof TextView && !(view instanceof EditText)) {
            ((TextView) view).setTextColor(getPrimaryColor());
        } else {
            setBackgroundTint(view, getPrimaryColor());
        }
    }

    public static void applyThemeColor(View view) {
        setBackgroundTint(view, getPrimaryColor());
    }

    /**
     * A filled button: primary background, white text.
     */
    public static void applyPrimaryButtonColor(View button) {
        setBackgroundTint(button, getPrimaryColor());
        if (button instanceof TextView) {
            ((TextView) button).setTextColor(Color.WHITE);
        }
    }

    /**
     * An outlined button: primary border and text on no fill.
     */
    public static void setPrimaryOutline(View button) {
        GradientDrawable outline = new GradientDrawable();
        outline.setStroke(2, getPrimaryColor());
        outline.setCornerRadius(8);
        button.setBackground(outline);
        if (button instanceof TextView) {
            ((TextView) button).setTextColor(getPrimaryColor());
        }
    }

    /**
     * The input's underline and its highlighted text.
     */
    public static void tintEditText(EditText editText) {
        ViewCompat.setBackgroundTintList(editText, ColorStateList.valueOf(getPrimaryColor()));
        editText.setHighlightColor(getPrimaryColor());
    }

    public static void setBackgroundTint(View view, int color) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
    }
}
