/*
 * Handles a voice notify message for the room presenter. If both ids are present, it rejoins as a
 * speaker. It then reloads the room's mic list, publishes it and stores it. Any mic slot whose
 * user id equals `audioChannelId` is cleared, and the view is unmuted. Last, it shows the
 * message's alert text in a one-button dialog.
 */
package room.presenter

import android.os.Bundle

import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_room.model.RoomMicNotifyInfo
import club.dratenia.mgvoice.m_room.room.presenter.YoumeNotifyMessage

import androidx.fragment.app.FragmentActivity

import kotlinx.coroutines.CoroutineScope

import app.provider.ProviderHolder
import eventbus.EventBus
import app.lifecycle.ForegroundTracker
import app.room.api.requestRoomSuspend
import app.result.ResultCallback

/**
 * Both callbacks are empty, so the result of the speaker join never affects the refresh or dialog
 * steps below.
 */
private val messageNotifyCallback = object : ResultCallback<Any> {
    override fun onSuccess() {}
    override fun onFailed(errorCode: Int, message: String?) {}
}

/** Rejoins the voice channel, refreshes the mic list and shows the message's alert, if any. */
internal suspend fun RoomAggregationPresenter.handleMessageNotifyEvent(
    userId: String?,
    roomId: String?,
    ymUserId: String,
    message: YoumeNotifyMessage,
    audioChannelId: String,
    coroutineScope: CoroutineScope
) {
    // The join is skipped if either id is null, but the room request below still runs with the
    // same possibly-null `roomId`.
    if (userId != null && roomId != null) {
        ProviderHolder.getProvider()
            .joinAsSpeaker(userId, roomId, messageNotifyCallback)
    }
    // The `let` block runs only when the request returns a non-null result, so a failed load
    // changes no mic state and leaves mute as it was.
    requestRoomSuspend(
        roomId,
        hashMapOf("user_id" to userId),
        IgnoreHttpErrorHandler()
    )?.let {
        // The event carries the freshly loaded list, posted before `aggregationInfo` is updated
        // with it.
        EventBus.post("tag_mic_info_changed", RoomMicNotifyInfo(ymUserId, it.micBeans))
        aggregationInfo?.updateMicInfo(it.micBeans)
        aggregationInfo?.micInfo?.forEach { micBean ->
            micBean?.user?.let { user ->
                if (audioChannelId == user.id) {
                    // This changes the bean, not the list's structure, so iterating with `forEach`
                    // is unaffected and `indexOf` below still finds the slot.
                    micBean.user = null
                    view?.updateBadge(aggregationInfo?.micInfo?.indexOf(micBean))
                }
            }
        }
        view?.setMuted(false)
    }
    // Null, empty or whitespace-only alerts show nothing. A current activity that isn't a
    // `FragmentActivity` also silently skips the dialog.
    if (!message.alert.isNullOrBlank()) {
        (ForegroundTracker.getInstance().currentActivity as? FragmentActivity)
            ?.let { activity ->
                val dialog = ConfirmDialog()
                val bundle = Bundle()
                bundle.putString("message", message.alert)
                dialog.arguments = bundle
                dialog.showCancel = false
                dialog.show(activity)
            }
    }
}
