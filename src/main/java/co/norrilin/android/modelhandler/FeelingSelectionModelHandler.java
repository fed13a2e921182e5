/*
 * Loads the list of feeling types, passes the raw response to the feed provider to save, and then
 * converts the data into view models that are delivered on the main thread.
 */
package co.norrilin.android.modelhandler;

import android.content.Context;

import co.norrilin.android.databridge.Happy5DataBridge;
import co.norrilin.android.viewmodel.FeelingTypeViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class FeelingSelectionModelHandler extends BaseModelHandler {

    public FeelingSelectionModelHandler(Context context) {
        super(context);
    }

    /**
     * Fetches the feeling types and hands the raw response to feedProvider.saveFeelings before
     * converting its data to view models.
     */
    public Observable<ArrayList<FeelingTypeViewModel>> loadFeelings() {
        // Saving runs on a new thread, before the mapping. An exception thrown by saveFeelings
        // ends the stream with an error and nothing is emitted.
        return feedProvider.getFeelings()
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .doOnNext(feedProvider::saveFeelings)
                .map(response -> Happy5DataBridge.toFeelingTypeViewModels(response.getData()))
                .observeOn(AndroidSchedulers.mainThread());
    }
}
