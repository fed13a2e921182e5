/*
 * Builds one Retrofit per Repository. It uses an OkHttp client with the header interceptor, a
 * lenient Gson converter that accepts slightly malformed JSON, and the RxJava 2 call adapter so
 * the API interfaces can return Observables.
 */
package co.norrilin.android.repository;

import co.norrilin.android.api.ApiRoutes;
import co.norrilin.android.api.retrofit.HeaderLoggingInterceptor;

import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The old UI's entry to the API: one Retrofit over ApiRoutes.baseUrl, shared by the providers. Its
 * client sends the session headers as ApiHelper's does.
 */
public class Repository {

    private final Retrofit retrofit;

    public Repository() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new HeaderLoggingInterceptor())
                .build();

        // The base URL is read once, here. Relative paths such as "skills" resolve against it, and
        // Retrofit rejects a base URL whose path does not end in a slash.
        this.retrofit = new Retrofit.Builder()
                .baseUrl(ApiRoutes.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
