/*
 * Attaches RecognitionComposerActivity's bound fields and click methods to the inflated views. The
 * constructor looks up each view by id and fails when a required one is missing. It also installs
 * debounced click listeners on the photo button and the remove-photo view that call
 * onAddImageClick and removePhoto. unbind clears those fields and listeners and may run once.
 */
package co.norrilin.android.ui.appreciation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.norrilin.android.R;
import co.norrilin.android.ui.BaseActivity_ViewBinding;

public class RecognitionComposerActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, which lets a second unbind be detected.
     */
    private RecognitionComposerActivity target;

    /**
     * The clickable views are kept so that unbind can detach their listeners.
     */
    private View photoButtonView;
    private View removePhotoView;

    public RecognitionComposerActivity_ViewBinding(final RecognitionComposerActivity target, View view) {
        super(target, view);

        this.target = target;

        // Each required lookup throws, with a message naming the field or method, if the id is
        // absent or the view has the wrong type.
        target.mPicture = Utils.findRequiredViewAsType(view, R.id.picture, "field 'mPicture'", ImageView.class);
        target.mPictureContainer = Utils.findRequiredView(view, R.id.picture_container, "field 'mPictureContainer'");
        View photoView = Utils.findRequiredView(view, R.id.photoButton, "field 'mPhotoButton' and method 'onAddImageClick'");
        target.mPhotoButton = Utils.castView(photoView, R.id.photoButton, "field 'mPhotoButton'", LinearLayout.class);
        photoButtonView = photoView;
        // The debounced listener drops a click that arrives before the previous one has been
        // released on the main thread, so a double tap runs onAddImageClick once.
        photoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAddImageClick();
            }
        });
        target.ivPhoto = Utils.findRequiredViewAsType(view, R.id.icon_photo, "field 'ivPhoto'", ImageView.class);
        target.tvTitlePhoto = Utils.findRequiredViewAsType(view, R.id.text_view_title_photo, "field 'tvTitlePhoto'", TextView.class);
        target.mStatusText = Utils.findRequiredViewAsType(view, co.norrilin.culture.pegadaian.R.id.text_input, "field 'mStatusText'", EditText.class);
        target.mProgressDialogLayout = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'mProgressDialogLayout'", RelativeLayout.class);
        View view1 = Utils.findRequiredView(view, R.id.remove_photo, "method 'removePhoto'");
        removePhotoView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.removePhoto();
            }
        });
    }

    @Override
    public void unbind() {
        RecognitionComposerActivity target = this.target;
        // A second unbind fails instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling the fields releases the activity's references to its views.
        target.mPicture = null;
        target.mPictureContainer = null;
        target.mPhotoButton = null;
        target.ivPhoto = null;
        target.tvTitlePhoto = null;
        target.mStatusText = null;
        target.mProgressDialogLayout = null;

        photoButtonView.setOnClickListener(null);
        photoButtonView = null;
        removePhotoView.setOnClickListener(null);
        removePhotoView = null;

        // The base class's bindings are released after this class's own.
        super.unbind();
    }
}
