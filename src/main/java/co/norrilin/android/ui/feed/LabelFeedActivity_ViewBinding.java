/*
 * ButterKnife binding for LabelFeedActivity. The constructor looks up each bound view by id,
 * assigns it to the activity's fields and attaches click listeners that forward to the activity's
 * post, photo, feeling, survey and recognition methods. The five clickable frames are kept here so
 * unbind can detach their listeners and drop every reference.
 */
package co.norrilin.android.ui.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.norrilin.android.ui.BaseActivity_ViewBinding;
import co.norrilin.android.ui.widget.FabImageView;
import co.norrilin.culture.pegadaian.R;

import com.ogaclejapan.arclayout.ArcLayout;

public class LabelFeedActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LabelFeedActivity target;

    private View recognitionFrameView;
    private View feelingFrameView;
    private View postFrameView;
    private View photoFrameView;
    private View surveyFrameView;

    public LabelFeedActivity_ViewBinding(final LabelFeedActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredView and findRequiredViewAsType throw if the id is missing from the layout
        // or has the wrong type; the quoted description names the field in that error.
        target.containerSegmentedHr = Utils.findRequiredViewAsType(source, R.id.container_segmented_hr, "field 'containerSegmentedHr'", LinearLayout.class);
        target.arcLayout = Utils.findRequiredViewAsType(source, R.id.arc_layout, "field 'arcLayout'", ArcLayout.class);
        target.mMenuFrame = Utils.findRequiredView(source, R.id.frame_menu, "field 'mMenuFrame'");
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FabImageView.class);
        View recognitionFrameView = Utils.findRequiredView(source, co.norrilin.android.R.id.frame_label_recognition, "field 'mRecognitionFrame' and method 'recognition'");
        target.mRecognitionFrame = recognitionFrameView;
        // Kept so unbind can remove the listener later; the same holds for the other frame fields.
        this.recognitionFrameView = recognitionFrameView;
        // DebouncingOnClickListener drops a click that arrives while another debounced click is
        // still pending, so double taps do not launch two screens.
        recognitionFrameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.recognition();
            }
        });

        View feelingFrameView = Utils.findRequiredView(source, co.norrilin.android.R.id.frame_label_feelings, "field 'mFeelingFrame' and method 'feeling'");
        target.mFeelingFrame = feelingFrameView;
        this.feelingFrameView = feelingFrameView;
        feelingFrameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.feeling();
            }
        });
        target.mFeelingImageView = Utils.findRequiredViewAsType(source, co.norrilin.android.R.id.image_view_feeling, "field 'mFeelingImageView'", ImageView.class);
        target.mRecognitionImageView = Utils.findRequiredViewAsType(source, co.norrilin.android.R.id.image_view_recognition, "field 'mRecognitionImageView'", ImageView.class);
        target.mPhotoImageView = Utils.findRequiredViewAsType(source, co.norrilin.android.R.id.image_view_photo, "field 'mPhotoImageView'", ImageView.class);
        target.mPollingImageView = Utils.findRequiredViewAsType(source, co.norrilin.android.R.id.image_view_polling, "field 'mPollingImageView'", ImageView.class);
        target.mThoughtImageView = Utils.findRequiredViewAsType(source, co.norrilin.android.R.id.image_view_thought, "field 'mThoughtImageView'", ImageView.class);
        target.mFeelingTextView = Utils.findRequiredViewAsType(source, co.norrilin.android.R.id.text_view_feeling, "field 'mFeelingTextView'", TextView.class);
        target.mRecognitionTextView = Utils.findRequiredViewAsType(source, co.norrilin.android.R.id.text_view_recognition, "field 'mRecognitionTextView'", TextView.class);
        // This frame has no activity field, only a click handler, so it is held here alone.
        View postFrameView = Utils.findRequiredView(source, co.norrilin.android.R.id.frame_label_post, "method 'createPost'");
        this.postFrameView = postFrameView;
        postFrameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.createPost();
            }
        });
        View photoFrameView = Utils.findRequiredView(source, co.norrilin.android.R.id.frame_label_photo, "method 'createPhoto'");
        this.photoFrameView = photoFrameView;
        photoFrameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.createPhoto();
            }
        });
        View surveyFrameView = Utils.findRequiredView(source, co.norrilin.android.R.id.frame_label_survey, "method 'survey'");
        this.surveyFrameView = surveyFrameView;
        surveyFrameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.survey();
            }
        });
    }

    @Override
    public void unbind() {
        LabelFeedActivity target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.containerSegmentedHr = null;
            target.arcLayout = null;
            target.mMenuFrame = null;
            target.fab = null;
            target.mRecognitionFrame = null;
            target.mFeelingFrame = null;
            target.mFeelingImageView = null;
            target.mRecognitionImageView = null;
            target.mPhotoImageView = null;
            target.mPollingImageView = null;
            target.mThoughtImageView = null;
            target.mFeelingTextView = null;
            target.mRecognitionTextView = null;
            // Listeners are removed before the frame references are dropped, so the views no
            // longer call back into the activity.
            this.recognitionFrameView.setOnClickListener(null);
            this.recognitionFrameView = null;
            this.feelingFrameView.setOnClickListener(null);
            this.feelingFrameView = null;
            this.postFrameView.setOnClickListener(null);
            this.postFrameView = null;
            this.photoFrameView.setOnClickListener(null);
            this.photoFrameView = null;
            this.surveyFrameView.setOnClickListener(null);
            this.surveyFrameView = null;
            // The superclass clears its own bindings last.
            super.unbind();
        }
    }
}
