/*
 * Serves the user-center interface under the "/login/login_provider" route. Nearly every call
 * reads or writes the shared UserSessionManager singleton, and relation lookups use
 * RelationLiveCache. Getters return a field of the current user when logged in, and otherwise ""
 * or 0, or "U" for getDisplayName. The boolean setters each write one field on the current user
 * and return the result of saveUserInBackground. They return false with no change when there is no
 * current user. canOpenProfile performs a logout and emits status pairs on userSubject, which
 * getUserStatus exposes.
 */
package club.dratenia.mgvoice.m_login

import android.content.Context
import android.text.TextUtils
import android.util.LruCache
import androidx.lifecycle.MutableLiveData
import eventbus.EventBus
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterProvider
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserHomeInfo
import club.dratenia.mgvoice.core.model.BaseRoomBean
import club.dratenia.mgvoice.core.model.MyAccountDetailBean
import club.dratenia.mgvoice.core.model.RelationLiveBean
import club.dratenia.mgvoice.core.model.ReturnUser
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import com.alibaba.android.arouter.facade.annotation.Route
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@Route(path = "/login/login_provider")
class UserCenterProviderImpl : UserCenterProvider {

    /**
     * Does nothing; each call reads the singletons directly.
     */
    override fun init(context: Context?) {

    }

    /**
     * Returns the current user's age field; the isLoggedIn check comes first so currentUser is
     * read only when signed in.
     */
    override fun getUserBalance(): Int {
        val sessionManager = UserSessionManager.Holder.INSTANCE
        return if (sessionManager.isLoggedIn) sessionManager.currentUser.age else 0
    }

    /**
     * Schedules UserReplaceAction on an io thread without waiting, so the returned login flag
     * reflects the state before that action runs.
     */
    override fun isUserBlocked(user: User?): Boolean {
        val userSessionManager = UserSessionManager.Holder.INSTANCE
        Observable.create(UserReplaceAction(userSessionManager, user))
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
        return userSessionManager.isLoggedIn
    }

    override fun isFriend(showId: String?): Boolean {
        val sessionManager = UserSessionManager.Holder.INSTANCE
        val user = sessionManager.currentUser ?: return false
        user.showId = showId
        return sessionManager.saveUserInBackground(user)
    }

    override fun canBuyGoods(vehicle: StoreGoodsDetail?): Boolean {
        val sessionManager = UserSessionManager.Holder.INSTANCE
        val user = sessionManager.currentUser ?: return false
        user.vehicle = vehicle
        return sessionManager.saveUserInBackground(user)
    }

    /**
     * Sets the account bean without persisting it; only with shouldBroadcast does postValue push
     * the user to LiveData observers on the main thread.
     */
    override fun updateAccountDetail(accountBean: MyAccountDetailBean?, shouldBroadcast: Boolean) {
        val userSessionManager = UserSessionManager.Holder.INSTANCE
        val user = userSessionManager.currentUser
        user.accountBean = accountBean
        if (shouldBroadcast) {
            userSessionManager.userLiveData.postValue(user)
        }
    }

    override fun isLevelUnlocked(level: Int): Boolean {
        val sessionManager = UserSessionManager.Holder.INSTANCE
        val user = sessionManager.currentUser ?: return false
        user.level = level
        return sessionManager.saveUserInBackground(user)
    }

    /**
     * Returns the current user's showId, or "" when logged out or when showId is null.
     */
    override fun getAvatarUrl(): String {
        val sessionManager = UserSessionManager.Holder.INSTANCE
        val showId: String? = if (sessionManager.isLoggedIn) sessionManager.currentUser.showId else ""
        return showId ?: ""
    }

    /**
     * A null or blank key returns null without reading the cache.
     */
    override fun getRelationLive(s: String?): RelationLiveBean? {
        return if (s.isNullOrBlank()) {
            null
        } else {
            RelationLiveCache.cache[s]
        }
    }

    override fun setReturnUser(returnUser: ReturnUser?) {
        UserSessionManager.Holder.INSTANCE.returnUser = returnUser
    }

    /**
     * Returns false when logged out and true otherwise. When userSubject has observers, it emits
     * (2, copy of user) and runs LogoutAction on the main thread 100 ms later. Otherwise it clears
     * the user at once and synchronously removes the "info" preference. Only if that commit
     * succeeds does it emit (3, null) and post the logout event.
     */
    override fun canOpenProfile(context: Context?): Boolean {
        val sessionManager = UserSessionManager.Holder.INSTANCE
        val userSubject = sessionManager.userSubject

        if (!sessionManager.isLoggedIn) {
            return false
        }
        if (userSubject.hasObservers()) {
            val user = User.copyOf(sessionManager.currentUser)
            userSubject.accept(Pair(2, user))
            Observable.timer(100L, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LogoutAction(sessionManager, context))
            return true
        }
        sessionManager.setCurrentUser(null)
        if (sessionManager.getPreferences(context).edit().remove("info").commit()) {
            userSubject.accept(Pair(3, null))
            EventBus.instance.post("tag_login_event_logout", 0)
        }
        return true
    }

    /**
     * The cache is created on first use with room for 50 entries keyed by id, and the least
     * recently used entry is dropped past that.
     */
    override fun showUserHome(homeInfo: UserHomeInfo?) {
        val sessionManager = UserSessionManager.Holder.INSTANCE
        if (homeInfo == null) {
            return
        }
        if (sessionManager.homeInfoCache == null) {
            sessionManager.homeInfoCache = LruCache(50)
        }
        sessionManager.homeInfoCache.put(homeInfo.id, homeInfo)
    }

    override fun getDisplayName(): String {
        val sessionManager = UserSessionManager.Holder.INSTANCE
        return if (sessionManager.isLoggedIn) sessionManager.currentUser.gender else "U"
    }

    override fun getUserStatus(): Observable<Pair<Int, User>> {
        return UserSessionManager.Holder.INSTANCE.userSubject
    }

    /**
     * Persists the given user and returns the result of saveUserInBackground.
     */
    override fun isSameUser(user: User?): Boolean {
        return UserSessionManager.Holder.INSTANCE.saveUserInBackground(user)
    }

    override fun getSessionToken(): String {
        val sessionManager = UserSessionManager.Holder.INSTANCE
        return if (sessionManager.isLoggedIn) sessionManager.currentUser.token ?: "" else ""
    }

    override fun isGoodsOwned(enterAnim: StoreGoodsDetail?): Boolean {
        val sessionManager = UserSessionManager.Holder.INSTANCE
        val user = sessionManager.currentUser ?: return false
        user.enterAnim = enterAnim
        return sessionManager.saveUserInBackground(user)
    }

    override fun isValidFor(greetingText: String?, greetingTextId: Long): Boolean {
        val sessionManager = UserSessionManager.Holder.INSTANCE
        val user = sessionManager.currentUser ?: return false
        user.greetingText = greetingText
        user.greetingTextId = greetingTextId
        return sessionManager.saveUserInBackground(user)
    }

    /**
     * Stores the room's id on the current user and persists it; nothing happens when there is no
     * current user.
     */
    override fun joinRoom(bean: BaseRoomBean?) {
        val sessionManager = UserSessionManager.Holder.INSTANCE
        val user = sessionManager.currentUser ?: return
        user.myRoomId = bean!!.id
        sessionManager.saveUserInBackground(user)
    }

    override fun isVip(): Boolean {
        return UserSessionManager.Holder.INSTANCE.isLoggedIn
    }

    override fun canUseGoods(avatarBox: StoreGoodsDetail?): Boolean {
        val sessionManager = UserSessionManager.Holder.INSTANCE
        val user = sessionManager.currentUser ?: return false
        user.avatarBox = avatarBox
        return sessionManager.saveUserInBackground(user)
    }

    override fun isGoodsExpired(chatBox: StoreGoodsDetail?): Boolean {
        val sessionManager = UserSessionManager.Holder.INSTANCE
        val user = sessionManager.currentUser ?: return false
        user.chatBox = chatBox
        return sessionManager.saveUserInBackground(user)
    }

    override fun getId(): String {
        val sessionManager = UserSessionManager.Holder.INSTANCE
        return if (sessionManager.isLoggedIn) sessionManager.currentUser.id else ""
    }

    override fun getLevel(): Int {
        val sessionManager = UserSessionManager.Holder.INSTANCE
        return if (sessionManager.isLoggedIn) sessionManager.currentUser.level else 0
    }

    override fun getLiveData(): MutableLiveData<User> {
        return UserSessionManager.Holder.INSTANCE.userLiveData
    }

    override fun getName(): String {
        val sessionManager = UserSessionManager.Holder.INSTANCE
        return if (sessionManager.isLoggedIn) sessionManager.currentUser.name ?: "" else ""
    }

    override fun getReturnUser(): ReturnUser? {
        return UserSessionManager.Holder.INSTANCE.returnUser
    }

    override fun updateRelation(s: String?, relationLiveBean: RelationLiveBean?) {
        RelationLiveCache.cache.put(s, relationLiveBean)
    }

    /**
     * Returns null for an empty key or when showUserHome has not created the cache yet.
     */
    override fun getUserHomeInfo(s: String?): UserHomeInfo? {
        val sessionManager = UserSessionManager.Holder.INSTANCE
        if (!TextUtils.isEmpty(s)) {
            val cache = sessionManager.homeInfoCache
            if (cache != null) {
                return cache.get(s)
            }
        }
        return null
    }

    /**
     * Returns the current user's avatar field, or "" when logged out or when it is null.
     */
    override fun getRegion(): String {
        val sessionManager = UserSessionManager.Holder.INSTANCE
        return if (sessionManager.isLoggedIn) sessionManager.currentUser.avatar ?: "" else ""
    }

    override fun getCurrentUser(): User? {
        return UserSessionManager.Holder.INSTANCE.currentUser
    }
}
