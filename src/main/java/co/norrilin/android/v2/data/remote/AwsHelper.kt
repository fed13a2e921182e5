/*
 * Builds a Retrofit service with one PUT call that uploads a raw request body to an absolute URL
 * chosen by the caller. Its OkHttp client has no interceptors and uses the platform's default TLS
 * trust, so requests carry only the headers OkHttp derives from the body.
 */
package co.norrilin.android.v2.data.remote

import co.norrilin.android.api.ApiRoutes
import co.norrilin.android.util.NullOnEmptyConverterFactory

import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

interface AwsHelper {

    companion object Factory {
        fun createAwsHelper(): AwsHelper {

            val headerLog = HttpLoggingInterceptor()
                    .setLevel(HttpLoggingInterceptor.Level.BODY)

            // Same 60-second limits as ApiHelper, with no interceptors added.
            val client = OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()

            val gsonBuilder = GsonBuilder()
                .setLenient()
                .create()

            return Retrofit.Builder()
                .baseUrl(ApiRoutes.baseUrl)
                .addConverterFactory(NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build().create(AwsHelper::class.java)
        }
    }


    @PUT
    fun uploadAws(@Url fileUrl: String, @Body file: RequestBody): Observable<Response<Void>>

}
