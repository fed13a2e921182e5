/*
 * Loads the user list for a group from one of two provider endpoints, employees or the employee
 * directory, and converts each response's data into user view models. Both loaders fetch and map
 * on new threads and deliver on the main thread.
 */
package co.norrilin.android.modelhandler;

import android.content.Context;

import co.norrilin.android.databridge.Happy5DataBridge;
import co.norrilin.android.viewmodel.UserViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class EmployeeDialogModelHandler extends BaseModelHandler {

    public EmployeeDialogModelHandler(Context context) {
        super(context);
    }

    /**
     * The raw response is unwrapped with getData() and converted to view models before it reaches
     * the main thread.
     */
    public Observable<ArrayList<UserViewModel>> loadEmployees(int groupId) {
        return feedProvider.getEmployees(groupId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .map(response -> Happy5DataBridge.toUserViewModelList(response.getData()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Works the same way as loadEmployees, but against the directory endpoint.
     */
    public Observable<ArrayList<UserViewModel>> loadEmployeeDirectory(int groupId) {
        return feedProvider.getEmployeeDirectory(groupId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .map(response -> Happy5DataBridge.toUserViewModelList(response.getData()))
                .observeOn(AndroidSchedulers.mainThread());
    }
}
