/*
 * Learning item that Gson fills from JSON. The private setters leave reflection as the only way to
 * set fields after construction. Equality and hashing cover all six fields, so two instances
 * holding the same values match as keys in sets and maps.
 */
package co.norrilin.android.v2.data.model

import com.google.gson.annotations.SerializedName

class Learning {
    @SerializedName("id")
    var id: Int = 0
        private set

    @SerializedName("tasks_left")
    var tasksLeft: Int = 0
        private set

    @SerializedName("name")
    var name: String? = null
        private set

    @SerializedName("description")
    var description: String? = null
        private set

    @SerializedName("starts_at")
    var startsAt: String? = null
        private set

    @SerializedName("ends_at")
    var endsAt: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Learning) return false

        return (id == other.id &&
                tasksLeft == other.tasksLeft &&
                name == other.name &&
                description == other.description &&
                startsAt == other.startsAt &&
                endsAt == other.endsAt)
    }

    /**
     * Combines the fields with multiplier 31, and a null string counts as 0. For id 1, tasksLeft 2
     * and all strings null, the running result is 1, 33, 1023, 31713, 983103 and then 30476193.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + tasksLeft
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (startsAt?.hashCode() ?: 0)
        result = 31 * result + (endsAt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Learning(id=$id, taskLeft=$tasksLeft, name=$name, description=$description, startAt=$startsAt, endAt=$endsAt)"
    }
}
