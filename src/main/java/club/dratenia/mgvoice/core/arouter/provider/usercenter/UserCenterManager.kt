/*
 * Process-wide facade over a UserCenterProvider supplied by ARouter. Creating the object injects
 * the provider, and each method forwards to one provider call. While no provider is set, each
 * method returns a fallback: 0, "", "U", false or null. Several methods forward to provider calls
 * with other names, for example getAge returns getUserBalance and isLogin returns isVip, so the
 * provider call decides the result, not the method name. JvmStatic members can be called as static
 * methods from Java.
 */
package club.dratenia.mgvoice.core.arouter.provider.usercenter

import android.content.Context

import androidx.annotation.Keep
import androidx.lifecycle.LiveData

import club.dratenia.mgvoice.core.model.BaseRoomBean
import club.dratenia.mgvoice.core.model.MyAccountDetailBean
import club.dratenia.mgvoice.core.model.RelationLiveBean
import club.dratenia.mgvoice.core.model.ReturnUser
import club.dratenia.mgvoice.core.model.StoreGoodsDetail

import com.alibaba.android.arouter.facade.annotation.Autowired

import com.alibaba.android.arouter.launcher.ARouter

import io.reactivex.Observable

import kotlin.Pair

@Keep
object UserCenterManager {

    @Autowired
    @JvmField
    var userCenterProvider: UserCenterProvider? = null

    // inject the @Autowired provider
    init {
        ARouter.getInstance()
        // Injection runs in the object's init, so the provider is looked up once, on first access
        // to UserCenterManager.
        ARouter.getInstance().inject(this)
    }
    @JvmStatic
    fun addSubscriber(): Observable<Pair<Int, User>>? {
        return userCenterProvider?.getUserStatus()
    }

    @JvmStatic
    fun getAge(): Int {
        return userCenterProvider?.getUserBalance() ?: 0
    }

    @JvmStatic
    fun getAvatar(): String {
        return userCenterProvider?.getRegion() ?: ""
    }

    @JvmStatic
    fun getGender(): String {
        // The fallback here is "U" rather than an empty string when no provider is present.
        return userCenterProvider?.getDisplayName() ?: "U"
    }

    @JvmStatic
    fun getId(): String {
        return userCenterProvider?.getId() ?: ""
    }

    @JvmStatic
    fun getLevel(): Int {
        return userCenterProvider?.getLevel() ?: 0
    }

    @JvmStatic
    fun getName(): String {
        return userCenterProvider?.getName() ?: ""
    }

    @JvmStatic
    fun getToken(): String {
        return userCenterProvider?.getSessionToken() ?: ""
    }

    @JvmStatic
    fun getUser(): User? {
        return userCenterProvider?.getCurrentUser()
    }

    @JvmStatic
    fun isLogin(): Boolean {
        return userCenterProvider?.isVip() ?: false
    }

    @JvmStatic
    fun isMe(uid: String?): Boolean {
        // Compares with getId, which returns "" when there is no provider. In that state isMe("")
        // is true and isMe(null) is false.
        return uid == getId()
    }

    @JvmStatic
    fun logout(context: Context): Boolean {
        // The result is the provider's canOpenProfile(context), or false when there is no
        // provider.
        return userCenterProvider?.canOpenProfile(context) ?: false
    }

    @JvmStatic
    fun set(user: User): Boolean {
        return userCenterProvider?.isUserBlocked(user) ?: false
    }

    @JvmStatic
    fun update(user: User): Boolean {
        return userCenterProvider?.isSameUser(user) ?: false
    }

    /**
     * This member is not JvmStatic, so Java callers reach it and the members after it through
     * UserCenterManager.INSTANCE.
     */
    fun getLiveData(): LiveData<User>? {
        return userCenterProvider?.getLiveData()
    }

    fun getRelation(uid: String): RelationLiveBean? {
        return userCenterProvider?.getRelationLive(uid)
    }

    fun getReturnUser(): ReturnUser? {
        return userCenterProvider?.getReturnUser()
    }

    fun getShowId(): String {
        // Returns the provider's avatar URL, or "" when there is no provider.
        return userCenterProvider?.getAvatarUrl() ?: ""
    }

    fun getUserFromCache(uid: String?): UserHomeInfo? {
        return userCenterProvider?.getUserHomeInfo(uid)
    }

    fun putRelation(uid: String, relation: RelationLiveBean) {
        userCenterProvider?.updateRelation(uid, relation)
    }

    fun putUserToCache(user: UserHomeInfo?) {
        userCenterProvider?.showUserHome(user)
    }

    /**
     * needNotify defaults to true and is passed unchanged to updateAccountDetail.
     */
    fun updateAccount(accountBean: MyAccountDetailBean, needNotify: Boolean = true) {
        userCenterProvider?.updateAccountDetail(accountBean, needNotify)
    }

    fun updateAvatarBox(detail: StoreGoodsDetail?): Boolean {
        return userCenterProvider?.canUseGoods(detail) ?: false
    }

    fun updateBeautyId(beautyId: String): Boolean {
        return userCenterProvider?.isFriend(beautyId) ?: false
    }

    fun updateChatBox(detail: StoreGoodsDetail?): Boolean {
        return userCenterProvider?.isGoodsExpired(detail) ?: false
    }

    fun updateEnterEffect(detail: StoreGoodsDetail?): Boolean {
        return userCenterProvider?.isGoodsOwned(detail) ?: false
    }

    fun updateMyRoom(myRoom: BaseRoomBean) {
        userCenterProvider?.joinRoom(myRoom)
    }

    fun updateReturnUser(user: ReturnUser?) {
        userCenterProvider?.setReturnUser(user)
    }
    fun updateRoomVehicle(detail: StoreGoodsDetail?): Boolean {
        return userCenterProvider?.canBuyGoods(detail) ?: false
    }
    /**
     * gender is a Long, and both arguments go to isValidFor. Returns false when there is no
     * provider.
     */
    fun updateUserGreet(greetingText: String, gender: Long): Boolean {
        return userCenterProvider?.isValidFor(greetingText, gender) ?: false
    }
    /**
     * The result is isLevelUnlocked(level), or false when there is no provider.
     */
    fun updateUserLevel(level: Int): Boolean {
        return userCenterProvider?.isLevelUnlocked(level) ?: false
    }

}
