/*
 * Holds a picture's secure_url address and its width and height, filled by Gson or set once
 * through the three-argument constructor; no setters exist afterwards.
 */
package co.norrilin.android.datamodel.raw;

import com.google.gson.annotations.SerializedName;

public class PictureAttributes {

    @SerializedName(value = "secure_url")
    private String secureUrl;
    private int width;
    private int height;

    /**
     * Gson can build through this no-argument constructor; fields missing from the JSON stay null
     * or 0.
     */
    public PictureAttributes() {
    }

    public PictureAttributes(String secureUrl, int width, int height) {
        this.secureUrl = secureUrl;
        this.width = width;
        this.height = height;
    }

    public String getSecureUrl() {
        return secureUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
