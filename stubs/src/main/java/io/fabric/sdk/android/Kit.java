/*
 * Stand-in for Fabric's io.fabric.sdk.android.Kit (Fabric is not served by any registry here):
 * the base of the kits that Fabric.with starts.
 */
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {

  /** Called by Fabric.with once the kit is registered. */
  protected void onStart(Context context) {
  }
}
