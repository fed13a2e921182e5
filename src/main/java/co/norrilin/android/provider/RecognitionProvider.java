/*
 * Wraps three recognition calls behind RxJava streams: the organization's recognition settings,
 * the list of endorsable skills, and posting a recognition. A Retrofit interface built from the
 * Repository's Retrofit makes the requests. The settings response is turned into a
 * RecognitionConfigItem and kept in memory, so after the first successful fetch later calls return
 * the kept item without a request.
 */
package co.norrilin.android.provider;

import android.content.Context;

import co.norrilin.android.databridge.Happy5DataBridge;
import co.norrilin.android.model.datamodel.DataModel;
import co.norrilin.android.model.datamodel.RecognitionConfigDataModel;
import co.norrilin.android.model.datamodel.SkillDataModel;
import co.norrilin.android.model.datamodel.item.RecognitionConfigItem;
import co.norrilin.android.model.datamodel.requestmodel.PostRequestModel;
import co.norrilin.android.repository.Repository;
import co.norrilin.android.viewmodel.AttributeViewModel;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Recognitions: the organization's recognition settings (fetched once), its skills and sending one.
 */
public class RecognitionProvider {

    /**
     * Holds the most recently constructed provider, because the public constructor also writes it;
     * getInstance returns that one once any provider exists.
     */
    private static RecognitionProvider instance;

    private final Context context;
    private final RecognitionApi api;
    /**
     * Null until the first settings response has been mapped, and never cleared in this class, so
     * it lasts as long as the provider.
     */
    private RecognitionConfigItem cachedConfig;

    public RecognitionProvider(Context context, Repository repository) {
        this.context = context;
        this.api = repository.getRetrofit().create(RecognitionApi.class);
        instance = this;
    }

    public static RecognitionProvider getInstance(Context context) {
        if (instance == null) {
            instance = new RecognitionProvider(context.getApplicationContext(), new Repository());
        }
        return instance;
    }

    public Observable<RecognitionConfigItem> getRecognitionConfig() {
        if (cachedConfig != null) {
            return Observable.just(cachedConfig);
        }
        // Until a response has arrived, every call goes to the server; doOnNext stores the mapped
        // item before subscribers receive it.
        return api.getRecognitionConfig()
                .map(RecognitionProvider::toConfigItem)
                .doOnNext(config -> cachedConfig = config);
    }

    /**
     * Null data becomes an empty model, a null flag becomes false through Boolean.TRUE.equals, and
     * a null receiver limit becomes 0; for example groupedValues null, skills true and maxReceiver
     * null give (false, true, 0).
     */
    private static RecognitionConfigItem toConfigItem(DataModel<RecognitionConfigDataModel> config) {
        RecognitionConfigDataModel data = config.getData() != null ? config.getData() : new RecognitionConfigDataModel();
        return new RecognitionConfigItem(Boolean.TRUE.equals(data.getGroupedValues()),
                Boolean.TRUE.equals(data.getSkills()),
                data.getMaxReceiver() != null ? data.getMaxReceiver() : 0);
    }

    /**
     * The skills a recognition can endorse.
     */
    public Observable<ArrayList<AttributeViewModel>> getSkills() {
        return api.getSkills()
                .map(skills -> Happy5DataBridge.toAttributeViewModels(skills.getData()));
    }

    public Observable<Object> createRecognition(PostRequestModel postRequestModel) {
        return api.createRecognition(postRequestModel);
    }

    interface RecognitionApi {

        @GET("config/recognition")
        Observable<DataModel<RecognitionConfigDataModel>> getRecognitionConfig();

        @GET("skills")
        Observable<DataModel<ArrayList<SkillDataModel>>> getSkills();

        @POST("posts")
        Observable<Object> createRecognition(@Body PostRequestModel body);
    }
}
