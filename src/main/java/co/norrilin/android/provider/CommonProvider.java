/*
 * Wraps a Retrofit interface for notifications and search that is built once, from the
 * repository's Retrofit, in the constructor. Each public method passes its arguments to one
 * endpoint and returns that Observable unchanged. Nothing is cached, and no schedulers are set
 * here, so the caller picks threads and subscribes.
 */
package co.norrilin.android.provider;

import android.content.Context;

import co.norrilin.android.model.datamodel.DataModel;
import co.norrilin.android.model.datamodel.FeedDataModel;
import co.norrilin.android.model.datamodel.GroupDataModel;
import co.norrilin.android.model.datamodel.NotificationDataModel;
import co.norrilin.android.repository.Repository;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Notifications and search.
 */
public class CommonProvider {

    private final Context context;
    private final CommonApi api;

    public CommonProvider(Context context, Repository repository) {
        this.context = context;
        this.api = repository.getRetrofit().create(CommonApi.class);
    }

    /**
     * lastId goes out as the last_id query; Retrofit leaves a null query value out of the URL, so
     * null sends no cursor at all.
     */
    public Observable<DataModel<ArrayList<NotificationDataModel>>> getNotifications(Integer lastId) {
        return api.getNotifications(lastId);
    }

    public Observable<Object> markAsRead(Integer id) {
        return api.markAsRead(id);
    }

    /**
     * Marks every notification up to lastId read.
     */
    public Observable<Object> markAllAsRead(Integer lastId) {
        return api.markAllAsRead(lastId);
    }

    /**
     * A null groupId sends no group_id parameter; a null lastId sends no last_id, as in
     * getNotifications.
     */
    public Observable<DataModel<ArrayList<FeedDataModel>>> searchPosts(String query, Integer lastId, Integer groupId) {
        return api.searchPosts(query, lastId, groupId);
    }

    /**
     * The limit argument is always null, so no limit parameter is ever sent from here.
     */
    public Observable<DataModel<ArrayList<GroupDataModel>>> searchGroups(String query, Integer lastId) {
        return api.searchGroups(query, lastId, null);
    }

    /**
     * Retrofit builds the implementation from these annotations, and the paths resolve against the
     * base URL of the repository's Retrofit instance.
     */
    interface CommonApi {

        @GET("notifications")
        Observable<DataModel<ArrayList<NotificationDataModel>>> getNotifications(@Query("last_id") Integer lastId);

        /**
         * The id fills the path, so each call marks exactly one notification.
         */
        @POST("notifications/{id}/read")
        Observable<Object> markAsRead(@Path("id") Integer id);

        @POST("notifications/read_all")
        Observable<Object> markAllAsRead(@Query("last_id") Integer lastId);

        @GET("search")
        Observable<DataModel<ArrayList<FeedDataModel>>> searchPosts(@Query("q") String query, @Query("last_id") Integer lastId, @Query("group_id") Integer groupId);

        @GET("search_groups")
        Observable<DataModel<ArrayList<GroupDataModel>>> searchGroups(@Query("q") String query, @Query("last_id") Integer lastId, @Query("limit") Integer limit);
    }
}
