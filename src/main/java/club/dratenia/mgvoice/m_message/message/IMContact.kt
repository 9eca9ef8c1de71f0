/*
 * Keeps one conversation entry: the other party, the time and local id of its latest message, and
 * display settings taken from a UserSessionBean. Message details only move forward in time, while
 * session settings are overwritten whenever a bean is given. Entries are compared and hashed by
 * contactId alone and travel between Android components as a Parcelable.
 */
package club.dratenia.mgvoice.m_message.message

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import club.dratenia.mgvoice.core.model.UserSessionBean

@Keep
class IMContact(
    var contactId: String,

    var timeMs: Long,

    var lastMessageLocalId: String,

    var sessionType: String,

    var isShowSend: Boolean? = true,

    var sortWeight: Int? = 0,

    var isShowUserPage: Boolean? = true,

    var isShowRead: Boolean? = false,

    var lastReadMsgId: String? = null

) : Parcelable {
    constructor(myUserId: String, message: IMChatMessage) : this(
        message.toContactId(myUserId),
        message.timeMs,
        message.localId,
        message.sessionType
    )

    /**
     * Builds a placeholder keyed by myUserId, with time 0, an empty message id and session type
     * single, so any message at time 0 or later replaces its message details.
     */
    constructor(myUserId: String) : this(myUserId, 0, "", "single", true, 0, true)

    /**
     * True only when sortWeight, isShowSend and isShowUserPage are all null. The defaults are
     * non-null, so these nulls come from a bean or a parcel.
     */
    fun lackSessionInfo(): Boolean = sortWeight == null && isShowSend == null && isShowUserPage == null

    fun updateMessageInfo(message: IMChatMessage) {
        // Older messages are ignored, but an equal time still replaces the id: with timeMs 500, a
        // message at 400 changes nothing and one at 500 takes over.
        if (message.timeMs < timeMs) {
            return
        }
        timeMs = message.timeMs
        lastMessageLocalId = message.localId
    }

    fun copyMessageInfo(contact: IMContact?) {
        if (contact != null) {
            timeMs = contact.timeMs
            lastMessageLocalId = contact.lastMessageLocalId
        }
    }

    fun updateSessionInfo(bean: UserSessionBean?) {
        if (bean != null) {
            sortWeight = bean.sort_weight
            isShowSend = bean.is_show_send
            isShowUserPage = bean.is_show_user_page
            isShowRead = bean.is_show_read
        }
    }


    /**
     * Reads fields in the exact order writeToParcel writes them, and a null string comes back as
     * empty. isShowRead and lastReadMsgId are not stored, so they return as false and null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contactId)
        parcel.writeLong(timeMs)
        parcel.writeString(lastMessageLocalId)
        parcel.writeString(sessionType)
        parcel.writeValue(isShowSend)
        parcel.writeValue(sortWeight)
        parcel.writeValue(isShowUserPage)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only contactId counts, so two entries for one contact with different times are equal and
     * collapse into one in a set or map.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IMContact) return false

        if (contactId != other.contactId) return false

        return true
    }

    override fun hashCode(): Int {
        return contactId.hashCode()
    }

    companion object CREATOR : Parcelable.Creator<IMContact> {
        override fun createFromParcel(parcel: Parcel): IMContact {
            return IMContact(parcel)
        }

        override fun newArray(size: Int): Array<IMContact?> {
            return arrayOfNulls(size)
        }
    }
}
