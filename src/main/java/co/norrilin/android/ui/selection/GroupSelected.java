/*
 * Holds the id and name of a picked group and carries them between screens as a Parcelable.
 * CREATOR rebuilds instances by reading the id and then the name, the order writeToParcel writes
 * them.
 */
package co.norrilin.android.ui.selection;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A group picked as the target of a recognition.
 */
public class GroupSelected implements Parcelable {

    private final int id;
    private final String name;

    public GroupSelected(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads must stay in writeToParcel's order: the int id first, then the name.
     */
    protected GroupSelected(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GroupSelected> CREATOR = new Creator<GroupSelected>() {
        @Override
        public GroupSelected createFromParcel(Parcel in) {
            return new GroupSelected(in);
        }

        @Override
        public GroupSelected[] newArray(int size) {
            return new GroupSelected[size];
        }
    };
}
