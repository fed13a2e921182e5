/*
 * Gson body that wraps a list of AwsSignRequest entries under the "files" key.
 */
package co.norrilin.android.v2.data.model.request

import com.google.gson.annotations.SerializedName

data class AwsSignMultipleRequest(
	@SerializedName(value = "files")
	var files: ArrayList<AwsSignRequest>? = null
)
