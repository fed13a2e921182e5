/*
 * Binds the picture view, progress bar and edit-photo label of a PictureViewActivity and routes
 * taps on the profile-picture button to changePhotoClick; unbind undoes both.
 */
package co.norrilin.android.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.norrilin.android.R;
import co.norrilin.android.ui.widget.TouchImageView;

public class PictureViewActivity_ViewBinding implements Unbinder {
    private PictureViewActivity target;

    /**
     * Kept so unbind can detach the click listener from this same view.
     */
    private View btnProfilePictureView;

    public PictureViewActivity_ViewBinding(PictureViewActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the field when the id is absent
        // or its view has another type.
        target.mPicture = Utils.findRequiredViewAsType(source, R.id.pictureView, "field 'mPicture'", TouchImageView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.txtEditProfilePhoto = Utils.findRequiredViewAsType(source, R.id.txt_edit_profile_photo, "field 'txtEditProfilePhoto'", TextView.class);
        View btnProfilePictureRef = Utils.findRequiredView(source, R.id.btnProfilePicture, "method 'changePhotoClick'");
        btnProfilePictureView = btnProfilePictureRef;
        // DebouncingOnClickListener drops clicks until the main thread runs a posted reset, so a
        // quick double tap calls changePhotoClick once.
        btnProfilePictureRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.changePhotoClick();
            }
        });
    }

    @Override
    public void unbind() {
        PictureViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw before any field is touched.
        this.target = null;

        target.mPicture = null;
        target.mProgressBar = null;
        target.txtEditProfilePhoto = null;

        btnProfilePictureView.setOnClickListener(null);
        btnProfilePictureView = null;

    }
}
