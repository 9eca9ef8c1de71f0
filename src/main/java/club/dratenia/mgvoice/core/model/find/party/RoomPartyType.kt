/*
 * Describes one party theme type: either a preset from the server or a user-defined placeholder
 * made by custom(). equals and hashCode compare only id, url, key and isUserCreate, so differences
 * in text or color do not affect equality or list lookups.
 */
package club.dratenia.mgvoice.core.model.find.party

import com.google.gson.annotations.SerializedName

/**
 * Description:主题类型的定义
 */
open class RoomPartyType {
    @SerializedName("id")
    open var id: String? = null

    @SerializedName("text")
    var text: String? = null

    @SerializedName("key")
    var key: String? = null

    @SerializedName("url")
    var url: String? = null

    @SerializedName("color")
    var color: String? = null

    //是否是用户自定义的
    var isUserCreate = false

    /**
     * Returns isUserCreate as it is, so the result is true for any custom type whatever text it
     * holds.
     */
    fun isCustomEmpty(): Boolean {
        return isUserCreate
    }

    /**
     * Copies id, text and color from the chosen type. key, url and isUserCreate keep their old
     * values, so this object can still be unequal to type.
     */
    fun selectType(type: RoomPartyType) {
        id = type.id
        text = type.text
        color = type.color
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so an instance of a subclass never equals a plain
        // RoomPartyType.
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

    companion object {
        fun custom(): RoomPartyType {
            return RoomPartyType().apply {
                isUserCreate = true
            }
        }
    }
}
