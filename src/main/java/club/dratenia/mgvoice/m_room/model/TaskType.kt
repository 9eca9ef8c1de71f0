/*
 * Task id and description that can travel in an Android Parcel. Its fields are written and read
 * back in the same order: the int first, then the string.
 */
package club.dratenia.mgvoice.m_room.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TaskType(
    @SerializedName("task_id")
    val taskId: Int = 0,
    val desc: String = ""
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(taskId)
        dest.writeString(desc)
    }

    class Creator : Parcelable.Creator<TaskType> {
        /**
         * The read order must match writeToParcel. The non-null assertion holds because desc is
         * non-null, so the string written is never null.
         */
        override fun createFromParcel(parcel: Parcel) =
            TaskType(parcel.readInt(), parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<TaskType>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * rebuilding the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TaskType> = Creator()
    }
}
