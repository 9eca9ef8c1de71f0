/*
 * Handles the result of a follow request started from the follow guide row. On success it shows a
 * follow-success message, posts a relation event that marks the host as followed, hides the follow
 * button and records the click on the message. On error it prints the stack trace and posts a
 * toast with the error message. Both paths send the same guide-click stat. The room comes from the
 * guide item's subtitle, and the host id comes from RoomCache, or is an empty string when nothing
 * is cached.
 */
package app.room.message

import android.view.View
import app.common.RoomCache
import app.common.resource.ResourceHelper
import eventbus.EventBus
import app.image.EventBus as MainThreadHelper
import app.observer.BaseObserver
import logging.Logger
import app.util3.FormatToastRunnable
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.model.message.RoomClientFollowOwnerMessage

class FollowOwnerObserver(
    private val message: RoomClientFollowOwnerMessage,
    private val followButton: View,
    private val guideItem: FollowGuideItem
) : BaseObserver<Any>() {

    override fun onSuccess(data: Any) {
        Logger.show(ResourceHelper.getString(R.string.follow_success))
        EventBus.instance.post("TAG_RELATION_WITH_USER", Pair(message.hostId, true))
        // INVISIBLE hides the button but keeps its space, so the row layout does not shift.
        followButton.visibility = View.INVISIBLE
        message.statClick()
        SalamStatManager.getInstance().statEvent(
            "torririx_commonGuideClick",
            hashMapOf(
                Pair("torririx_operateType_var", "followHost"),
                Pair("torririx_roomId_var", guideItem.subtitle),
                Pair(
                    "torririx_hostId_var",
                    RoomCache.getRoom(guideItem.subtitle)
                        ?: ""
                )
            )
        )
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        MainThreadHelper.post(FormatToastRunnable(e.message, arrayOf<Any>()))
        SalamStatManager.getInstance().statEvent(
            "torririx_commonGuideClick",
            hashMapOf(
                Pair("torririx_operateType_var", "followHost"),
                Pair("torririx_roomId_var", guideItem.subtitle),
                Pair(
                    "torririx_hostId_var",
                    RoomCache.getRoom(guideItem.subtitle)
                        ?: ""
                )
            )
        )
    }
}
