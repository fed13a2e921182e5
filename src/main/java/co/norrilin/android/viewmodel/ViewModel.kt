/*
 * Turns a failed call's throwable into a message string. It checks timeouts, then other IO errors,
 * then HTTP errors, then anything else. HTTP error bodies are decoded into ApiError with the
 * Repository's Retrofit converter.
 */
package co.norrilin.android.viewmodel

import co.norrilin.android.model.datamodel.ApiError
import co.norrilin.android.provider.StringProvider
import co.norrilin.android.repository.Repository

import com.crashlytics.android.Crashlytics
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException

import java.io.IOException
import java.net.SocketTimeoutException

abstract class ViewModel {

  private val repository: Repository

  val stringProvider: StringProvider

  init {
    this.stringProvider = StringProvider.getInstance()
    this.repository = Repository()
  }

  fun getErrorMessage(throwable: Throwable): String {
    // SocketTimeoutException is a subclass of IOException, so it must be tested first or timeouts
    // would get the connection message.
    return if (throwable is SocketTimeoutException) {
      stringProvider.getString("Time out, please try again")
    } else if (throwable is IOException) {
      stringProvider.getString("Please check your connection internet")
    } else if (throwable is HttpException) {
      // An unauthorized response outside of login and device OTP requests is reported as "401"
      if (throwable.code() == 401 &&
        !throwable.response().raw().request().url().toString().contains("login")
        && !throwable.response().raw().request().url().toString().contains("request_device_otp")) {
        "401"
      } else {
        try {
          // Builds an ApiError body converter with an empty annotation array from the Repository's
          // Retrofit instance.
          val converter = repository.getRetrofit().responseBodyConverter<ApiError>(ApiError::class.java, arrayOfNulls<Annotation>(0))
          val errorBody = throwable.response().errorBody()
          if (errorBody != null) {
            val error = (converter.convert(errorBody) as ApiError).error
            // Falls back to the generic message when the decoded error has no message.
            error.message ?: stringProvider.getString("MessageSometingWrong")
          } else {
            stringProvider.getString("MessageSometingWrong")
          }
        } catch (e: Exception) {
          // Any failure while decoding logs the original HTTP exception, not the decoding error,
          // and returns the generic message.
          Crashlytics.logException(throwable)
          stringProvider.getString("MessageSometingWrong")
        }
      }
    } else {
      Crashlytics.logException(throwable)
      stringProvider.getString("MessageSometingWrong")
    }
  }
}
