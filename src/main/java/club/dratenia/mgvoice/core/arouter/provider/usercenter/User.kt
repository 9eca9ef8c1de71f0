/*
 * Models a user profile that Gson fills from JSON through the SerializedName keys and that moves
 * between Android components as a Parcelable. Two merge paths keep an existing instance current.
 * update folds in most scalar fields only when the incoming value looks set, while copyUser
 * overwrites nearly every field; copyOf runs copyUser on a fresh default instance. Serialization
 * is hand-written: writeToParcel emits fields in one fixed order, and ParcelCreator reads them
 * back in that same order and passes them positionally to the constructor. The writer, the reader
 * and the constructor parameter list must therefore change together. equals and hashCode rest on
 * id alone, and the remaining helpers derive display text and drawables from gender, noble level,
 * room state and locale direction.
 */
package club.dratenia.mgvoice.core.arouter.provider.usercenter

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.widget.TextView

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.BaseFamilyBean
import club.dratenia.mgvoice.core.model.MedalSectionBean
import club.dratenia.mgvoice.core.model.MedalSlot
import club.dratenia.mgvoice.core.model.MyAccountDetailBean
import club.dratenia.mgvoice.core.model.NobleInfo
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import club.dratenia.mgvoice.core.model.UserMedalInfo

import app.chat.view.isRtlLocale

import app.common.resource.ResourceHelper

import androidx.core.text.BidiFormatter
import androidx.core.text.TextDirectionHeuristicsCompat

import app.image.StringFormatter
import kotlinx.parcelize.parcelableCreator

/**
 * Every constructor property except icon is a public mutable var, and update and copyUser edit
 * instances in place. A User held in several places therefore changes everywhere at once. icon is
 * private and is reached only through avatar, getRealAvatarUrl, the merge methods and the parcel
 * code. Keep stops the shrinker from stripping or renaming the members that Gson reflects over.
 * Defaults decide how a fresh instance reads: age -1 with gender "U" makes sexAndAgeNotSet return
 * true.
 */
@Keep
open class User(
    @SerializedName("age")
    @JvmField
    var age: Int = -1,
    @SerializedName("sex")
    @JvmField
    var gender: String = "U",
    @SerializedName("id")
    @JvmField
    var id: String = "",
    @SerializedName("show_id")
    @JvmField
    var showId: String? = null,
    @SerializedName("is_beauty_id")
    @JvmField
    var isBeautyId: Boolean = false,
    @SerializedName("beauty_id_end_time")
    var beautyIdEndTime: Int = 0,
    @SerializedName("show_id_expired_at")
    var beautyIdExpiredAt: String = "",
    @SerializedName("is_noble_solrator")
    var isNobleBeautyId: Boolean = false,
    @SerializedName("nick")
    @JvmField
    var name: String? = "",
    @SerializedName("token")
    @JvmField
    var token: String? = "",
    private var icon: String? = "",
    @SerializedName("small_icon")
    var smallAvatar: String = "",
    @SerializedName("country")
    var country: String = "",
    @SerializedName("intl_country")
    var intl_country: String = "",
    @SerializedName("country_icon")
    var countryIcon: String = "",
    @SerializedName("nationcode")
    @JvmField
    var nationCode: String = "",
    @SerializedName("tel")
    @JvmField
    var phone: String = "",
    @SerializedName("introduction")
    var introduction: String = "",
    @SerializedName("level")
    @JvmField
    var level: Int = 0,
    @SerializedName("coin")
    @JvmField
    var coin: String = "",
    var platform: String = "unknown",
    @SerializedName("birthday")
    @JvmField
    var birthday: String = "",
    var created_at: Long = 0,
    @SerializedName("level_begin")
    var curLevel: Long = 0,//原等级的经验
    @SerializedName("level_end")
    var nextLevel: Long = 0,//下等级的经验
    @SerializedName("level_begin_count")
    var curLevelExp: Long = 0,//到达本级的经验
    @SerializedName("level_end_count")
    var nextLevelExp: Long = 0,//到达下级的经验
    @SerializedName("level_count")
    var curExp: Long = 0,//当前经验值

    @SerializedName("icon_plus")
    var icon_plus: String? = null,
    @SerializedName("avatar_box")
    @JvmField
    var avatarBox: StoreGoodsDetail? = null,
    @SerializedName("enter_effect")
    @JvmField
    var enterAnim: StoreGoodsDetail? = null,
    @SerializedName("chat_box") // 气泡框
    @JvmField
    var chatBox: StoreGoodsDetail? = null,
    @SerializedName("vehicle") // 座驾
    @JvmField
    var vehicle: StoreGoodsDetail? = null,
    // 个人资料座驾列表
    @SerializedName("my_vehicle_list")
    @JvmField
    var myVehicleList: List<StoreGoodsDetail>? = null,
    // 显示的佩戴勋章
    @SerializedName("showing_medal")
    var showingMedal: List<String>? = null,
    @SerializedName("icon_badge_label_new")
    var badgeVIconsNew: List<UserBadge>? = null,
    @SerializedName("wearing_medal")
    var wearingMedal: List<MedalSlot>? = null,
    @SerializedName("medal_info")
    var medalInfo: UserMedalInfo? = null,
    @SerializedName("medal_section") // 我的勋章
    var myMedals: List<MedalSectionBean>? = null,

    var family: BaseFamilyBean? = null,
    // 贵族信息
    @SerializedName("noble_info")
    var nobleInfo: NobleInfo? = null,
    @SerializedName("user_level_faster")
    var nobleLevelFaster: String = "", // 贵族级别升级更快

    @SerializedName("cp_user")
    var cpUser: User? = null,
    @SerializedName("superadminor")
    var superAdminor: Boolean? = false,
    @SerializedName("super_adminer_info")
    var superAdminerInfo: SuperAdminInfo? = null,
    @JvmField
    var accountBean: MyAccountDetailBean? = null,
    @SerializedName("greeting_txt")
    @JvmField
    var greetingText: String? = null,
    @SerializedName("greeting_txt_id")
    @JvmField
    var greetingTextId: Long = 0, // 自定义欢迎语
    // 房间相关
    @SerializedName("in_room_id")
    var inRoomId: String? = null,
    @SerializedName("is_on_mike")
    var isOnMic: Boolean = false,
    @SerializedName("im_is_ok")
    @JvmField
    var im_is_ok: Boolean = false,
    @SerializedName("im_reason")
    @JvmField
    var im_reason: String? = null,
    @SerializedName("is_guide_follow")
    var isGuideFollow: Boolean = false,
    @SerializedName("is_new")
    @JvmField
    var isNew: Boolean = false,
    @SerializedName("inroom_shutup")
    var inRoomShutUp: Boolean? = false,
    @SerializedName("my_room_id")
    @JvmField
    var myRoomId: String? = null,
    @SerializedName("anchor_type")
    var userRole: Int = 0, // 用户在房间中的角色
    @SerializedName("union_name")
    var union: String? = null, // 家族名称

    @SerializedName("1v1_info")
    var ovoInfo: UserOvoInfo? = null,

    @SerializedName("hide_medal")
    var hideMedal: Int = 0, // 榜单是否隐藏头像和勋章
    @SerializedName("wealth_level_info")
    var wealthLevelInfo: WealthLevel? = null,
    @SerializedName("is_cp_bind")
    var isCpBind: Boolean = false,
    //称号
    @SerializedName("title")
    var userTitle: StoreGoodsDetail? = null,
    //称号列表
    @SerializedName("my_title_list")
    var userTitleList: List<StoreGoodsDetail>? = null,
    @SerializedName("big_boss_info")
    var bigBossInfo: BigBossInfo? = null,
    @SerializedName("data_card")
    var dataCardBG: StoreGoodsDetail? = null,
    //大土豪全房间播报链接
    @SerializedName("big_boss_link")
    var bigBossLink: String = "",
    @SerializedName("is_anchor")
    var isAnchor: Boolean = false,
    @SerializedName("is_super_admin")
    var isSuperAdmin: Boolean = false,
    @SerializedName("show_super_admin_entry") // 若为true，在个人设置页面显示超管入口
    var showSuperAdminEntry: Boolean = false,
    @SerializedName("admin_identify") // 管理员身份标识
    var adminIdentify: Int = 0,
    @SerializedName("game_level_info")
    var gameLevelInfo: GameLevelInfo? = null,
    @SerializedName("is_risk_user")
    var isRiskUser: Boolean = false
) : Parcelable {

    // The getter never reads the backing field. It returns smallAvatar when that is non-empty and
    // otherwise icon. The setter stores into both the field and icon, so a value set here is
    // visible through the getter only while smallAvatar is empty. For example, with smallAvatar
    // "s.png", setting avatar to "big.png" still reads back "s.png".
    var avatar: String? = null
        get() {
            if (!TextUtils.isEmpty(smallAvatar)) return smallAvatar
            return icon
        }
        set(avatar) {
            field = avatar
            icon = avatar
        }

    // A non-null family is not enough; its own isValid check must also pass.
    fun isInFamily(): Boolean {
        return if (family != null) family!!.isValid() else false
    }

    // Returns false whenever isInFamily is false, whatever familyId is passed, so a null or empty
    // familyId never matches a user without a valid family.
    fun isInSameFamily(familyId: String?): Boolean {
        return if (!isInFamily()) false else TextUtils.equals(familyId, family!!.id)
    }

    fun hasGoodProfile(): Boolean {
        return !TextUtils.isEmpty(name)
    }


    // Both "0" and an empty or null inRoomId mean not in a room. For example, null gives false,
    // "0" gives false, and "123" gives true.
    fun isInRoom(): Boolean {
        return "0" != inRoomId && !TextUtils.isEmpty(inRoomId)
    }

    // Unlike avatar, this ignores smallAvatar and returns icon, turning null into "".
    fun getRealAvatarUrl(): String {
        return if (icon == null) "" else icon!!
    }

    fun isFemale(): Boolean {
        val female = "F"
        return female == gender
    }

    // Reads the first two entries of gender_name_list: index 1 for female, index 0 for every other
    // set gender. "U" or an empty gender returns gender_name_secret before the array is indexed.
    fun getgenderText(context: Context): String {
        val genderStrs = context.resources.getStringArray(R.array.gender_name_list)
        return if (sexNotSet()) {
            ResourceHelper.getString(R.string.gender_name_secret)
        } else if (isFemale()) {
            genderStrs[1]
        } else {
            genderStrs[0]
        }
    }

    // Both conditions must hold: gender is "U" or empty, and age is below UNKNOW_AGE (0). With the
    // defaults of age -1 and "U" the result is true. Age 0 gives false, because 0 is not below 0.
    fun sexAndAgeNotSet(): Boolean {
        val male = "U"
        return (male == gender
                || TextUtils.isEmpty(gender)) && age < UNKNOW_AGE
    }

    // Delegates to the companion's isGenderUnset, so "U", null and "" all count as not set.
    fun sexNotSet(): Boolean {
        return isGenderUnset(gender)
    }

    // Sets the gender icon as a compound drawable on the passed TextView, or removes all compound
    // drawables when the gender is unset. A null view is ignored.
    fun setSexWithName(name: TextView?) {
        if (name == null) {
            return
        }
        val female = "F"
        // Any gender other than "F" gets the male drawable. The unset case is handled just below,
        // before this drawable is applied.
        val icon = ResourceHelper.getDrawable(if (female == gender) R.drawable.ic_sex_woman else R.drawable.ic_sex_man)
        name.compoundDrawablePadding = ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_4)
        // Clears all four compound drawables so that a view reused for another user does not keep
        // a stale icon. The padding set above stays in place.
        if (TextUtils.isEmpty(gender) || sexNotSet()) {
            name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            return
        }
        // The setter takes absolute left and right slots. Under an RTL locale the icon goes on the
        // left, otherwise on the right, so in both directions it follows the text in reading
        // order.
        if (this@User.isRtlLocale()) {
            name.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        } else {
            name.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
        }
    }

    // Compares only the id string against the id held by UserCenterManager.
    fun isMe(): Boolean {
        return id == UserCenterManager.getId()
    }

    // Null when nobleInfo is null; otherwise the icon of the attached NobleInfo.
    val nobleIcon: String?
        get() {
        if (nobleInfo == null) {
            return null
        }
        return nobleInfo!!.icon
    }

    // Merges a fresher copy of the same user into this one. Strings mostly change only when the
    // incoming value is non-empty, age and level only when positive, userRole only when non-zero,
    // and ovoInfo only when non-null. Most other fields are overwritten even with null or false.
    // myVehicleList, nobleLevelFaster, cpUser, accountBean, im_is_ok, im_reason, userTitle,
    // userTitleList and isAnchor are left untouched. A null argument changes nothing.
    open fun update(u: User?) {
        if (u == null) {
            return
        }
        // An empty incoming string keeps the current value. For example, a current name "Ann" with
        // an incoming "" stays "Ann", and an incoming "Bo" replaces it.
        if (!TextUtils.isEmpty(u.id)) id = u.id
        if (!TextUtils.isEmpty(u.showId)) showId = u.showId
        // Only positive values count as set. An incoming age of -1 or 0 keeps the stored age, so
        // this path can never reset age to unknown.
        if (u.age > 0) age = u.age
        if (!TextUtils.isEmpty(u.gender)) gender = u.gender
        if (!TextUtils.isEmpty(u.name)) name = u.name
        if (!TextUtils.isEmpty(u.token)) token = u.token
        if (!TextUtils.isEmpty(u.icon)) {
            icon = u.icon
        }
        if (!TextUtils.isEmpty(u.country)) country = u.country
        if (!TextUtils.isEmpty(u.countryIcon)) countryIcon = u.countryIcon
        if (!TextUtils.isEmpty(u.nationCode)) nationCode = u.nationCode
        if (!TextUtils.isEmpty(u.phone)) phone = u.phone
        if (!TextUtils.isEmpty(u.introduction)) introduction = u.introduction
        if (u.level > 0) level = u.level
        if (!TextUtils.isEmpty(u.coin)) coin = u.coin
        if (!TextUtils.isEmpty(u.platform)) platform = u.platform
        if (!TextUtils.isEmpty(u.birthday)) birthday = u.birthday
        if (!TextUtils.isEmpty(u.intl_country)) intl_country = u.intl_country
        // From here most fields are copied without a check, so an incoming null badge list or a
        // false flag replaces what was stored. Lists and nested objects are assigned by reference,
        // which leaves both users sharing the same objects.
        isBeautyId = u.isBeautyId
        beautyIdEndTime = u.beautyIdEndTime
        badgeVIconsNew = u.badgeVIconsNew
        curLevel = u.curLevel
        nextLevel = u.nextLevel
        curLevelExp = u.curLevelExp
        nextLevelExp = u.nextLevelExp
        curExp = u.curExp
        smallAvatar = u.smallAvatar
        icon_plus = u.icon_plus
        avatarBox = u.avatarBox
        enterAnim = u.enterAnim
        chatBox = u.chatBox
        family = u.family
        vehicle = u.vehicle
        nobleInfo = u.nobleInfo
        isNobleBeautyId = u.isNobleBeautyId
        greetingText = u.greetingText
        greetingTextId = u.greetingTextId
        created_at = u.created_at
        // myRoomId is guarded even though inRoomId just below is copied as-is. An empty incoming
        // myRoomId keeps the stored one, while a null inRoomId clears it and makes isInRoom false.
        if (!TextUtils.isEmpty(u.myRoomId)) myRoomId = u.myRoomId
        isGuideFollow = u.isGuideFollow
        isNew = u.isNew
        inRoomId = u.inRoomId
        isOnMic = u.isOnMic
        inRoomShutUp = u.inRoomShutUp
        // A zero incoming role keeps the stored role, so this path cannot bring userRole back to
        // 0.
        if (u.userRole != 0) {
            userRole = u.userRole
        }
        if (!TextUtils.isEmpty(u.union)) union = u.union
        // A null incoming ovoInfo keeps the current one, unlike the other nested objects around
        // it.
        if (u.ovoInfo != null) {
            ovoInfo = u.ovoInfo
        }
        superAdminor = u.superAdminor
        superAdminerInfo = u.superAdminerInfo
        hideMedal = u.hideMedal
        wealthLevelInfo = u.wealthLevelInfo
        isCpBind = u.isCpBind

        bigBossLink = u.bigBossLink
        dataCardBG = u.dataCardBG
        beautyIdExpiredAt = u.beautyIdExpiredAt

        isSuperAdmin = u.isSuperAdmin
        showSuperAdminEntry = u.showSuperAdminEntry
        adminIdentify = u.adminIdentify

        myMedals = u.myMedals
        medalInfo = u.medalInfo
        wearingMedal = u.wearingMedal
        showingMedal = u.showingMedal

        gameLevelInfo = u.gameLevelInfo
        bigBossInfo = u.bigBossInfo
        isRiskUser = u.isRiskUser
    }

    // Two Users are equal when their id strings match, whatever their other fields hold. Anything
    // that is not a User falls back to identity comparison.
    override fun equals(other: Any?): Boolean {
        return if (other is User) {
            TextUtils.equals(other.id, id)
        } else super.equals(other)
    }

    // Hashes id alone, matching equals, so Users with the same id collide in hash-based sets and
    // maps.
    override fun hashCode(): Int {
        return id.hashCode()
    }

    // False when there is no superAdminerInfo; otherwise the result of its isStealth check.
    fun isStealth(): Boolean {
        return superAdminerInfo != null && superAdminerInfo!!.isStealth()
    }

    // Prints a subset of the fields. Nested goods, medals other than badges, and room state are
    // omitted.
    override fun toString(): String {
        return "User{" +
                "age=" + age +
                "', gender='" + gender + '\'' +
                ", id='" + id + '\'' +
                ", showId='" + showId + '\'' +
                ", isBeautyId='" + isBeautyId +
                "', beautyIdEndTime=" + beautyIdEndTime +
                ", name='" + name + '\'' +
                ", token='" + token + '\'' +
                ", icon='" + icon + '\'' +
                ", country='" + country + '\'' +
                ", countryIcon='" + countryIcon + '\'' +
                ", badgeVIconsNew='" + badgeVIconsNew +
                "', nationCode='" + nationCode + '\'' +
                ", phone='" + phone + '\'' +
                ", introduction='" + introduction +
                "', level=" + level +
                "', coin='" + coin + '\'' +
                ", platform='" + platform + '\'' +
                ", birthday='" + birthday + '\'' +
                ", created_at=" + created_at +
                "}, superAdminor='" + superAdminor +
                "', superAdminerInfo=" + superAdminerInfo +
                "', hideMedal=" + hideMedal +
                "', wealthLevelInfo=" + wealthLevelInfo +
                "', isCpBind=" + isCpBind +
                "', isRiskUser=" + isRiskUser +
                "'}"
    }

    // Compact tag built from name, showId and id. For example, name "Ann", showId "88" and id "5"
    // give "[Ann-88(5)]".
    fun log(): String {
        return "[" + name + "-" + showId + "(" + id + ")]"
    }

    // A user with no nobleInfo always counts as lower. Otherwise it is a strict comparison: noble
    // level 3 against 5 gives true, and 5 against 5 gives false.
    fun isLowerThanThis(levelThis: Int): Boolean {
        if (nobleInfo == null) {
            return true
        }
        val levelCur = nobleInfo!!.nobleLevel
        return levelCur < levelThis
    }

    // Overwrites this instance's fields with r's values, copying null and empty values too. The
    // one exception is myRoomId, which is copied only when non-empty. beautyIdExpiredAt,
    // myVehicleList, nobleLevelFaster, cpUser, accountBean, userTitle, userTitleList, bigBossLink
    // and isAnchor are not copied. Nested objects and lists are shared by reference. A null r
    // leaves everything unchanged.
    open fun copyUser(r: User?): User {
        if (r == null) {
            return this
        }
        id = r.id
        showId = r.showId
        isBeautyId = r.isBeautyId
        beautyIdEndTime = r.beautyIdEndTime
        age = r.age
        gender = r.gender
        name = r.name
        token = r.token
        icon = r.icon
        smallAvatar = r.smallAvatar
        country = r.country
        countryIcon = r.countryIcon
        badgeVIconsNew = r.badgeVIconsNew
        nationCode = r.nationCode
        phone = r.phone
        introduction = r.introduction
        level = r.level
        coin = r.coin
        platform = r.platform
        birthday = r.birthday
        intl_country = r.intl_country
        curLevel = r.curLevel
        nextLevel = r.nextLevel
        curLevelExp = r.curLevelExp
        nextLevelExp = r.nextLevelExp
        curExp = r.curExp
        icon_plus = r.icon_plus
        avatarBox = r.avatarBox
        enterAnim = r.enterAnim
        chatBox = r.chatBox
        family = r.family
        vehicle = r.vehicle
        nobleInfo = r.nobleInfo
        isNobleBeautyId = r.isNobleBeautyId
        greetingText = r.greetingText
        greetingTextId = r.greetingTextId
        inRoomId = r.inRoomId
        isOnMic = r.isOnMic
        im_is_ok = r.im_is_ok
        im_reason = r.im_reason
        isNew = r.isNew
        created_at = r.created_at
        // The only guarded field in this method. An empty r.myRoomId keeps the current value
        // instead of blanking it.
        if (!TextUtils.isEmpty(r.myRoomId)) myRoomId = r.myRoomId
        isGuideFollow = r.isGuideFollow
        inRoomShutUp = r.inRoomShutUp
        userRole = r.userRole
        union = r.union
        ovoInfo = r.ovoInfo
        superAdminor = r.superAdminor
        superAdminerInfo = r.superAdminerInfo
        hideMedal = r.hideMedal
        wealthLevelInfo = r.wealthLevelInfo
        isCpBind = r.isCpBind

        isSuperAdmin = r.isSuperAdmin
        showSuperAdminEntry = r.showSuperAdminEntry
        adminIdentify = r.adminIdentify

        myMedals = r.myMedals
        medalInfo = r.medalInfo
        wearingMedal = r.wearingMedal
        showingMedal = r.showingMedal
        gameLevelInfo = r.gameLevelInfo
        dataCardBG = r.dataCardBG
        bigBossInfo = r.bigBossInfo
        isRiskUser = r.isRiskUser


        // Returns the receiver so that copyOf can build and return the copy in one expression.
        return this
    }

    // Compares ids only. A null argument gives false.
    fun isSameUser(u: User?): Boolean {
        return if (u == null) {
            false
        } else id == u.id
    }

    // An empty or null targetId gives false even when this user's id is also empty, so two blank
    // ids never match here.
    fun isSameUser(targetId: String?): Boolean {
        return if (TextUtils.isEmpty(targetId)) {
            false
        } else id == targetId
    }

    // The elvis operator binds tighter than the comparison, so this reads as (nobleLevel ?: 0) >
    // 0. A missing nobleInfo gives 0 > 0, which is false.
    fun isNoble(): Boolean {
        return nobleInfo?.nobleLevel ?: 0 > 0
    }

    // True only when userRole equals 2. Any other role value, including the default 0, gives
    // false.
    val isOvoAnchor: Boolean
        get() = userRole == 2

    // Builds "@name" preceded by index zero-width spaces (U+200B). Mentions of the same name at
    // different indices therefore produce distinct strings. For example, index 2 gives two U+200B
    // characters, then "@", then the wrapped name.
    fun getAtName(index: Int, isRtlLocale: Boolean): String {
        val sb = StringBuilder()
        var i = 0
        while (i < index) {
            sb.append("\u200B")
            i += 1
        }
        sb.append("@")
        // The BidiFormatter context follows isRtlLocale, and FIRSTSTRONG_LTR judges the name's own
        // direction from its first strong character. The name is wrapped with directional marks
        // when its direction differs from the context, so an RTL name does not reorder the "@" in
        // an LTR line, or the reverse.
        sb.append(if (isRtlLocale) BidiFormatter.getInstance(true).unicodeWrap(name, TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR) else BidiFormatter.getInstance(false).unicodeWrap(name, TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR))
        return sb.toString()
    }

    // Returns 0, which declares no file descriptors among the written contents.
    override fun describeContents(): Int {
        return 0
    }

    // The write order here is the wire format that ParcelCreator reads back step by step.
    // Inserting, removing or reordering a write without the same change there shifts every later
    // field and corrupts the result.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(age)
        dest.writeString(gender)
        dest.writeString(id)
        dest.writeString(showId)
        // Booleans are written as ints: 1 for true and 0 for false. The reader treats any non-zero
        // value as true.
        dest.writeInt(if (isBeautyId) 1 else 0)
        dest.writeInt(beautyIdEndTime)
        dest.writeString(beautyIdExpiredAt)
        dest.writeInt(if (isNobleBeautyId) 1 else 0)
        dest.writeString(name)
        dest.writeString(token)
        dest.writeString(icon)
        dest.writeString(smallAvatar)
        dest.writeString(country)
        dest.writeString(intl_country)
        dest.writeString(countryIcon)
        dest.writeString(nationCode)
        dest.writeString(phone)
        dest.writeString(introduction)
        dest.writeInt(level)
        dest.writeString(coin)
        dest.writeString(platform)
        dest.writeString(birthday)
        dest.writeLong(created_at)
        dest.writeLong(curLevel)
        dest.writeLong(nextLevel)
        dest.writeLong(curLevelExp)
        dest.writeLong(nextLevelExp)
        dest.writeLong(curExp)
        dest.writeString(icon_plus)
        // Each nullable object goes out as a presence int: 0 alone for null, or 1 followed by the
        // object's own writeToParcel output. The reader checks the same int before creating the
        // object.
        if (avatarBox == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            avatarBox!!.writeToParcel(dest, flags)
        }
        if (enterAnim == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            enterAnim!!.writeToParcel(dest, flags)
        }
        if (chatBox == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            chatBox!!.writeToParcel(dest, flags)
        }
        if (vehicle == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            vehicle!!.writeToParcel(dest, flags)
        }
        // 列表：存在标记 + 数量 + 各元素
        if (myVehicleList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(myVehicleList!!.size)
            for (item in myVehicleList!!) {
                item.writeToParcel(dest, flags)
            }
        }
        // writeStringList carries its own null marker, so unlike the other lists no presence int
        // is written.
        dest.writeStringList(showingMedal)
        if (badgeVIconsNew == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(badgeVIconsNew!!.size)
            for (item in badgeVIconsNew!!) {
                item.writeToParcel(dest, flags)
            }
        }
        if (wearingMedal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(wearingMedal!!.size)
            for (item in wearingMedal!!) {
                item.writeToParcel(dest, flags)
            }
        }
        if (medalInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            medalInfo!!.writeToParcel(dest, flags)
        }
        if (myMedals == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(myMedals!!.size)
            for (item in myMedals!!) {
                item.writeToParcel(dest, flags)
            }
        }
        // writeParcelable records the class name before the contents. That is why the reader needs
        // a class loader for family and cpUser, unlike fields read through a fixed CREATOR.
        dest.writeParcelable(family, flags)
        if (nobleInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            nobleInfo!!.writeToParcel(dest, flags)
        }
        dest.writeString(nobleLevelFaster)
        // cpUser is itself a User, so this recursively writes a whole nested User in this same
        // format.
        dest.writeParcelable(cpUser, flags)
        // A nullable Boolean takes one or two ints. 0 means null; 1 followed by 1 or 0 means true
        // or false. All three states survive the round trip.
        if (superAdminor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (superAdminor!!) 1 else 0)
        }
        if (superAdminerInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            superAdminerInfo!!.writeToParcel(dest, flags)
        }
        // accountBean is carried only through the parcel and the constructor; neither update nor
        // copyUser touches it.
        if (accountBean == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            accountBean!!.writeToParcel(dest, flags)
        }
        dest.writeString(greetingText)
        dest.writeLong(greetingTextId)
        dest.writeString(inRoomId)
        dest.writeInt(if (isOnMic) 1 else 0)
        dest.writeInt(if (im_is_ok) 1 else 0)
        dest.writeString(im_reason)
        dest.writeInt(if (isGuideFollow) 1 else 0)
        dest.writeInt(if (isNew) 1 else 0)
        if (inRoomShutUp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (inRoomShutUp!!) 1 else 0)
        }
        dest.writeString(myRoomId)
        dest.writeInt(userRole)
        dest.writeString(union)
        if (ovoInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            ovoInfo!!.writeToParcel(dest, flags)
        }
        dest.writeInt(hideMedal)
        if (wealthLevelInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            wealthLevelInfo!!.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isCpBind) 1 else 0)
        if (userTitle == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            userTitle!!.writeToParcel(dest, flags)
        }
        if (userTitleList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(userTitleList!!.size)
            for (item in userTitleList!!) {
                item.writeToParcel(dest, flags)
            }
        }
        if (bigBossInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            bigBossInfo!!.writeToParcel(dest, flags)
        }
        if (dataCardBG == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dataCardBG!!.writeToParcel(dest, flags)
        }
        dest.writeString(bigBossLink)
        dest.writeInt(if (isAnchor) 1 else 0)
        dest.writeInt(if (isSuperAdmin) 1 else 0)
        dest.writeInt(if (showSuperAdminEntry) 1 else 0)
        dest.writeInt(adminIdentify)

        if (gameLevelInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            gameLevelInfo!!.writeToParcel(dest, flags)
        }
        // isRiskUser is the final value. createFromParcel must read exactly this far and no
        // further.
        dest.writeInt(if (isRiskUser) 1 else 0)
    }

    // Returns null for an empty or null multiplier. Otherwise the noble_level_faster string is
    // formatted with the multiplier: "1.5" becomes "x1.5" in LTR and "1.5x" in RTL.
    fun getlevelFasterStr(levelFaster: String?): String? {
        return if (TextUtils.isEmpty(levelFaster)) null else StringFormatter.getString(R.string.noble_level_faster, if (this@User.isRtlLocale()) {
            levelFaster + "x"
        } else {
            "x$levelFaster"
        })
    }

    // Applies the same formatting to this user's own nobleLevelFaster.
    fun getlevelFasterStr(): String? {
        return getlevelFasterStr(nobleLevelFaster)
    }

    // String concatenation turns a null showId into the text "null" after the prefix.
    fun showIdWithPrefix(): CharSequence? {
        return "ID:" + showId
    }

    companion object {
        /**
         * age values below this bound count as unset in sexAndAgeNotSet, so 0 itself counts as a
         * set age.
         */
        const val UNKNOW_AGE = 0

        /**
         * The Android parcel machinery looks up a static field named CREATOR. JvmField exposes
         * this property as that field rather than through a companion getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<User> = ParcelCreator()

        /**
         * Starts from a default User, so the fields that copyUser skips keep their constructor
         * defaults in the copy instead of the source's values.
         */
        infix fun copyOf(user: User) = User().copyUser(user)
        /**
         * Shared by sexNotSet and callers that hold only a gender string: "U", null and "" all
         * count as unset.
         */
        fun isGenderUnset(gender: String?)
                = "U" == gender || TextUtils.isEmpty(gender)
    }

    // Mirrors writeToParcel read for read. Each value is read into a local and then passed to the
    // constructor in one call.
    class ParcelCreator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            val age = parcel.readInt()
            // Fields declared non-null in the constructor turn a null parcel string into "" here.
            // Nullable fields such as showId keep null.
            val gender = parcel.readString().orEmpty()
            val id = parcel.readString().orEmpty()
            val showId = parcel.readString()
            val isBeautyId = parcel.readInt() != 0
            val beautyIdEndTime = parcel.readInt()
            val beautyIdExpiredAt = parcel.readString().orEmpty()
            val isNobleBeautyId = parcel.readInt() != 0
            val name = parcel.readString()
            val token = parcel.readString()
            val icon = parcel.readString()
            val smallAvatar = parcel.readString().orEmpty()
            val country = parcel.readString().orEmpty()
            val intl_country = parcel.readString().orEmpty()
            val countryIcon = parcel.readString().orEmpty()
            val nationCode = parcel.readString().orEmpty()
            val phone = parcel.readString().orEmpty()
            val introduction = parcel.readString().orEmpty()
            val level = parcel.readInt()
            val coin = parcel.readString().orEmpty()
            val platform = parcel.readString().orEmpty()
            val birthday = parcel.readString().orEmpty()
            // Read in created_at's position and passed to the constructor as created_at.
            val time = parcel.readLong()

            // Positional mapping to the constructor: level_min to curLevel, level_max to
            // nextLevel, level_current_min to curLevelExp, level_current_max to nextLevelExp, and
            // exp to curExp.
            val level_min = parcel.readLong()
            val level_max = parcel.readLong()
            val level_current_min = parcel.readLong()
            val level_current_max = parcel.readLong()
            val exp = parcel.readLong()
            val icon_plus = parcel.readString()
            // Reads the presence int from the writer. 0 means the field was null and nothing else
            // follows for it.
            val avatarBox = if (parcel.readInt() == 0) { //null
                null
            } else {
                StoreGoodsDetail.CREATOR.createFromParcel(parcel)
            }
            val enterAnim = if (parcel.readInt() == 0) { //null
                null
            } else {
                StoreGoodsDetail.CREATOR.createFromParcel(parcel)
            }
            val chatBox = if (parcel.readInt() == 0) { //null
                null
            } else {
                StoreGoodsDetail.CREATOR.createFromParcel(parcel)
            }
            val vehicle = if (parcel.readInt() == 0) { //null
                null
            } else {
                StoreGoodsDetail.CREATOR.createFromParcel(parcel)
            }
            val myVehicleList = if (parcel.readInt() == 0) { //null
                null
            } else {
                // List layout after the presence int: a count, then that many elements each read
                // with the element's CREATOR. A count of 0 gives an empty list, not null.
                val size = parcel.readInt()
                val list = ArrayList<StoreGoodsDetail>(size)
                for (i in 0 until size) {
                    list.add(StoreGoodsDetail.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // Reads the null marker that writeStringList wrote, so a null showingMedal comes back
            // as null.
            val showingMedal: ArrayList<String>? = parcel.createStringArrayList()
            val badgeVIcons = if (parcel.readInt() == 0) { //null
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<UserBadge>(size)
                for (i in 0 until size) {
                    list.add(UserBadge.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val wearingMedal = if (parcel.readInt() == 0) { //null
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<MedalSlot>(size)
                for (i in 0 until size) {
                    list.add(MedalSlot.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val medalInfo = if (parcel.readInt() == 0) { //null
                null
            } else {
                // UserMedalInfo is read through the kotlinx.parcelize creator lookup instead of a
                // named CREATOR field. It pairs with the plain writeToParcel call on the write
                // side.
                parcelableCreator<UserMedalInfo>().createFromParcel(parcel)
            }
            val myMedals = if (parcel.readInt() == 0) { //null
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<MedalSectionBean>(size)
                for (i in 0 until size) {
                    list.add(MedalSectionBean.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // Pairs with writeParcelable: the stored class name is resolved through User's class
            // loader, and a null written there reads back as null.
            val family = parcel.readParcelable<BaseFamilyBean>(User::class.java.classLoader)
            val nobleInfo = if (parcel.readInt() == 0) { //null
                null
            } else {
                NobleInfo.CREATOR.createFromParcel(parcel)
            }
            val levelFaster = parcel.readString().orEmpty()
            val cpUser = parcel.readParcelable<User>(User::class.java.classLoader)
            // Matches the two-int Boolean encoding: null when the first int is 0, otherwise the
            // second int decides true or false.
            val superAdminor = if (parcel.readInt() == 0) { //null
                null
            } else parcel.readInt() != 0
            val superAdminerInfo = if (parcel.readInt() == 0) { //null
                null
            } else {
                SuperAdminInfo.CREATOR.createFromParcel(parcel)
            }
            val myAccountDetailBean = if (parcel.readInt() == 0) { //null
                null
            } else {
                MyAccountDetailBean.CREATOR.createFromParcel(parcel)
            }
            val greetingText = parcel.readString()
            val greetingTextId = parcel.readLong()
            val inRoomId = parcel.readString()
            val onMic = parcel.readInt() != 0
            val im_is_ok = parcel.readInt() != 0
            val im_reason = parcel.readString()
            val isGuideFollow = parcel.readInt() != 0
            val isNew = parcel.readInt() != 0
            val inRoomShutUp = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val myRoomId = parcel.readString()
            val userRole = parcel.readInt()
            val union = parcel.readString()
            val ovoInfo = if (parcel.readInt() == 0) {
                null
            } else {
                UserOvoInfo.CREATOR.createFromParcel(parcel)
            }
            val hideMedal = parcel.readInt()
            val wealthLevelInfo = if (parcel.readInt() == 0) {
                null
            } else {
                WealthLevel.CREATOR.createFromParcel(parcel)
            }
            val isCpBind = parcel.readInt() != 0
            val userTitle = if (parcel.readInt() == 0) {
                null
            } else {
                StoreGoodsDetail.CREATOR.createFromParcel(parcel)
            }
            val userTitleList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<StoreGoodsDetail>(size)
                for (i in 0 until size) {
                    list.add(StoreGoodsDetail.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val bigBoss = if (parcel.readInt() == 0) {
                null
            } else {
                BigBossInfo.CREATOR.createFromParcel(parcel)
            }
            val dataCardBG = if (parcel.readInt() == 0) {
                null
            } else {
                StoreGoodsDetail.CREATOR.createFromParcel(parcel)
            }
            val bigBossLink = parcel.readString().orEmpty()
            val isAnchor = parcel.readInt() != 0
            val isSuperAdmin = parcel.readInt() != 0
            val showSuperAdminEntry = parcel.readInt() != 0
            val adminIdentify = parcel.readInt()
            val gameLevelInfo = if (parcel.readInt() == 0) {
                null
            } else {
                GameLevelInfo.CREATOR.createFromParcel(parcel)
            }
            val isRiskUser = parcel.readInt() != 0
            // Arguments are positional and must follow the constructor parameter order exactly.
            // Swapping two values of the same type, such as two Strings or two Longs, still
            // compiles but puts data in the wrong field.
            return User(
                age,
                gender,
                id,
                showId,
                isBeautyId,
                beautyIdEndTime,
                beautyIdExpiredAt,
                isNobleBeautyId,
                name,
                token,
                icon,
                smallAvatar,
                country,
                intl_country,
                countryIcon,
                nationCode,
                phone,
                introduction,
                level,
                coin,
                platform,
                birthday,
                time,
                level_min,
                level_max,
                level_current_min,
                level_current_max,
                exp,
                icon_plus,
                avatarBox,
                enterAnim,
                chatBox,
                vehicle,
                myVehicleList,
                showingMedal,
                badgeVIcons,
                wearingMedal,
                medalInfo,
                myMedals,
                family,
                nobleInfo,
                levelFaster,
                cpUser,
                superAdminor,
                superAdminerInfo,
                myAccountDetailBean,
                greetingText, greetingTextId,
                inRoomId, onMic,
                im_is_ok,
                im_reason,
                isGuideFollow,
                isNew,
                inRoomShutUp,
                myRoomId,
                userRole, union,
                ovoInfo,
                hideMedal,
                wealthLevelInfo,
                isCpBind,
                userTitle,
                userTitleList,
                bigBoss,
                dataCardBG, bigBossLink, isAnchor, isSuperAdmin, showSuperAdminEntry, adminIdentify,
                gameLevelInfo,
                isRiskUser
            )
        }

        /**
         * Supplies the empty typed array the parcel framework fills when it unpacks arrays of
         * User.
         */
        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
