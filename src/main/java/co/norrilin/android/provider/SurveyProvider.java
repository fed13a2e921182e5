/*
 * Fetches the surveys for one usage id as an RxJava stream, through a Retrofit interface made from
 * the Repository's Retrofit; the server's wrapped response is passed on unchanged.
 */
package co.norrilin.android.provider;

import android.content.Context;

import co.norrilin.android.model.datamodel.DataModel;
import co.norrilin.android.model.datamodel.SurveyDataModel;
import co.norrilin.android.repository.Repository;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Pulse surveys.
 */
public class SurveyProvider {

    private final Context context;
    private final SurveyApi api;

    public SurveyProvider(Context context, Repository repository) {
        this.context = context;
        this.api = repository.getRetrofit().create(SurveyApi.class);
    }

    /**
     * The surveys of one usage (the place in the app that asks them).
     */
    public Observable<DataModel<ArrayList<SurveyDataModel>>> getSurveys(int usageId) {
        return api.getSurveys(usageId);
    }

    interface SurveyApi {

        /**
         * usage_id is sent as a query parameter, so usageId 3 gives GET surveys?usage_id=3,
         * resolved against the base URL.
         */
        @GET("surveys")
        Observable<DataModel<ArrayList<SurveyDataModel>>> getSurveys(@Query("usage_id") int usageId);
    }
}
