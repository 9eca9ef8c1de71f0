/*
 * Holds one badge's detail and converts it to and from an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must walk the fields in the same order, because a Parcel has no field
 * names, only a sequence of values. Each nullable field is written as an int presence flag
 * followed by its value. The grade map hands each value to GradeDetailBean's own writeToParcel and
 * CREATOR.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeyAnnotation

@KeyAnnotation(key = ["detail"])
data class BadgeDetailBean(
    var id: Int = 0,
    var category: Int = 0,
    var grade: Int = 0,
    var title: String = "",
    var has_progress: Boolean = false,
    var progress: Long = 0,
    var single: Boolean? = false,
    var grade_detail: HashMap<Int, GradeDetailBean>? = null
) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(category)
        parcel.writeInt(grade)
        parcel.writeString(title)
        parcel.writeInt(if (has_progress) 1 else 0)
        parcel.writeLong(progress)
        // A null single is written as the flag 0 alone, and any other value as 1 followed by 1 or
        // 0 for the value. For example, false is written as 1,0 and null as 0.
        single?.let {
            parcel.writeInt(1)
            parcel.writeInt(if(single!!) 1 else 0)
        } ?: parcel.writeInt(0)

        // The map is written as a flag, then its size, then each key followed by that
        // GradeDetailBean's own fields. The reader depends on GradeDetailBean.CREATOR reading back
        // exactly what its writeToParcel wrote.
        grade_detail?.let { m->
            parcel.writeInt(1)
            parcel.writeInt(m.size)
            m.entries.forEach {
                parcel.writeInt(it.key)
                it.value.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BadgeDetailBean> {
        override fun createFromParcel(parcel: Parcel): BadgeDetailBean {
            // Kotlin evaluates named arguments in the order they are written here, so this list
            // has to follow the write order above.
            return (BadgeDetailBean(
                id = parcel.readInt(),
                category = parcel.readInt(),
                grade = parcel.readInt(),
                title = parcel.readString()!!,
                has_progress = parcel.readInt() != 0,
                progress = parcel.readLong(),
                single = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                grade_detail = if(parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    HashMap<Int, GradeDetailBean>(size).apply {
                        for(i in 0 until size){
                            put(parcel.readInt(), GradeDetailBean.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null
            ))
        }

        override fun newArray(size: Int): Array<BadgeDetailBean?> {
            return Array(size) { null }
        }
    }
}
