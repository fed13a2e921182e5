/*
 * Fills the hooks of SimplePostDetailActivity for a recognition post: the model handler, layout,
 * title key, type name, feed type number, how to load the post and how to take the recognition out
 * of the feed item. textOf then turns that recognition into one block of plain text.
 */
package co.norrilin.android.ui.appreciation;

import android.text.TextUtils;

import co.norrilin.android.modelhandler.RecognitionGroupDetailModelHandler;
import co.norrilin.android.ui.post.SimplePostDetailActivity;
import co.norrilin.android.viewmodel.AttributeViewModel;
import co.norrilin.android.viewmodel.FeedViewModel;
import co.norrilin.android.viewmodel.RecognitionViewModel;
import co.norrilin.android.viewmodel.UserViewModel;
import co.norrilin.culture.pegadaian.R;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * A recognition post: who recognized whom for which values, with loves and comments.
 */
public class RecognitionDetailActivity extends SimplePostDetailActivity<RecognitionGroupDetailModelHandler, RecognitionViewModel> {

    @Override
    protected RecognitionGroupDetailModelHandler createModelHandler() {
        return new RecognitionGroupDetailModelHandler(this);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_recognition_detail;
    }

    @Override
    protected String getTitleKey() {
        return "Recognition";
    }

    @Override
    protected String getPostTypeName() {
        return "recognition";
    }

    @Override
    protected int getFeedType() {
        return 4;
    }

    @Override
    protected Observable<FeedViewModel> fetchPost(int postId) {
        return modelHandler.getRecognition(postId, true);
    }

    @Override
    protected RecognitionViewModel contentOf(FeedViewModel model) {
        return model.getRecognition();
    }

    @Override
    protected CharSequence textOf(RecognitionViewModel viewModel) {
        // Target names and value names are each joined with ", " and separated by " — ", and a
        // non-empty comment goes on a new line; targets Alex and Sam, value Integrity and comment
        // Thanks give "Alex, Sam — Integrity\nThanks". With no targets, the text starts with " —
        // ".
        ArrayList<String> names = new ArrayList<>();
        for (UserViewModel user : viewModel.getTargets()) {
            names.add(user.getName());
        }
        ArrayList<String> values = new ArrayList<>();
        for (AttributeViewModel value : viewModel.getValues()) {
            values.add(value.getName());
        }
        return TextUtils.join(", ", names) + " — " + TextUtils.join(", ", values)
                + (TextUtils.isEmpty(viewModel.getComment()) ? "" : "\n" + viewModel.getComment());
    }
}
