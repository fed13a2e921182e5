/*
 * Turns a throwable from a network call into a user-facing message looked up through
 * StringProvider. Timeouts are tested before IOException because SocketTimeoutException is a
 * subclass of it. An HTTP 401 whose URL contains neither "login" nor "request_device_otp" returns
 * the literal "401" so callers can recognize it. Other HTTP errors have their body parsed as
 * ApiError, and unexpected throwables or unparseable bodies are logged and mapped to the generic
 * message.
 */
package co.norrilin.android.v2.util

import co.norrilin.android.model.datamodel.ApiError
import co.norrilin.android.provider.StringProvider
import co.norrilin.android.repository.Repository
import com.crashlytics.android.Crashlytics
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

object ErrorUtil {

	/**
	 * Created once when the object first loads; in this file it is used only to reach Retrofit for
	 * the ApiError body converter.
	 */
	private val repository = Repository()

	fun getErrorMessage(throwable: Throwable): String =
			if (throwable is SocketTimeoutException) StringProvider.getInstance()
					.getString("Time out, please try again")
			else
				if (throwable is IOException) StringProvider.getInstance()
						.getString("Please check your connection internet")
				else
					if (throwable is HttpException) {
						if (throwable.code() == 401 &&
								!throwable.response().raw().request().url().toString().contains("login") &&
								!throwable.response().raw().request().url().toString().contains("request_device_otp"))
							"401"
						else // other HTTP error
							try {
								val converter =
										repository.getRetrofit().responseBodyConverter<ApiError>(ApiError::class.java, arrayOf<Annotation>())
								val body = throwable.response().errorBody()
								if (body != null) {
									val apiError =
											converter.convert(body)
													as ApiError
									// A parsed error without a message still falls back to the
									// generic text.
									apiError.error.message ?: StringProvider.getInstance()
											.getString("MessageSometingWrong")
								} else
									StringProvider.getInstance().getString("MessageSometingWrong")
							} catch (e: Exception) { // api error doesn't follow the format in ApiError
								Crashlytics.logException(throwable)
								StringProvider.getInstance().getString("MessageSometingWrong")
							}
					} else { // other error
						Crashlytics.logException(throwable)
						StringProvider.getInstance().getString("MessageSometingWrong")
					}

}
