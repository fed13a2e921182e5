/*
 * The id and name of a skill, fixed at construction; Serializable so arrays of it can travel
 * between screens.
 */
package co.norrilin.android.ui.skill;

import java.io.Serializable;

/**
 * A skill endorsed with a recognition.
 */
public class SkillSelected implements Serializable {

    private final String id;
    private final String name;

    public SkillSelected(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
