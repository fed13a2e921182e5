/*
 * Stand-in for NoCropper's com.fenchtose.nocropper.CropMatrix (not served by any registry here):
 * the zoom and pan of a CropperView, to restore a crop later.
 */
package com.fenchtose.nocropper;

public class CropMatrix {

  final float scale;
  final float xTrans;
  final float yTrans;

  public CropMatrix(float scale, float xTrans, float yTrans) {
    this.scale = scale;
    this.xTrans = xTrans;
    this.yTrans = yTrans;
  }
}
