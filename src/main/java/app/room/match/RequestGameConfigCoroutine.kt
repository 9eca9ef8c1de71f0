package app.room.match

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.match.animation.RippleResetRunnable
import app.room.api.getGameMatchConfig
import app.toast.ToastFactory
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.m_room.match.RoomMatchActivity
import club.dratenia.mgvoice.m_room.model.GameRoomConfigModel
import app.common.withHttpContext
import app.chat.helper.loadAvatar

suspend fun requestGameConfig(activity: RoomMatchActivity) {
    val model = withHttpContext(
        { getGameMatchConfig() },
        { ToastFactory.makeToast(activity, it.message, 1).show() }
    ) as GameRoomConfigModel?
    val objects = model?.objects
    val gameTopicCategory = objects?.gameTopicCategory
    val topicTypes = gameTopicCategory?.list
    // 分类
    if (topicTypes != null) {
        val topics = activity.gameTopics
        // An unset or out-of-range index falls back to defaultTopicType minus one. For example,
        // defaultTopicType 3 gives index 2, and a missing default gives -1, which marks no topic.
        if (activity.selectedIndex == -1 || activity.selectedIndex >= topicTypes.size) {
            activity.selectedIndex = (objects?.gameTopicCategory?.defaultTopicType ?: 0) - 1
        }
        run {
            // A numeric gameType overrides the selection as a 1-based value, e.g. "2" gives index
            // 1; values below 1, beyond the topic list or non-numeric keep the current selection.
            val typeId = activity.gameType ?: return@run
            try {
                val existsIndex = typeId.toInt() - 1
                if (existsIndex >= 0 && existsIndex < topicTypes.size) {
                    activity.selectedIndex = existsIndex
                }
            } catch (e: NumberFormatException) {
                // 非数字类型时保留当前选择
            }
        }
        topics.clear()
        // The index is tested against the list before marking
        // it.
        if (activity.selectedIndex >= 0 && topicTypes.size > activity.selectedIndex) {
            topicTypes[activity.selectedIndex].isSelected = true
        }
        topics.addAll(topicTypes)
        activity.selectGame(activity.selectedIndex, false)
    }
    // 出场人物
    objects?.users?.let { users ->
        val list = activity.seatSlots
        val matchedUsers = activity.matchedUsers
        // Without a from value the match is reset; otherwise only the selected game title is
        // shown.
        if (activity.from == null) activity.resetMatch() else activity.showSelectedGameTitle()
        matchedUsers.clear()
        matchedUsers.addAll(users)
        // 重复填充到至少 8 个
        while (matchedUsers.isNotEmpty() && matchedUsers.size < 8) {
            // Each pass doubles the list, so 3 users become 6 and then 12. The isNotEmpty check
            // stops an empty list from looping forever.
            matchedUsers.addAll(matchedUsers)
        }
        activity.binding?.roomMatchView?.run {
            matchListener = activity
        }
        var index = 0
        for (u in matchedUsers) {
            // Only the first eight entries become slots, so 12 repeated users still give 8 items.
            if (index++ < 8) {
                val factory = TodoMatchItem()
                factory.user = u
                list.add(factory)
            }
        }
        // A non-empty gameType starts the animation by itself once the views are built.
        val autoAnimation = activity.gameType.isNullOrEmpty().not()
        activity.binding?.roomMatchView?.run {
            val userInfo = UserCenterManager.getUser()
            val animatorList = animatorList
            animatorList.clear()
            // animatorList is refilled from seatSlots, so it holds the same item objects.
            animatorList.addAll(list)
            matchView?.let { matchView ->
                matchView.removeAllViews()
                val smallView =
                    LayoutInflater.from(context).inflate(R.layout.item_match_view, null)
                if (smallView is BaseImageView) {
                    loadAvatar(smallView, userInfo?.avatar)
                }
                // The current user's avatar goes in first, with a diameter of startItemViewR * 2.
                matchView.addView(
                    smallView,
                    ConstraintLayout.LayoutParams(
                        matchView.startItemViewR * 2,
                        matchView.startItemViewR * 2,
                    ),
                )
                for ((j, view) in list.withIndex()) {
                    // The first slot gets the selected radius and the rest get the normal radius.
                    if (j == 0) {
                        matchView.addView(
                            view.makeView(context), ConstraintLayout.LayoutParams(
                                matchView.selectedItemViewR * 2,
                                matchView.selectedItemViewR * 2,
                            ),
                        )
                    } else {
                        matchView.addView(
                            view.makeView(context), ConstraintLayout.LayoutParams(
                                matchView.normalItemViewR * 2,
                                matchView.normalItemViewR * 2,
                            ),
                        )
                    }
                }
            }
            if (autoAnimation) {
                // In auto mode delayedStartTask is posted after 500 ms; otherwise a
                // RippleResetRunnable is posted.
                postDelayed(delayedStartTask, 500)
            } else {
                post(RippleResetRunnable(this))
            }
        }
    }
}
