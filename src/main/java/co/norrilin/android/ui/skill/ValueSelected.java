/*
 * Mutable holder for the id, name, description and image address of a value or key behaviour,
 * Serializable so it can travel in an intent extra.
 */
package co.norrilin.android.ui.skill;

import java.io.Serializable;

/**
 * The value picked for a recognition.
 */
public class ValueSelected implements Serializable {

    /**
     * Kept as a string: numeric ids are converted with String.valueOf before they are set here or
     * compared with it.
     */
    private String id;
    private String name;
    private String description;
    private String imageUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
