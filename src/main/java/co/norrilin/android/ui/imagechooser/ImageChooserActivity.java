package co.norrilin.android.ui.imagechooser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import co.norrilin.android.provider.StringProvider;

/**
 * Asks where a picture comes from. The result carries "takePhoto" when the camera is chosen, or
 * "imageUri" with the picture picked from the gallery; leaving the choice cancels.
 */
public class ImageChooserActivity extends AppCompatActivity {

    private static final int REQUEST_PICK_IMAGE = 1;
    private static final String STATE_PICKER_OPEN = "pickerOpen";

    private boolean pickerOpen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getBoolean(STATE_PICKER_OPEN)) {
            pickerOpen = true;
            return;
        }
        StringProvider provider = StringProvider.getInstance();
        new AlertDialog.Builder(this)
                .setItems(new String[]{provider.getString("Take Photo"), provider.getString("Choose from Gallery")}, (dialog, which) -> {
                    if (which == 0) {
                        setResult(Activity.RESULT_OK, new Intent().putExtra("takePhoto", true));
                        finish();
                    } else {
                        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                        pick.setType("image/*");
                        pick.addCategory(Intent.CATEGORY_OPENABLE);
                        pickerOpen = true;
                        startActivityForResult(pick, REQUEST_PICK_IMAGE);
                    }
                })
                .setOnCancelListener(dialog -> finish())
                .show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_PICKER_OPEN, pickerOpen);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            setResult(Activity.RESULT_OK, new Intent().putExtra("imageUri", data.getData()));
        }
        finish();
    }
}
