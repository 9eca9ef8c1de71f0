/*
 * Holds one party listing decoded from JSON through the SerializedName keys, and lets it travel
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel must
 * visit the fields in the same order. Each nullable nested object, and the nullable status and
 * created_at, is preceded by a 1 or 0 presence int. The status code drives the small predicate
 * methods, and start_time, treated as epoch seconds, feeds the countdown.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class FullPartyBean(
    @SerializedName("id") var id: String? = null,
    @SerializedName("room_id") var roomId: String? = null,
    @SerializedName("creator_id") var creatorId: String? = null,
    @SerializedName("room_show_id") var room_show_id: String? = null,
    @SerializedName("creator_icon") var creator_icon: String? = null,
    @SerializedName("creator_noble_info") var nobleInfo: NobleInfo? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("introduction") var introduction: String? = null,
    @SerializedName("start_time") var start_time: Long = 0,
    @SerializedName("duration") var duration: Long = 0,
    @SerializedName("tel") var tel: String? = null,
    @SerializedName("type") var type: ActivityTypeBean? = null,
    @SerializedName("status") var status: Int? = 0,
    @SerializedName("created_at") var created_at: Long? = 0,
    @SerializedName("cover") var cover: String? = null,
    @SerializedName("nationcode") var nationcode: String? = null,
    @SerializedName("status_icon") var status_icon: String? = null,
    @SerializedName("is_subscribe") var is_subscribe: Boolean = false, // 是否预约
    @SerializedName("approved_at") var approved_at: Int = 0,
    @SerializedName("subscribe_count") var subscribe_count: Int = 0,
    @SerializedName("subscribe_count_show") var subscribe_count_str: String? = null,
    @SerializedName("is_online") var is_online: Int = 0,
    var local_show_tag: Boolean = false
): Parcelable {
    companion object {
        /**
         * Android looks this static field up by name when unparceling, which is why JvmField
         * exposes it as a field rather than through a getter.
         */
        @JvmField val CREATOR: Parcelable.Creator<FullPartyBean> = Creator()
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.roomId)
        parcel.writeString(this.creatorId)
        parcel.writeString(this.room_show_id)
        parcel.writeString(this.creator_icon)
        // Presence flag: for a null nobleInfo only 0 is written and no payload follows, and
        // createFromParcel reads that 0 and returns null without consuming any NobleInfo data.
        parcel.writeInt(this.nobleInfo?.let { 1 } ?: 0)
        this.nobleInfo?.writeToParcel(parcel, flags)
        parcel.writeString(this.title)
        parcel.writeString(this.introduction)
        parcel.writeLong(this.start_time)
        parcel.writeLong(this.duration)
        parcel.writeString(this.tel)
        parcel.writeInt(this.type?.let { 1 } ?: 0)
        this.type?.writeToParcel(parcel, flags)
        // Same flag scheme for the nullable Int: status 3 writes 1 and then 3, while a null status
        // writes just 0.
        parcel.writeInt(this.status?.let { 1 } ?: 0)
        this.status?.let { parcel.writeInt(it) }
        parcel.writeInt(this.created_at?.let { 1 } ?: 0)
        this.created_at?.let { parcel.writeLong(it) }
        parcel.writeString(this.cover)
        parcel.writeString(this.nationcode)
        parcel.writeString(this.status_icon)
        // Booleans go out as 1 or 0 and come back through a != 0 test.
        parcel.writeInt(this.is_subscribe.let { if (it) 1 else 0 })
        parcel.writeInt(this.approved_at)
        parcel.writeInt(this.subscribe_count)
        parcel.writeString(this.subscribe_count_str)
        parcel.writeInt(this.is_online)
        parcel.writeInt(local_show_tag.let { if(it) 1 else 0 })
    }

    class Creator: Parcelable.Creator<FullPartyBean> {
        /**
         * Reads in exactly the order writeToParcel writes, so swapping or dropping one read shifts
         * every later field onto the wrong data.
         */
        override fun createFromParcel(parcel: Parcel): FullPartyBean = FullPartyBean(
            id = parcel.readString(),
            roomId = parcel.readString(),
            creatorId = parcel.readString(),
            room_show_id = parcel.readString(),
            creator_icon = parcel.readString(),
            nobleInfo = if(parcel.readInt() == 0) null else NobleInfo.CREATOR.createFromParcel(parcel),
            title = parcel.readString(),
            introduction = parcel.readString(),
            start_time = parcel.readLong(),
            duration = parcel.readLong(),
            tel = parcel.readString(),
            type = if(parcel.readInt() == 0) null else ActivityTypeBean.CREATOR.createFromParcel(parcel),
            status = if(parcel.readInt() == 0) null else parcel.readInt(),
            created_at = if(parcel.readInt() == 0) null else parcel.readLong(),
            cover = parcel.readString(),
            nationcode = parcel.readString(),
            status_icon = parcel.readString(),
            is_subscribe = parcel.readInt() != 0,
            approved_at = parcel.readInt(),
            subscribe_count = parcel.readInt(),
            subscribe_count_str = parcel.readString(),
            is_online = parcel.readInt(),
            local_show_tag = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<FullPartyBean?> = arrayOfNulls(size)
    }

    /**
     * Status 3 answers here, 4 answers isStartAlready and 5 answers isEnd, and a null status
     * matches none of them.
     */
    fun isGoingStart(): Boolean {
        return this.status == 3
    }

    fun isStartAlready(): Boolean {
        return this.status == 4
    }

    // 派对 是否结束
    fun isEnd(): Boolean {
        return this.status == 5
    }

    // 距离派对开始的剩余秒数
    fun curCountDownTime(): Long {
        // Works in seconds: if start_time is 600 seconds past the current epoch second this
        // returns 600, and it turns negative once the start has passed.
        return this.start_time - System.currentTimeMillis() / 1000
    }

    // 是否已预约
    fun hasSubscribed(): Boolean {
        return this.is_subscribe
    }

    /**
     * Equality looks only at id, so two beans with the same id, or both with a null id, are equal
     * even when other fields differ. A value that is not a FullPartyBean falls through to identity
     * comparison, which gives false.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is FullPartyBean) {
            this.id == other.id
        } else {
            super.equals(other)
        }
    }

    /**
     * Status 1 answers isChecking and status 2 answers isCheckingForFail.
     */
    fun isChecking(): Boolean {
        return this.status == 1
    }

    fun isCheckingForFail(): Boolean {
        return this.status == 2
    }

}
