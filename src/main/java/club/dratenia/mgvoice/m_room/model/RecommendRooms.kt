/*
 * Holds the room recommendation payload that Gson reads from JSON: lists of banners, matching
 * games, position icons, interested users, official rooms and hot countries, plus a layout list of
 * section keys. The show methods and isValid never look at the data lists. They only look at
 * layout, matching its strings against the companion constants. Because the class has a
 * no-argument constructor, any JSON key that is missing keeps its initializer value: null, false,
 * or "" for roomPKEmptyDesc.
 */
package club.dratenia.mgvoice.m_room.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import club.dratenia.mgvoice.core.model.BannerItem
import club.dratenia.mgvoice.core.model.BaseRoomBean
import club.dratenia.mgvoice.core.model.CountryCode
import club.dratenia.mgvoice.core.model.InterestedUser
import club.dratenia.mgvoice.core.model.RecommendPosition
import club.dratenia.mgvoice.core.model.find.RecomExtraActivityBeans
import club.dratenia.mgvoice.m_room.model.game.WildGame

@Keep
class RecommendRooms {
    @SerializedName("banner")
    var banners: List<BannerItem>? = null

    @SerializedName("matching")
    var games: List<WildGame>? = null

    @SerializedName("position_icon")
    var recommendPositions: List<RecommendPosition>? = null


    @SerializedName("interest_person")
    var interestUsers: ArrayList<InterestedUser>? = null

    /** 服务端指定的官方房间 */
    @SerializedName("official_rooms")
    var officialRooms: List<BaseRoomBean>? = null

    /**
     * Depends only on layout, not on whether any data list has entries. A null layout counts as
     * size 0, so it gives false.
     */
    val isValid: Boolean
        get() = (layout?.size ?: 0) > 0

    @SerializedName("is_new_user")
    var isNewUser: Boolean = false

    /** 推荐房间的id */
    @SerializedName("recommend_room")
    var recommendRoomId: String? = null


    /** 用户创建房间的id */
    @SerializedName("user_room")
    var userCreatedRoomId: String? = null

    /** 房间PK为空时的描述 */
    @SerializedName("room_pk_text")
    var roomPKEmptyDesc: String? = ""

    /**
     * Section keys compared with the companion constants by the show methods below. Null or empty
     * hides every section.
     */
    @SerializedName("layout")
    var layout: List<String>? = null

    @SerializedName("party_info")
    var recomExtraActivityBeans: RecomExtraActivityBeans? = null

    /** 热门地区数据*/
    @SerializedName("hot_country")
    var hotCountry:ArrayList<CountryCode>? = null

    /**
     * Returns true only when layout is non-null and contains HOT_COUNTRY. A null layout makes the
     * safe call yield null, so let is skipped and false is returned.
     */
    fun showCountry(): Boolean {
        layout?.contains(HOT_COUNTRY)?.let {
            if (it) {
                return true
            }
        }
        return false
    }

    /**
     * Same check as showCountry, for the INTEREST_USER key.
     */
    fun showInterestUser(): Boolean {
        layout?.contains(INTEREST_USER)?.let {
            if (it) {
                return true
            }
        }
        return false
    }

    /**
     * Same check as showCountry, for the POSITION_ICON key.
     */
    fun showPositionIcon(): Boolean {
        layout?.contains(POSITION_ICON)?.let {
            if (it) {
                return true
            }
        }
        return false
    }
    companion object {
        /**
         * Each constant equals the serialized name of its field. BANNER and MATCHING have no show
         * method here.
         */
        const val BANNER = "banner"
        /** 游戏房间 */
        const val MATCHING = "matching"

        const val HOT_COUNTRY = "hot_country"

        const val INTEREST_USER = "interest_person"

        const val POSITION_ICON ="position_icon"
    }
}
