/*
 * Gson fills id and the JSON key created_at into fields exposed only through getters; the time
 * stays unparsed text.
 */
package co.norrilin.android.datamodel.raw;

import com.google.gson.annotations.SerializedName;

public class LastPost {

    private int id;
    @SerializedName(value = "created_at")
    private String createdAt;

    public int getId() {
        return id;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
