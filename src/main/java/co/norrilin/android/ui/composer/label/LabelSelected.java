/*
 * Carries one chosen label's id, name and type between screens. It is built from a LabelViewModel,
 * or rebuilt by the Parcel constructor, which CREATOR calls, from three strings that writeToParcel
 * wrote in the same order.
 */
package co.norrilin.android.ui.composer.label;

import android.os.Parcel;
import android.os.Parcelable;

import co.norrilin.android.viewmodel.LabelViewModel;

/**
 * The label picked for a post or a label feed. labelIds is the label's id as text; reset clears
 * the pick once the post is sent.
 */
public class LabelSelected implements Parcelable {

    private String labelIds;
    private String name;
    private String type;

    public LabelSelected(LabelViewModel label) {
        // The numeric id is kept as decimal text, so an id of 42 is stored as "42".
        labelIds = String.valueOf(label.getId());
        name = label.getName();
        type = label.getType();
    }

    protected LabelSelected(Parcel in) {
        labelIds = in.readString();
        name = in.readString();
        type = in.readString();
    }

    public String getLabelIds() {
        return labelIds;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /**
     * Clears the fields on this same instance, so every holder of it sees null from all three
     * getters afterwards.
     */
    public void reset() {
        labelIds = null;
        name = null;
        type = null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor; swapping two lines
        // here would put name into labelIds on the other side.
        dest.writeString(labelIds);
        dest.writeString(name);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LabelSelected> CREATOR = new Creator<LabelSelected>() {
        @Override
        public LabelSelected createFromParcel(Parcel in) {
            return new LabelSelected(in);
        }

        @Override
        public LabelSelected[] newArray(int size) {
            return new LabelSelected[size];
        }
    };
}
