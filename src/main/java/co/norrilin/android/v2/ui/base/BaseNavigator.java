package co.norrilin.android.v2.ui.base;

import android.content.ContentResolver;

/**
 * What every v2 screen offers its view model. Declared in Java so that Kotlin callers can read
 * getContentResolver() both as a call and as the property contentResolver.
 */
public interface BaseNavigator {

    void onError(String error);

    void showProgressDialog();

    void dismissProgressDialog();

    void showLoadToast();

    void successLoadToastDialog(Runnable runnable);

    void dismissLoadToast();

    void showToast(String message);

    void showToastResource(int message);

    void hideKeyboard();

    void closeScreen();

    ContentResolver getContentResolver();

    void showPulseSurvey(int id);
}
