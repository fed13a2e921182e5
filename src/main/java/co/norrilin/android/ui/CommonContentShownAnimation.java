package co.norrilin.android.ui;

import android.app.Activity;
import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * Swaps a loading spinner for the content it was covering: the spinner fades out and is gone, the
 * content fades in.
 */
public class CommonContentShownAnimation {

    private final Activity activity;
    private final View content;
    private final View loading;

    public CommonContentShownAnimation(Activity activity, View content, View loading) {
        this.activity = activity;
        this.content = content;
        this.loading = loading;
    }

    public void start() {
        loading.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out));
        loading.setVisibility(View.GONE);
        content.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
        content.setVisibility(View.VISIBLE);
    }
}
