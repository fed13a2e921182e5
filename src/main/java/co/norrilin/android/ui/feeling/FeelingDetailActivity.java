/*
 * Fills SimplePostDetailActivity's hooks for a feeling post: which handler and layout to use, the
 * title key, type name and code, how to load the post, and how to turn it into display text. The
 * base class drives the screen and calls these methods.
 */
package co.norrilin.android.ui.feeling;

import android.text.TextUtils;

import co.norrilin.android.modelhandler.FeelingDetailModelHandler;
import co.norrilin.android.ui.post.SimplePostDetailActivity;
import co.norrilin.android.viewmodel.FeedViewModel;
import co.norrilin.android.viewmodel.FeelingViewModel;
import co.norrilin.culture.pegadaian.R;

import io.reactivex.Observable;

/**
 * A feeling post: who felt what and why, with loves and comments.
 */
public class FeelingDetailActivity extends SimplePostDetailActivity<FeelingDetailModelHandler, FeelingViewModel> {

    @Override
    protected FeelingDetailModelHandler createModelHandler() {
        return new FeelingDetailModelHandler(this);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_feeling_detail;
    }

    @Override
    protected String getTitleKey() {
        return "Feeling";
    }

    @Override
    protected String getPostTypeName() {
        return "feeling";
    }

    @Override
    protected int getFeedType() {
        // Code 3 is also the value PostTypeFeedFragment maps to the post type "feeling".
        return 3;
    }

    @Override
    protected Observable<FeedViewModel> fetchPost(int postId) {
        return modelHandler.loadFeed(postId, true);
    }

    @Override
    protected FeelingViewModel contentOf(FeedViewModel model) {
        return model.getFeeling();
    }

    @Override
    protected CharSequence textOf(FeelingViewModel viewModel) {
        // Name "Happy" with reason "Got promoted" gives "Happy — Got promoted"; a null or empty
        // reason gives "Happy" alone, because TextUtils.isEmpty accepts null.
        return TextUtils.isEmpty(viewModel.getReason()) ? viewModel.getFeelingName()
                : viewModel.getFeelingName() + " — " + viewModel.getReason();
    }
}
