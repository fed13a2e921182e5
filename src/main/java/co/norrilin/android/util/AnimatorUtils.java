/*
 * Wraps PropertyValuesHolder.ofFloat for a view's X and Y translation properties. The values are
 * the keyframes, in pixels, that an animator moves through in order.
 */
package co.norrilin.android.util;

import android.animation.PropertyValuesHolder;
import android.view.View;

/**
 * Property holders for the FAB menu's item animations.
 */
public class AnimatorUtils {

    public static PropertyValuesHolder translationX(float... values) {
        return PropertyValuesHolder.ofFloat(View.TRANSLATION_X, values);
    }

    public static PropertyValuesHolder translationY(float... values) {
        return PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, values);
    }
}
