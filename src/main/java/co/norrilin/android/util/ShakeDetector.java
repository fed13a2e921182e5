/*
 * start registers at the fastest sensor rate. Each reading is counted in a window of at most half
 * a second, and the readings whose vector length passes the threshold are counted too. The
 * listener fires when at least four readings are in and three quarters or more passed. The window
 * then restarts, so one shake is reported once. stop unregisters the listener.
 */
package co.norrilin.android.util;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Tells its listener when the device is shaken: the acceleration stays above 13 m/s² (beyond
 * gravity) for most of the samples of half a second.
 */
public class ShakeDetector implements SensorEventListener {

    public interface Listener {
        void hearShake();
    }

    private static final double THRESHOLD = 13;
    /**
     * Half a second in nanoseconds, the unit of SensorEvent.timestamp.
     */
    private static final long WINDOW_NANOS = 500_000_000L;

    private final Listener listener;
    /**
     * Null while not listening; stop uses it to unregister only once.
     */
    private SensorManager sensorManager;
    private long windowStart;
    private int samples;
    private int accelerating;

    public ShakeDetector(Listener listener) {
        this.listener = listener;
    }

    /**
     * Starts listening; false when the device has no accelerometer.
     */
    public boolean start(SensorManager sensorManager) {
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Without an accelerometer nothing is registered and stop has nothing to undo.
        if (accelerometer == null) {
            return false;
        }
        this.sensorManager = sensorManager;
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_FASTEST);
        return true;
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // The window starts at zero, so the first reading opens a new window, as does any reading
        // more than half a second after the window began.
        if (event.timestamp - windowStart > WINDOW_NANOS) {
            windowStart = event.timestamp;
            samples = 0;
            accelerating = 0;
        }
        samples++;
        // The length of the vector x, y, z, compared with THRESHOLD.
        if (Math.sqrt(x * x + y * y + z * z) > THRESHOLD) {
            accelerating++;
        }
        // An integer test for three quarters, e.g. 8 readings with 6 above gives 24 >= 24 and
        // fires; with 5 above, 20 < 24 does not.
        if (samples >= 4 && accelerating * 4 >= samples * 3) {
            windowStart = event.timestamp;
            samples = 0;
            accelerating = 0;
            listener.hearShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
