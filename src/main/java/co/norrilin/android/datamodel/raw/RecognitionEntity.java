/*
 * Mutable holder filled step by step through setters, one per selection: user ids, a group, a
 * value and an array of skills. Each field starts null until its setter runs, and the getters hand
 * back the stored list and array themselves, so changes made through them reach this object.
 */
package co.norrilin.android.datamodel.raw;

import co.norrilin.android.ui.selection.GroupSelected;
import co.norrilin.android.ui.skill.SkillSelected;
import co.norrilin.android.ui.skill.ValueSelected;

import java.util.ArrayList;

/**
 * What a recognition is given for and to: the users or the group, the value and the skills.
 */
public class RecognitionEntity {

    /**
     * Holds several ids in one list; stays null until setUserId is called.
     */
    private ArrayList<Integer> userId;
    private GroupSelected groupSelected;
    private ValueSelected valueSelected;
    /**
     * setSkillSelected stores the caller's array reference, so later writes to that array show up
     * here.
     */
    private SkillSelected[] skillSelected;

    public ArrayList<Integer> getUserId() {
        return userId;
    }

    public void setUserId(ArrayList<Integer> userId) {
        this.userId = userId;
    }

    public GroupSelected getGroupSelected() {
        return groupSelected;
    }

    public void setGroupSelected(GroupSelected groupSelected) {
        this.groupSelected = groupSelected;
    }

    public ValueSelected getValueSelected() {
        return valueSelected;
    }

    public void setValueSelected(ValueSelected valueSelected) {
        this.valueSelected = valueSelected;
    }

    public SkillSelected[] getSkillSelected() {
        return skillSelected;
    }

    public void setSkillSelected(SkillSelected[] skillSelected) {
        this.skillSelected = skillSelected;
    }
}
