/*
 * Gson model describing one file by its "file_type" and "file_format" strings, both optional.
 */
package co.norrilin.android.v2.data.model.request

import com.google.gson.annotations.SerializedName

data class AwsSignRequest(
	@SerializedName(value = "file_type")
	var fileType: String? = null,
	@SerializedName(value = "file_format")
	var fileFormat: String? = null
)
