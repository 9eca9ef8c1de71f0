/*
 * Applies a loaded user profile to the profile fragment. Each delivery stores the anchor flag,
 * binds the user info, may insert a super admin entry, and reloads the banners. The fragment's
 * firstRechargeFlag and pendingRefresh fields are one-time guards, so later deliveries do not
 * insert the super admin entry or the big boss club entry again. Completion and errors are
 * ignored.
 */
package userhome

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.UserInfo
import club.dratenia.mgvoice.m_userhome.MyProfileBannerObserver
import club.dratenia.mgvoice.m_userhome.MyProfileFragment
import club.dratenia.mgvoice.m_userhome.MyProfileItemEntity
import club.dratenia.mgvoice.m_userhome.model.UserBadgeItemModel
import club.dratenia.mgvoice.m_userhome.model.UserBigBossClubFunction
import club.dratenia.mgvoice.m_userhome.model.UserBigBossClubItemModel
import club.dratenia.mgvoice.m_userhome.model.UserFunction
import club.dratenia.mgvoice.m_userhome.model.UserFunctionItemModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import app.net.ApiServices
import app.observer.BaseObserver
import io.reactivex.schedulers.Schedulers
import storage.KeyValueStore
import io.reactivex.android.schedulers.AndroidSchedulers

class UserInfoCallback(private val fragment: MyProfileFragment) : BaseObserver<Any>() {
    override fun onNext(result: Any) {
        val userInfo = result as UserInfo

        // The shared user cache is updated only when the result belongs to the signed-in user.
        if (UserCenterManager.isMe(userInfo.id)) {
            UserCenterManager.update(userInfo)
        }

        // The anchor flag is stored for every result, even one that is not the signed-in user.
        KeyValueStore.getInstance("").putBoolean("key_is_anchor", userInfo.isAnchor)

        fragment.bindUserInfo(userInfo)

        val superAdmin = userInfo.isSuperAdmin
        // firstRechargeFlag starts as null and is set here to the admin state, so the entry is
        // inserted at most once. Its route is the info page for super admins and the introduction
        // page for everyone else.
        if (userInfo.showSuperAdminEntry && fragment.firstRechargeFlag == null) {
            fragment.firstRechargeFlag = superAdmin
            // the entry goes right after the last "bd" badge item
            var adminIndex = 0
            // The whole list is scanned. If a "bd" badge sits at index 4, the entry goes to index
            // 5; if there is no such badge, the index stays 0 and the entry goes first.
            fragment.itemList.forEachIndexed { index, multiEntity ->
                if ((multiEntity.itemData as? UserBadgeItemModel)?.id ==
                    "bd") {
                    adminIndex = index + 1
                }
            }
            fragment.itemList.add(
                adminIndex,
                MyProfileItemEntity(
                    UserFunctionItemModel.newInstance(
                        UserFunction(R.drawable.torririx_my_icon_superadmin, fragment.resources.getString(R.string.super_admin)),
                        if (superAdmin) "/me/super_admin/info" else "/me/super_admin/introduction"
                    ),
                    3
                )
            )
            // Only the new position is announced, so the other rows are not rebound.
            fragment.adapter.notifyItemInserted(adminIndex)
        }

        // Banners load on the IO scheduler, are delivered on the AndroidSchedulers.mainThread() scheduler and are tied to
        // the fragment's lifecycle scope. They reload on every user info delivery.
        ApiServices.getService().getBanner(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment)))
                .subscribe(MyProfileBannerObserver(fragment))

        // pendingRefresh is set after the first pass whether or not an entry was added, so the big
        // boss club check runs only once.
        if (!fragment.pendingRefresh) {
            // A null link counts as empty, and no entry is added.
            val config = userInfo.bigBossLink.orEmpty()
            if (config.isNotEmpty()) {
                val flag =
                    KeyValueStore.getInstance("").getBoolean("key_big_boss_club_new_flag", true)
                // The index is fixed at 3, so itemList must already hold at least three items or
                // add throws IndexOutOfBoundsException.
                fragment.itemList.add(
                    3,
                    MyProfileItemEntity(
                        UserBigBossClubItemModel.newInstance(
                            UserBigBossClubFunction(
                                R.drawable.ic_big_boss,
                                fragment.resources.getString(R.string.big_boss_club),
                                flag
                            ),
                            config
                        ),
                        9
                    )
                )
                fragment.adapter.notifyItemInserted(3)
            }
            fragment.pendingRefresh = true
        }
    }

    override fun onComplete() {
        // Empty
    }

    override fun onError(e: Throwable) {
        // Empty
    }
}
