package co.norrilin.android.modelhandler;

import android.content.Context;

import co.norrilin.android.util.Prefs;

/**
 * The home screen: whether its coach mark has been shown (0 not yet, 1 shown).
 */
public class MainModelHandler extends BaseModelHandler {

    public MainModelHandler(Context context) {
        super(context);
    }

    public int getCoachMarkShown() {
        return Prefs.getInt("coachMarkShown", 0);
    }

    public void setCoachMarkShown(int shown) {
        Prefs.putInt("coachMarkShown", shown);
    }
}
