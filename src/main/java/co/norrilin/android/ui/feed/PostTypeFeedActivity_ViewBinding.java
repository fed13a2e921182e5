/*
 * Connects PostTypeFeedActivity's layout to its fields and routes taps on five menu labels to the
 * activity's handler methods. The constructor looks up every view as required, failing with an
 * exception naming the field when one is missing. It keeps the five clickable views in its own
 * fields because three of them have no activity field. unbind clears the activity's fields and
 * detaches those listeners, and a second unbind throws.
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

public class PostTypeFeedActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Nulled at the start of unbind, which makes it the marker that the bindings have already been
     * cleared.
     */
    private PostTypeFeedActivity target;

    /**
     * The clickable views are held here so unbind can remove their listeners even after the
     * activity's own fields are nulled.
     */
    private View recognitionFrameView;
    private View feelingFrameView;
    private View postFrameView;
    private View photoFrameView;
    private View surveyFrameView;


    public PostTypeFeedActivity_ViewBinding(PostTypeFeedActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType also checks the view's class, so a layout element of another type
        // fails here rather than later on use.
        target.containerSegmentedHr = Utils.findRequiredViewAsType(source, R.id.container_segmented_hr, "field 'containerSegmentedHr'", LinearLayout.class);
        target.arcLayout = Utils.findRequiredViewAsType(source, R.id.arc_layout, "field 'arcLayout'", ArcLayout.class);
        target.mMenuFrame = Utils.findRequiredView(source, R.id.frame_menu, "field 'mMenuFrame'");
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FabImageView.class);


        target.mFeelingImageView = Utils.findRequiredViewAsType(source, co.norrilin.android.R.id.image_view_feeling, "field 'mFeelingImageView'", ImageView.class);
        target.mRecognitionImageView = Utils.findRequiredViewAsType(source, co.norrilin.android.R.id.image_view_recognition, "field 'mRecognitionImageView'", ImageView.class);
        target.mPhotoImageView = Utils.findRequiredViewAsType(source, co.norrilin.android.R.id.image_view_photo, "field 'mPhotoImageView'", ImageView.class);
        target.mPollingImageView = Utils.findRequiredViewAsType(source, co.norrilin.android.R.id.image_view_polling, "field 'mPollingImageView'", ImageView.class);
        target.mThoughtImageView = Utils.findRequiredViewAsType(source, co.norrilin.android.R.id.image_view_thought, "field 'mThoughtImageView'", ImageView.class);

        target.mFeelingTextView = Utils.findRequiredViewAsType(source, co.norrilin.android.R.id.text_view_feeling, "field 'mFeelingTextView'", TextView.class);
        target.mRecognitionTextView = Utils.findRequiredViewAsType(source, co.norrilin.android.R.id.text_view_recognition, "field 'mRecognitionTextView'", TextView.class);

        // The description names both the field and the handler, so a missing
        // frame_label_recognition is reported against both bindings.
        View recognitionFrame = Utils.findRequiredView(source, co.norrilin.android.R.id.frame_label_recognition, "field 'mRecognitionFrame' and method 'recognition'");
        target.mRecognitionFrame = recognitionFrame;
        recognitionFrameView = recognitionFrame;
        // The debouncing listener collapses rapid repeated taps into one handler call, so a double
        // tap does not start the screen twice.
        recognitionFrame.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.recognition();
            }
        });

        View feelingFrame = Utils.findRequiredView(source, co.norrilin.android.R.id.frame_label_feelings, "field 'mFeelingFrame' and method 'feeling'");
        target.mFeelingFrame = feelingFrame;
        feelingFrameView = feelingFrame;
        feelingFrame.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.feeling();
            }
        });

        // Post, photo and survey frames have only a method binding, so the activity gets no field
        // for them.
        View postFrame = Utils.findRequiredView(source, co.norrilin.android.R.id.frame_label_post, "method 'createPost'");
        postFrameView = postFrame;
        postFrame.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.createPost();
            }
        });

        View photoFrame = Utils.findRequiredView(source, co.norrilin.android.R.id.frame_label_photo, "method 'createPhoto'");
        photoFrameView = photoFrame;
        photoFrame.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.createPhoto();
            }
        });

        View surveyFrame = Utils.findRequiredView(source, co.norrilin.android.R.id.frame_label_survey, "method 'survey'");
        surveyFrameView = surveyFrame;
        surveyFrame.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.survey();
            }
        });

    }

    @Override
    public void unbind() {
        PostTypeFeedActivity activity = this.target;

        // A second unbind reaches this check because target is cleared below before any other
        // field.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        activity.containerSegmentedHr = null;
        activity.arcLayout = null;
        activity.mMenuFrame = null;
        activity.fab = null;

        activity.mFeelingImageView = null;
        activity.mRecognitionImageView = null;
        activity.mPhotoImageView = null;
        activity.mPollingImageView = null;
        activity.mThoughtImageView = null;

        activity.mFeelingTextView = null;
        activity.mRecognitionTextView = null;

        activity.mRecognitionFrame = null;
        activity.mFeelingFrame = null;

        // Removing the listeners breaks the link from the views back to the activity through the
        // anonymous listeners, which capture target.
        recognitionFrameView.setOnClickListener(null);
        recognitionFrameView = null;
        feelingFrameView.setOnClickListener(null);
        feelingFrameView = null;
        postFrameView.setOnClickListener(null);
        postFrameView = null;
        photoFrameView.setOnClickListener(null);
        photoFrameView = null;
        surveyFrameView.setOnClickListener(null);
        surveyFrameView = null;


        // The base class's bindings are released last, after this class's own fields.
        super.unbind();
    }

}
