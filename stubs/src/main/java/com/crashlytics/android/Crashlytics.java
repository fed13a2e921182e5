/*
 * Stand-in for Crashlytics' com.crashlytics.android.Crashlytics (not served by any registry here):
 * crash reports and breadcrumbs are written to the Android log instead of being sent. A kit
 * started with a disabled core drops them.
 */
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

  private static final String TAG = "Crashlytics";
  private static boolean disabled;

  private final CrashlyticsCore core;

  Crashlytics(CrashlyticsCore core) {
    this.core = core;
  }

  @Override
  protected void onStart(Context context) {
    disabled = core != null && core.isDisabled();
  }

  public static void logException(Throwable throwable) {
    if (!disabled) {
      Log.e(TAG, "Non-fatal exception", throwable);
    }
  }

  public static void log(String message) {
    if (!disabled) {
      Log.i(TAG, message);
    }
  }

  public static class Builder {

    private CrashlyticsCore core;

    public Builder core(CrashlyticsCore core) {
      this.core = core;
      return this;
    }

    public Crashlytics build() {
      return new Crashlytics(core);
    }
  }
}
