/*
 * Exposes the user endpoints as RxJava streams: a profile by id, the signed-in user, a profile
 * update, registering the device's push token and searching people. Each method hands its
 * arguments to a Retrofit interface built from the Repository's Retrofit and returns that stream
 * unchanged. The search is the exception, because it picks one of two endpoints by group id. As in
 * RecognitionProvider, the constructor also makes the new object the shared instance.
 */
package co.norrilin.android.provider;

import android.content.Context;

import co.norrilin.android.model.datamodel.DataModel;
import co.norrilin.android.model.datamodel.SearchDataModel;
import co.norrilin.android.model.datamodel.UserDataModel;
import co.norrilin.android.model.datamodel.requestmodel.EditProfileRequestModel;
import co.norrilin.android.model.datamodel.requestmodel.RegisterTokenRequestModel;
import co.norrilin.android.repository.Repository;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Users: profiles, the colleague search and this device's push token.
 */
public class UserProvider {

    private static UserProvider instance;

    private final Context context;
    private final UserApi api;

    public UserProvider(Context context, Repository repository) {
        this.context = context;
        this.api = repository.getRetrofit().create(UserApi.class);
        instance = this;
    }

    public static UserProvider getInstance(Context context) {
        if (instance == null) {
            instance = new UserProvider(context.getApplicationContext(), new Repository());
        }
        return instance;
    }

    public Observable<DataModel<UserDataModel>> getProfile(int id) {
        return api.getProfile(id);
    }

    public Observable<DataModel<UserDataModel>> getMe() {
        return api.getMe();
    }

    public Observable<Object> updateProfile(EditProfileRequestModel editProfileRequestModel) {
        return api.updateProfile(editProfileRequestModel);
    }

    /**
     * Wrapping the result in Response lets callers read the status code of a reply that has no
     * body; with the RxJava 2 adapter, a non-2xx status arrives as a Response rather than as an
     * error.
     */
    public Observable<Response<Void>> registerToken(RegisterTokenRequestModel registerTokenRequestModel) {
        return api.registerToken(registerTokenRequestModel);
    }

    /**
     * Searches a group's members, or every colleague when groupId is not a group (0 or less).
     */
    public Observable<SearchDataModel> searchEmployees(String query, int groupId, Integer cursor) {
        // Retrofit leaves out null query values, so limit is never sent and a null cursor is not
        // sent either; groupId 12, query "ana" and cursor null give
        // groups/12/search_members_v2?q=ana, while groupId 0 gives search_users_new?q=ana.
        return groupId > 0 ? api.searchGroupMembers(groupId, query, cursor) : api.searchColleagues(query, null, cursor);
    }

    interface UserApi {

        @GET("users/{id}")
        Observable<DataModel<UserDataModel>> getProfile(@Path("id") int id);

        @GET("users/me")
        Observable<DataModel<UserDataModel>> getMe();

        @PATCH("users/update")
        Observable<Object> updateProfile(@Body EditProfileRequestModel body);

        @POST("device")
        Observable<Response<Void>> registerToken(@Body RegisterTokenRequestModel body);

        @GET("groups/{id}/search_members_v2")
        Observable<SearchDataModel> searchGroupMembers(@Path("id") int groupId, @Query("q") String query, @Query("cursor") Integer cursor);

        @GET("search_users_new")
        Observable<SearchDataModel> searchColleagues(@Query("q") String query, @Query("limit") Integer limit, @Query("cursor") Integer cursor);
    }
}
