/*
 * Resets the configuration of the group feedProvider currently holds, with the request made on the
 * io thread and the result delivered on the main thread.
 */
package co.norrilin.android.modelhandler.group;

import android.content.Context;

import co.norrilin.android.modelhandler.BaseModelHandler;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GroupConfigurationModelHandler extends BaseModelHandler {

    public GroupConfigurationModelHandler(Context context) {
        super(context);
    }

    public Observable<Object> resetGroupConfiguration() {
        // The id comes from the provider's current group, so one must be set first; otherwise this
        // throws NullPointerException.
        return feedProvider.resetGroupConfiguration(feedProvider.getCurrentGroup().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
