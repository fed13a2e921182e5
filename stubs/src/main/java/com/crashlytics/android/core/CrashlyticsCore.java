/*
 * Stand-in for Crashlytics' com.crashlytics.android.core.CrashlyticsCore (not served by any
 * registry here): holds whether crash reporting is switched off.
 */
package com.crashlytics.android.core;

public class CrashlyticsCore {

  private final boolean disabled;

  CrashlyticsCore(boolean disabled) {
    this.disabled = disabled;
  }

  public boolean isDisabled() {
    return disabled;
  }

  public static class Builder {

    private boolean disabled;

    public Builder disabled(boolean disabled) {
      this.disabled = disabled;
      return this;
    }

    public CrashlyticsCore build() {
      return new CrashlyticsCore(disabled);
    }
  }
}
