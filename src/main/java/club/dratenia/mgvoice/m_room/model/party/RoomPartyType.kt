/*
 * Holds one party type that Gson fills from the id, text, url, color and key fields, plus a local
 * isUserCreate flag that marks a user-defined entry. custom() builds a flagged entry with every
 * other field null, and isCustomEmpty() reports that flag.
 */
package club.dratenia.mgvoice.m_room.model.party

import com.google.gson.annotations.SerializedName

open class RoomPartyType {

    @SerializedName("id")
    open var id: String? = null

    @SerializedName("text")
    var text: String? = null

    @SerializedName("url")
    var url: String? = null

    @SerializedName("color")
    var color: String? = null

    @SerializedName(value = "key")
    var key: String? = null

    /**
     * 用于区分是否为一个用户自定义的类型
     * */
    var isUserCreate: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means a subclass instance never equals a plain RoomPartyType. Text
        // and color are ignored, so entries that differ only in those two fields match.
        if (javaClass != other?.javaClass) return false

        other as RoomPartyType

        if (id != other.id) return false
        if (url != other.url) return false
        if (key != other.key) return false
        if (isUserCreate != other.isUserCreate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (key?.hashCode() ?: 0)
        result = 31 * result + isUserCreate.hashCode()
        return result
    }

    /**
     * Copies only id, text and color. The url, key and isUserCreate fields stay as they were, so a
     * custom entry keeps its flag and still fails equals against newType.
     */
    fun selectType(newType: RoomPartyType) {
        id = newType.id
        text = newType.text
        color = newType.color
    }

    fun isCustomEmpty(): Boolean {
        return isUserCreate
    }


    companion object {

        fun custom(): RoomPartyType {
            val type = RoomPartyType()
            type.isUserCreate = true
            return type
        }

    }
}
