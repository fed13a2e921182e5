/*
 * Handles the general feed's bookkeeping: it fetches the latest posts for id -1 and stores the
 * first post's creation time in preferences, and it reads and writes the general group's
 * onboarding step. loadLastPosts is fire-and-forget; it returns nothing to wait on or cancel.
 */
package co.norrilin.android.modelhandler.group;

import android.content.Context;

import co.norrilin.android.model.datamodel.DataModel;
import co.norrilin.android.model.datamodel.NewLastPostDataModel;
import co.norrilin.android.modelhandler.BaseModelHandler;
import co.norrilin.android.util.DateUtil;
import co.norrilin.android.util.Prefs;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class GeneralFeedModelHandler extends BaseModelHandler {

    public GeneralFeedModelHandler(Context context) {
        super(context);
    }

    /**
     * Id -1 lines up with the key "groupLastUpdate-1" written in storeLastUpdate, i.e.
     * "groupLastUpdate" + id. Errors are only printed.
     */
    public void loadLastPosts() {
        // The subscription is not kept, so the request cannot be cancelled and its result reaches
        // no caller.
        feedProvider.fetchLastPosts(-1)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(GeneralFeedModelHandler::storeLastUpdate,
                        Throwable::printStackTrace);
    }

    private static void storeLastUpdate(DataModel lastPostDataModel) throws Exception {
        // An empty list leaves the stored time as it was; only the first element is read, so the
        // list order decides which post counts.
        if (((ArrayList) lastPostDataModel.getData()).size() > 0) {
            // The created-at value is converted with DateUtil.toMillis so it compares with the
            // System.currentTimeMillis value WritePollModelHandler stores under the same key
            // pattern.
            Prefs.putLong("groupLastUpdate-1",
                    DateUtil.toMillis(
                            ((ArrayList<NewLastPostDataModel>)
                            lastPostDataModel.getData()).get(0).getLastPostDataModel().getCreatedAt()));
        }
    }

    public int getGeneralOnboardingIndex() {
        // Defaults to 0 when no step has been stored.
        return Prefs.getInt("generalGroupOnboardingIndex", 0);
    }

    public void setGeneralOnboardingIndex(int index) {
        Prefs.putInt("generalGroupOnboardingIndex", index);
    }
}
