/*
 * Fills the user level page in one suspend pass. It fetches the user first: a failed call shows
 * the error and an unusable user shows the empty state, and either case stops the pass. Next it
 * sets up the experience bar and places a bubble with the exact exp above the bar's progress
 * point, keeping the bubble inside the screen. Then it requests privileges and missions one after
 * the other, flattens them into a header/item list, and shows the list in a 3-column grid.
 * UserLevelSpanSizeLookup gives each privilege a single column and every other row the full width.
 */
package userlevel

import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.m_userhome.level.UserLevelFragment
import club.dratenia.mgvoice.m_userhome.level.UserLevelUpgradeAdapter
import club.dratenia.mgvoice.m_userhome.level.model.UserLevelItem
import club.dratenia.mgvoice.m_userhome.level.model.UserLevelMissionModel
import club.dratenia.mgvoice.m_userhome.level.model.UserLevelPrivilegeModel
import com.daasuu.bl.ArrowDirection
import app.api.levelMission
import app.api.levelPrivilege
import app.api.levelUserInfo
import app.common.withHttpContext
import app.common.withHttpResultContext
import app.common.resource.ResourceHelper
import app.image.StringFormatter
import app.chat.view.isRtlLocale
import app.chat.view.setGone
import app.chat.view.showView
import com.blankj.utilcode.util.ScreenUtils
import kotlin.math.max

class UserLevelLoadData(private val fragment: UserLevelFragment) {

    /**
     * Every view access goes through nullable bindings, so if a binding is gone the matching
     * updates are skipped and the pass does not crash.
     */
    suspend fun load() {
        fragment.binding?.loadingLayout?.showProgress()

        // 获取用户信息
        val currentUserResult = withHttpResultContext { levelUserInfo() }
        // Stops before any level view is touched, so a failed request leaves only the error state
        // visible.
        if (!currentUserResult.isSuccessFulAndDataNotNull()) {
            fragment.binding?.loadingLayout?.showError(currentUserResult.errMsg)
            return
        }

        val currentUser: User? = currentUserResult.data

        // The avatar is bound before the empty check, so it is set even when the page then shows
        // the empty state.
        fragment.binding?.ivUserLevelAvatar?.let {
            it.style = "userLevelPage"
            it.bindUser(currentUser)
        }

        // A user counts as empty only when it is null or has both an empty id and an empty name;
        // one of the two is enough to go on.
        if (currentUser == null || (currentUser.id.isNullOrEmpty() && currentUser.name.isNullOrEmpty())) {
            fragment.binding?.loadingLayout?.showEmpty()
            return
        }

        // 更新到用户中心
        UserCenterManager.update(currentUser)
        fragment.binding?.loadingLayout?.hide()

        // 设置等级信息
        fragment.binding?.userLevelExp?.apply levelExpView@{
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }
            user = currentUser

            // The label is hidden first and shown again only when the text is non-empty, so a
            // stale value from an earlier load never stays visible.
            val levelFaster = currentUser.getlevelFasterStr() ?: ""
            binding?.apply {
                tvNobleLevelFaster.setGone()
                if (!TextUtils.isEmpty(levelFaster)) {
                    tvNobleLevelFaster.text = levelFaster
                    tvNobleLevelFaster.showView()
                }
            }

            // 设置当前等级
            val curUserLvText = StringFormatter.format(R.string.user_level, user?.curLevel) +
                    "(${user?.curLevelExp})"

            // 设置下一等级
            val nextUserLvText = StringFormatter.format(R.string.user_level, user?.nextLevel) +
                    "(${user?.nextLevelExp})"

            binding?.tvCurUserLevel?.text = curUserLvText
            binding?.tvNextUserLevel?.text =  nextUserLvText


            user?.apply {
                // Bar range example: curLevelExp 1000, nextLevelExp 3000 and curExp 2500 give
                // process 2000 and progress 1500. curExp 3500 is clamped to 2000, and curExp 800
                // gives 0. A null nextLevelExp makes max 0, so the range becomes 0 and the
                // full-bar branch below applies.
                val min = curLevelExp
                val max = nextLevelExp ?: 0
                val progress = curExp ?: 0
                var process = max(max - min, 0L)

                binding?.pbLevelUpgrade?.max = process.toInt()
                val expProgress = max(progress - min, 0L)
                var fixExpProgress = if (expProgress > process) process else expProgress

                // Values of 10,000,000 or more get the smaller text so the bubble stays narrower.
                binding?.tvUserLevelArrow?.textSize =
                    if (progress >= 10000000) 10f else 12f
                binding?.pbLevelUpgrade?.progress = fixExpProgress.toInt()

                // When the range is empty, show a full bar and use 100
                // as the divisor, so progressWidth is not 0/0.
                if (process == 0L) {
                    binding?.pbLevelUpgrade?.max = 100
                    binding?.pbLevelUpgrade?.progress = 100
                    process = 100L
                    fixExpProgress = 100L
                }

                binding?.tvUserLevelArrow?.text = progress.toString()

                val isRtl = this@levelExpView.isRtlLocale()
                val screenWidth = ScreenUtils.getScreenWidth()

                // Estimated bubble width: the measured exp text plus the horizontal padding of
                // both the text view and the bubble layout.
                val lvTextWidth = (binding?.tvUserLevelArrow?.paint?.measureText(progress.toString())
                    ?: 0f) +
                        (binding?.tvUserLevelArrow?.paddingStart
                            ?: 0) +
                        (binding?.tvUserLevelArrow?.paddingEnd
                            ?: 0) +
                        (binding?.layoutUserLevelArrow?.paddingStart
                            ?: 0) +
                        (binding?.layoutUserLevelArrow?.paddingEnd
                            ?: 0)
                val lvTextWidthHalf = lvTextWidth / 2f

                val arrowWidthHalf = (binding?.layoutUserLevelArrow?.arrowWidth
                    ?: 0f) / 2

                // 进度在进度条上对应的横向位置
                val progressWidth = fixExpProgress.toFloat() / process *
                        (binding?.pbLevelUpgrade?.width ?: 0)
                // The progress point in screen-relative x. LTR example: bar left 40, bar width 800
                // and progress 1500 of 2000 give 40 + 600 = 640. In RTL the point is measured back
                // from the bar's right edge.
                val startX =
                    if (isRtl) {
                        (binding?.pbLevelUpgrade?.right ?: 0) - progressWidth
                    } else {
                        (binding?.pbLevelUpgrade?.left ?: 0) + progressWidth
                    }

                val layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )

                // The centred bubble would run past the start edge, so it is pinned to the parent
                // start with no margin. Its arrow is moved to startX minus half the arrow width so
                // it still points at the progress.
                if (lvTextWidthHalf > startX) {
                    binding?.layoutUserLevelArrow?.apply {
                        setArrowDirection(ArrowDirection.BOTTOM)

                        if (!isRtl) {
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
                            layoutParams.marginStart = 0
                        } else {
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                            layoutParams.marginEnd = 0
                        }

                        setArrowPosition(startX - arrowWidthHalf)
                    }
                } else if (lvTextWidthHalf > screenWidth - startX) {
                    // The centred bubble would run past the end edge. In LTR its margin is
                    // screenWidth - lvTextWidth so its end meets the screen end. Example: screen
                    // 1080, bubble 120 and startX 1040 give margin 960 and an arrow at 120 - 40 -
                    // arrowWidthHalf.
                    binding?.layoutUserLevelArrow?.apply {
                        setArrowDirection(ArrowDirection.BOTTOM)
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)

                        if (!isRtl) {
                            layoutParams.marginStart = (screenWidth - lvTextWidth).toInt()
                        } else {
                            layoutParams.marginStart = 0
                        }

                        setArrowPosition(lvTextWidth - (screenWidth - startX) - arrowWidthHalf)
                    }
                } else {
                    // Normal case: the bubble is centred on the progress point with the arrow in
                    // the middle. Example: startX 640 and half width 60 give marginStart 580. In
                    // RTL the start is mirrored from the screen width.
                    binding?.layoutUserLevelArrow?.apply {
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
                        setArrowDirection(ArrowDirection.BOTTOM_CENTER)
                        if (!isRtl) {
                            layoutParams.marginStart = (startX - lvTextWidthHalf).toInt()
                        } else {
                            layoutParams.marginStart = (screenWidth - startX - lvTextWidthHalf).toInt()
                        }
                    }
                }
                // A fresh LayoutParams is built on every load, so rules and margins from an
                // earlier pass never carry over.
                binding?.layoutUserLevelArrow?.layoutParams = layoutParams
            }
        }
        fragment.binding?.llUserLevelContainer?.showView()

        val level = currentUser.level
        fragment.binding?.tvUserLevel?.text = StringFormatter.format(R.string.user_level, level)
        fragment.binding?.tagLevelTextId?.level = level

        // 获取等级特权和等级任务
        val privilegeModel: UserLevelPrivilegeModel? = withHttpContext { levelPrivilege() }
        val missionModel: UserLevelMissionModel? = withHttpContext { levelMission() }
        // If either response is null the pass ends here, with the level header filled in but no
        // list.
        if (privilegeModel == null || missionModel == null) {
            return
        }
        val privileges = privilegeModel.data
        val missionList = missionModel.data

        // The list order is the privilege header and its items, then the mission header, its items
        // and a closing hint. The hint is added only when there are missions.
        val items = mutableListOf<UserLevelItem>()
        if (!privileges.isNullOrEmpty()) {
            val title = ResourceHelper.getStr(R.string.user_level_privilege_label)
            items.add(UserLevelItem.HeaderItem(title))
            privileges.forEach { items.add(UserLevelItem.PrivilegeItem(it)) }
        }

        if (!missionList.isNullOrEmpty()) {
            val title = ResourceHelper.getStr(R.string.user_level_mission_label)
            items.add(UserLevelItem.HeaderItem(title))
            missionList.forEach { items.add(UserLevelItem.MissionItem(it)) }

            // 添加提示文本
            val hint = ResourceHelper.getStr(R.string.user_level_hint)
            items.add(UserLevelItem.HintItem(hint))
        }

        // Three columns let privileges sit three to a row while headers, missions and the hint
        // span the full row.
        val layoutManager = GridLayoutManager(fragment.activity, 3)
        fragment.binding?.rvUserLevel?.setLayoutManager(layoutManager)

        fragment.binding?.rvUserLevel?.apply {
            adapter = UserLevelUpgradeAdapter(items).apply {
                multiTypeDelegate = UserLevelItemTypeDelegate()
                // Every item type is registered, so any kind of item in the list resolves to a
                // layout.
                UserLevelItem.UserLevelItemType.values().forEach {
                    multiTypeDelegate.registerItemType(it.itemType, it.layoutRes)
                }
            }
        }

        // 设置每项所占列数
        layoutManager.spanSizeLookup = UserLevelSpanSizeLookup(privilegeModel)
    }

    /**
     * Assumes the privilege block comes first in the list. Position 0 is its header and positions
     * 1 to count are privilege items.
     */
    private class UserLevelSpanSizeLookup(private val privilegeModel: UserLevelPrivilegeModel?) :
        GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(
            position: Int
        ): Int {
            val count = privilegeModel?.data?.size ?: 0
            // Example with 4 privileges: positions 1–4 get span 1, and 0 and 5 onward get 3. With
            // no privileges, count + 1 > 1 fails and every row spans the full width.
            val span = if (count + 1 > 1 && position < count + 1 && 1 <= position && position <= count) 1 else 3
            return span
        }
    }
}
