package co.norrilin.android.ui.widget;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import co.norrilin.android.ui.util.ImageUtils;

import com.crashlytics.android.Crashlytics;

/**
 * Shows a preview for a Camera supplied by the caller. This view never stops or releases that
 * camera.
 */
public class CroppedCameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private SurfaceHolder holder;
    private int viewWidth;
    private int viewHeight;
    private Camera camera;
    private Camera.Size previewSize;

    public CroppedCameraPreview(Context context, Camera camera, int viewWidth, int viewHeight) {
        super(context);
        this.camera = camera;

        // Install a SurfaceHolder.Callback so we get notified when the
        // underlying surface is created and destroyed.
        holder = getHolder();
        holder.addCallback(CroppedCameraPreview.this);
        // deprecated setting
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // The Surface has been created, now tell the camera where to draw the
        // preview.

        try {
            camera.setPreviewDisplay(surfaceHolder);
            // The rotation is fixed at 90 degrees whatever the device orientation.
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            // Uses the widest 4:3 size that fits the heap, or the first supported size.
            previewSize = ImageUtils.getOptimalPreviewSize(parameters);
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            // Exposure compensation and zoom are reset to 0 each time the surface is created.
            parameters.setExposureCompensation(0);
            parameters.setZoom(0);
            camera.setParameters(parameters);

        } catch (Exception e) {
            // Setup failures are logged and swallowed. The preview itself starts in
            // surfaceChanged.
            Crashlytics.logException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        // If your preview can change or rotate, take care of those events here.
        // Make sure to stop the preview before resizing or reformatting it.

        if (holder.getSurface() == null) {
            // preview surface does not exist
            return;
        }

        // stop preview before making changes
        try {
            camera.stopPreview();
        } catch (Exception e) {
            // ignore: tried to stop a non-existent preview
        }

        // start preview with new settings
        try {
            // Rebinds to this view's own holder rather than the one passed in.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            Crashlytics.logException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }
}
