package co.norrilin.android.ui.post;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import co.norrilin.android.model.datamodel.MetaMentionDataModel;
import co.norrilin.android.model.datamodel.UserDataModel;
import co.norrilin.android.ui.widget.NewLoveButton;
import co.norrilin.android.util.AppUtils;
import co.norrilin.android.viewmodel.MentionViewModel;
import co.norrilin.android.viewmodel.UserViewModel;
import co.norrilin.culture.pegadaian.R;

import com.facebook.CallbackManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A detail screen whose post can be loved, edited and shared to Facebook or Twitter. The love
 * button flips at once on a tap; setLoved records the state the server confirmed.
 */
public abstract class LoveableDetailActivity extends BaseDetailActivity {

    protected CallbackManager callbackManager = CallbackManager.Factory.create();

    private boolean loved;

    public boolean isLoved() {
        return loved;
    }

    public void setLoved(boolean loved) {
        this.loved = loved;
        updateLoveButton(loved);
    }

    protected void updateLoveButton(boolean loved) {
        NewLoveButton loveButton = findLoveButton(mRootLayout);
        if (loveButton != null) {
            loveButton.setLoved(loved);
        }
    }

    private static NewLoveButton findLoveButton(View view) {
        if (view instanceof NewLoveButton) {
            return (NewLoveButton) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NewLoveButton found = findLoveButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Posts that can be edited or shared outside the app override these; the others never offer
     * them (their options pass canEdit and isShareable false).
     */
    protected void startEdit() {
    }

    protected void showShareDialog(int position) {
    }

    protected void shareToFacebook(String message) {
    }

    protected void shareToTwitter() {
    }

    /**
     * The post's tagged users and mentions in the forms the composer takes when it edits the post
     * (here or from its feed row).
     */
    public static ArrayList<UserDataModel> toTaggedUsers(List<UserViewModel> users) {
        ArrayList<UserDataModel> list = new ArrayList<>();
        for (UserViewModel user : users) {
            UserDataModel model = new UserDataModel();
            model.setId(user.getId());
            model.setFullName(user.getFullName());
            list.add(model);
        }
        return list;
    }

    public static ArrayList<MetaMentionDataModel> toArrayList(List<MentionViewModel> mentions) {
        ArrayList<MetaMentionDataModel> list = new ArrayList<>();
        for (MentionViewModel mention : mentions) {
            list.add(new MetaMentionDataModel(mention.getUserId(), mention.getStartIndex(), mention.getLength()));
        }
        return list;
    }

    /**
     * Sends the user to the store for a version of the app that shows this kind of post.
     */
    protected void openUpdate(int source) {
        AppUtils.openPlayStore(this);
    }

    @Override
    protected void addPostOptions(List<String> labels, List<Runnable> actions) {
        if (editable) {
            labels.add(stringProvider.getString("Edit"));
            actions.add(this::startEdit);
        }
        if (sharable) {
            labels.add(stringProvider.getString("Share"));
            actions.add(() -> showShareDialog(getIntent().getIntExtra("position", -1)));
        }
        super.addPostOptions(labels, actions);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_edit_post) {
            startEdit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The composer (request 99) answers OK when the post was edited: 0x0005 tells the caller, and
     * the post loads again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99 && resultCode == RESULT_OK) {
            changes |= 0x0005;
            loadPost(true);
        }
    }
}
