/*
 * Stand-in for Fabric's io.fabric.sdk.android.Fabric (not served by any registry here): keeps the
 * kits it is given and starts them.
 */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Fabric {

  private static final List<Kit> kits = new ArrayList<>();

  public static void with(Context context, Kit... kitsToStart) {
    kits.addAll(Arrays.asList(kitsToStart));
    for (Kit kit : kitsToStart) {
      kit.onStart(context);
    }
  }
}
