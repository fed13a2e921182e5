/*
 * Saves a PNG of the app's launcher activity as first drawn and prints which activity was shown;
 * main runs the same test through JUnitCore as a plain program.
 */
package co.norrilin.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

import co.norrilin.android.server.StandInServer;

/**
 * The start: runs the application and its launcher activity under Robolectric against the stand-in
 * server, and writes a picture of the first screen to target/start.png. `mvn -B test-compile
 * exec:exec@start` runs it (see the README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreen {

    public static void main(String[] args) {
        // JUnitCore honours the RunWith runner, so Robolectric still sets up the Android
        // environment when started this way.
        Result result = JUnitCore.runClasses(StartScreen.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // Exits 0 on success and 1 on any failure, so a calling build step can tell the outcome.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.fromSeedFile();
        // Points the api.base.url system property at the value start returns, before the activity
        // is launched.
        System.setProperty("api.base.url", server.start());
        Context context = ApplicationProvider.getApplicationContext();
        // Asks the package manager for the activity the manifest marks as launcher; it returns
        // null when there is none.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Carries the result out of the lambda, which cannot assign a local variable.
        AtomicReference<String> shown = new AtomicReference<>();
        try (ActivityScenario<Activity> scenario = ActivityScenario.launch(launcher)) {
            // Runs queued main-thread work so the first screen is laid out before it is drawn.
            ShadowLooper.idleMainLooper();
            scenario.onActivity(activity -> {
                View root = activity.getWindow().getDecorView();
                // Uses the decor view's laid-out size; a zero width or height would make
                // createBitmap throw.
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                File file = new File("target/start.png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // PNG is lossless, so the quality value of 100 is ignored.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (Exception e) {
                    // Wrapped because the lambda cannot throw checked exceptions.
                    throw new RuntimeException(e);
                }
                shown.set(activity.getClass().getName() + " -> " + file.getAbsolutePath());
            });
        } finally {
            // Stops the server even when launching or drawing fails.
            server.stop();
        }
        System.out.println("First screen: " + shown.get());
    }
}
