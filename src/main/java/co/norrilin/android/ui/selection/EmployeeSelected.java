/*
 * Immutable record of one picked colleague that can be passed through intents. The Parcel
 * constructor reads fields in the same order writeToParcel writes them, and CREATOR lets Android
 * rebuild single instances and arrays. fromParcelables and toUserIds turn an intent's Parcelable
 * array back into typed records or numeric ids.
 */
package co.norrilin.android.ui.selection;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * An employee picked in a selection screen; travels between screens as a Parcelable. createdTime
 * is when it was picked.
 */
public class EmployeeSelected implements Parcelable {

    private final String id;
    private final String name;
    private final String jobTitle;
    private final String avatar;
    /**
     * Boxed so it may be null; the comparator then treats a null time as 0.
     */
    private final Long createdTime;

    public EmployeeSelected(String id, String name, String jobTitle, String avatar, Long createdTime) {
        this.id = id;
        this.name = name;
        this.jobTitle = jobTitle;
        this.avatar = avatar;
        this.createdTime = createdTime;
    }

    protected EmployeeSelected(Parcel in) {
        id = in.readString();
        name = in.readString();
        jobTitle = in.readString();
        avatar = in.readString();
        // readValue pairs with the writeValue in writeToParcel, so a null time stays null across
        // the parcel.
        createdTime = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Null input gives an empty array. Each element is cast, so an element of another Parcelable
     * type throws ClassCastException.
     */
    public static EmployeeSelected[] fromParcelables(Parcelable[] parcelables) {
        if (parcelables == null) {
            return new EmployeeSelected[0];
        }
        EmployeeSelected[] employees = new EmployeeSelected[parcelables.length];
        for (int i = 0; i < parcelables.length; i++) {
            employees[i] = (EmployeeSelected) parcelables[i];
        }
        return employees;
    }

    public static ArrayList<Integer> toUserIds(Parcelable[] parcelables) {
        ArrayList<Integer> userIds = new ArrayList<>();
        for (EmployeeSelected employee : fromParcelables(parcelables)) {
            // Ids are stored as strings, so "42" gives 42. An id that is not a decimal integer
            // makes parseInt throw NumberFormatException.
            userIds.add(Integer.parseInt(employee.getId()));
        }
        return userIds;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getAvatar() {
        return avatar;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor's reads.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(jobTitle);
        dest.writeString(avatar);
        dest.writeValue(createdTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EmployeeSelected> CREATOR = new Creator<EmployeeSelected>() {
        @Override
        public EmployeeSelected createFromParcel(Parcel in) {
            return new EmployeeSelected(in);
        }

        @Override
        public EmployeeSelected[] newArray(int size) {
            return new EmployeeSelected[size];
        }
    };
}
