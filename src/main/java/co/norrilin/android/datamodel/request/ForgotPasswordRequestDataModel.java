/*
 * Request body for a forgot-password call, which Gson serializes with the email under "email" and
 * the organization id under "team_name". Its setters return the same object so calls can be
 * chained.
 */
package co.norrilin.android.datamodel.request;

import com.google.gson.annotations.SerializedName;

public class ForgotPasswordRequestDataModel {

    @SerializedName("email")
    private String email;

    /**
     * The JSON key is "team_name" even though the field holds the organization id.
     */
    @SerializedName("team_name")
    private String organizationId;

    public ForgotPasswordRequestDataModel(String email, String organizationId) {
        this.email = email;
        this.organizationId = organizationId;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public ForgotPasswordRequestDataModel setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public ForgotPasswordRequestDataModel setEmail(String email) {
        this.email = email;
        return this;
    }
}
