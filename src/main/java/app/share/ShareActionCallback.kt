/*
 * Handles a result, choosing what to do by caseId and casting target to the activity that case
 * expects. Case 0 shows the message of a CustomHttpException and hides loading. Case 1 starts
 * PKSearchJoinTask for a room in the activity's lifecycle scope. Any other id opens
 * DialogChooseMedal over the medal levels. A target or argument of the wrong type throws
 * ClassCastException.
 */
package app.share

import android.widget.Toast
import app.common.BaseStatPageActivity
import color.ColorResolver
import app.common.context.AppContextHolder
import logging.Logger
import app.fenrilia.listeners.PKSearchJoinTask
import app.toast.ToastFactory
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.core.model.MedalBean
import club.dratenia.mgvoice.m_room.room.minigame.roompk.PKSearchRoomActivity
import club.dratenia.mgvoice.m_room.room.share.ShareToMyFriendActivity
import club.dratenia.mgvoice.m_userhome.badge.DialogChooseMedal
import club.dratenia.mgvoice.m_userhome.user.UserHomeActivity
import androidx.lifecycle.lifecycleScope

class ShareActionCallback(val target: BaseStatPageActivity, val caseId: Int) : (Any?) -> Unit {

    override fun invoke(any: Any?) {
        when (caseId) {
            0 -> {
                (target as ShareToMyFriendActivity).let {
                    ToastFactory.makeToast(it, (any as CustomHttpException).message, Toast.LENGTH_LONG).show()
                    it.dismissLoading()
                }
            }
            1 -> {
                (target as PKSearchRoomActivity).let {
                    val room = any as FullRoomBean
                    // A room created by the current user is only logged and is not joined.
                    if (room.creator_id == UserCenterManager.getId()) {
                        Logger.log("不能挑战自己")
                        return
                    }
                    // launchWhenCreated holds the join until the activity's lifecycle is at least
                    // CREATED.
                    it.lifecycleScope.launchWhenCreated { PKSearchJoinTask(room, it).invokeSuspend() }
                }
            }
            else -> {
                (target as UserHomeActivity).let {
                    // A null level list becomes empty, so no dialog is shown.
                    val levels = (any as MedalBean).levelList ?: arrayListOf()
                    if (levels.isNotEmpty()) {
                        val medalsBean = levels
                        var currentSelect = 0
                        // The last level with active == 2 becomes the initial position. For
                        // example, actives [1,2,2,0] give index 2. With no match the position
                        // stays 0.
                        medalsBean.forEachIndexed { index, medalBean ->
                            if (medalBean.active == 2) {
                                currentSelect = index
                            }
                        }
                        DialogChooseMedal().apply {
                            medals = medalsBean
                            initialPosition = currentSelect
                            hideAddButton = true
                            backgroundColor = ColorResolver.getColor(AppContextHolder.context, R.color.black_50_percent_transparent)
                        }.show(it, "present_medal")
                    }
                }
            }
        }
    }
}
