/*
 * Turns taps on the profile list into navigation, stats and red-dot flag updates. The tapped
 * entity's model supplies a route link. The "/home/web" route opens a web page with a URL built
 * from the channel and show id, then returns early. Any other non-blank route is parsed as a Uri
 * and opened. After that, the model's type decides the extra work: badge items reset a badge count
 * or store a flag, and CP and big boss club items clear their new flag, redraw their row and store
 * the cleared state.
 */
package userhome

import android.net.Uri
import android.view.View
import club.dratenia.mgvoice.core.arouter.provider.store.StoreCenterManager
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_userhome.MyProfileFragment
import club.dratenia.mgvoice.m_userhome.MyProfileItemEntity
import club.dratenia.mgvoice.m_userhome.MyProfileMultiAdapter
import club.dratenia.mgvoice.m_userhome.model.IMyProfileItemMultiModel
import club.dratenia.mgvoice.m_userhome.model.UserBadgeItemModel
import club.dratenia.mgvoice.m_userhome.model.UserBigBossClubItemModel
import club.dratenia.mgvoice.m_userhome.model.UserCpItemModel
import com.chad.library.adapter.base.BaseQuickAdapter
import app.common.MapUtils
import app.net.ApiHostProvider
import app.util3.buildUserKey
import app.util3.putPreferenceValue
import com.alibaba.android.arouter.launcher.ARouter
import storage.KeyValueStore
import app.image.AppChannel

class MyProfileItemClickListener(private val fragment: MyProfileFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // If the adapter is not a MyProfileMultiAdapter or the item is missing, both the model and
        // the route are null, so every step below is skipped.
        val multiEntity =
            (adapter as? MyProfileMultiAdapter)?.getItem(position) as MyProfileItemEntity<*>?
        val itemModel = multiEntity?.itemData as IMyProfileItemMultiModel?

        val targetRoute = itemModel?.routeLink()

        // For this route the URL is passed as an extra instead of being parsed, and none of the
        // stat or flag steps below run.
        if (targetRoute == "/home/web") {
            val channelId = AppChannel.channel
            val myShowId = UserCenterManager.getShowId()
            val url = ApiHostProvider.buildUrl("/static/payer_max/index.html") +
                    "?lang=en&ch=" + channelId +
                    "&sid=" + myShowId +
                    "&from=offcial_app"

            ARouter.getInstance()
            ARouter.getInstance().build("/home/web")
                .withString("url", url)
                .navigation()

            return
        }

        // A null or blank route skips navigation but still reaches the model type checks below.
        if (targetRoute != null && !targetRoute.isBlank()) {
            ARouter.getInstance()
            ARouter.getInstance().build(Uri.parse(targetRoute)).navigation(fragment.activity)
        }
        if (targetRoute != null) {
            // The invite stat is logged when the route starts with the host-built invitation path,
            // after navigation has already been started.
            val inviteUrl = ApiHostProvider.buildUrl("/templates/invitation/index")
            if (targetRoute.startsWith(inviteUrl)) {
                SalamStatManager.getInstance().statEvent(
                    "torririx_clickInMePage",
                    MapUtils.createMap(
                        "torririx_operateType_var",
                        "invite"
                    )
                )
            }
        }

        if (itemModel is UserBadgeItemModel) {
            // Opening the daily task entry sets the store badge count to zero, when one is
            // available, and logs that the entry was opened from this page.
            if (itemModel.id == "daily_task") {
                StoreCenterManager.getStoreBadgeCount()?.apply {
                    value = 0
                }
                SalamStatManager.getInstance().statEvent(
                    "torririx_clickDailyTaskEntrance",
                    MapUtils.createMap(
                        "torririx_enterWay_var",
                        "mePage"
                    )
                )
            } else if (itemModel.id == "id_invite_old_user") {
                // The flag is stored under a per-user key from buildUserKey and is set to true on
                // every tap of this entry.
                KeyValueStore.getInstance("")
                    .putPreferenceValue(
                        buildUserKey("key_mine_page_return_user_red_dot_flag"),
                        true
                    )
            }

        }

        if (itemModel is UserCpItemModel) {
            // The model's new flag is cleared and only this row is redrawn.
            itemModel.itemData().isNewFlag = false
            fragment.adapter.notifyItemChanged(position)
            // The fragment flag guards the store write, so it happens only on the first tap while
            // the flag is still set.
            if (fragment.cpNewFlag) {
                fragment.cpNewFlag = false
                KeyValueStore.getInstance("__user__")
                    .putBoolean("key_cp_new_flag", fragment.cpNewFlag)
            }
        }

        if (itemModel is UserBigBossClubItemModel) {
            itemModel.itemData().isNewFlag = false
            fragment.adapter.notifyItemChanged(position)
            // Unlike the CP item, this write happens on every tap, and UserInfoCallback reads the
            // stored value as the default-true new flag.
            KeyValueStore.getInstance("")
                .putBoolean("key_big_boss_club_new_flag", false)
        }
    }
}
