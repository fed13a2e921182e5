/*
 * Hosts a video trimmer view. The caller builds the launch intent with createIntent, onCreate
 * configures the trimmer from its extras, and the trimmer then drives this activity through its
 * listener callbacks. When a trim starts, a blocking progress dialog appears. A finished trim
 * returns the output URI with RESULT_OK; cancel or error close the dialog, and cancel also
 * destroys the trimmer and finishes.
 */
package co.norrilin.android.ui.video;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import co.norrilin.android.modelhandler.TrimVideoModelHandler;
import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.v2.util.videotrimmer.H5VideoTrimmer;
import co.norrilin.android.v2.util.videotrimmer.interfaces.OnH5VideoListener;
import co.norrilin.android.v2.util.videotrimmer.interfaces.OnTrimVideoListener;
import co.norrilin.culture.pegadaian.R;

public class TrimVideoActivity extends AppCompatActivity implements OnH5VideoListener,
    OnTrimVideoListener {

    private TrimVideoModelHandler modelHandler;
    private H5VideoTrimmer trimmer;
    private ProgressDialog progressDialog;

    /**
     * The imagePath extra holds the string that onCreate parses into the trimmer's video URI, and
     * isAdmin selects the maximum trim duration.
     */
    public static Intent createIntent(Context context, String imagePath, boolean isAdmin) {
        Intent intent = new Intent(context, TrimVideoActivity.class);
        intent.putExtra("imagePath", imagePath);
        intent.putExtra("isAdmin", isAdmin);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trim_video);

        modelHandler = new TrimVideoModelHandler(this);
        Intent receivedIntent = getIntent();

        String imagePath = "";
        if (receivedIntent != null) {
            imagePath = receivedIntent.getStringExtra("imagePath");
        }

        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the user cannot dismiss it while a trim runs; only the trim callbacks
        // close it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(StringProvider.getInstance().getString("Loading"));

        trimmer = findViewById(co.norrilin.android.R.id.timeLine);
        // All trimmer setup, including listener registration, is skipped when the layout has no
        // timeLine view, so no trim callbacks reach this activity in that case.
        if (trimmer != null) {
            int maxDuration = modelHandler.getMaxDuration(
                getIntent().getBooleanExtra("isAdmin", false));
            trimmer.setMaxDuration(maxDuration);
            trimmer.setOnTrimVideoListener(this);
            trimmer.setOnH5VideoListener(this);
            // Trimmed output goes under the app's private files directory.
            trimmer.setDestinationPath(getFilesDir().getAbsolutePath());
            trimmer.setVideoURI(Uri.parse(imagePath));
            trimmer.setVideoInformationVisibility(true);
        }
    }

    @Override
    public void onVideoPrepared() {

    }

    @Override
    public void onTrimStarted() {
        progressDialog.show();
    }

    @Override
    public void onTrimFinished(Uri uri) {
        progressDialog.cancel();
        Intent intent = new Intent();
        intent.setData(uri);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * No result is set here, so the caller receives the activity's default RESULT_CANCELED.
     */
    @Override
    public void onTrimCancelled() {
        progressDialog.cancel();
        trimmer.destroy();
        finish();
    }

    @Override
    public void onError(final String message) {
        progressDialog.cancel();
        // runOnUiThread puts the toast on the main thread whatever thread reported the error; the
        // activity stays open.
        runOnUiThread(() -> showToast(message));
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
