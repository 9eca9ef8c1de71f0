/*
 * Handles the result of a room edit. On success it posts the updated room under the edit-success
 * tag, writes the new icon into row 0 when that row is an Avatar, and hides the loading overlay.
 * On error it posts the message and hides the overlay.
 */
package club.dratenia.mgvoice.m_room.room.settings

import io.reactivex.SingleObserver
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.m_room.room.settings.RoomSettingsActivity.Avatar
import club.dratenia.mgvoice.m_room.room.settings.RoomSettingsActivity.Item
import io.reactivex.disposables.Disposable
import eventbus.EventBus
import app.about.handlers.RouteHelper

internal class RoomEditCallback(val activity: RoomSettingsActivity) : SingleObserver<FullRoomBean> {

    override fun onSubscribe(disposable: Disposable) {
    }

    override fun onSuccess(t: FullRoomBean) {
        EventBus.instance.post("tag_room_edit_success", t)
        activity.adapter?.run {
            val icon = t.icon
            (data[0] as Item).let {
                (it as? Avatar)?.desc = icon
            }
            // Row 0 is redrawn even when it is not an Avatar and its desc was left unchanged.
            notifyItemChanged(0)
        }
        activity.simpleLoadingLayout?.hide()
    }

    override fun onError(e: Throwable) {
        RouteHelper.postEvent(e.message)
        activity.simpleLoadingLayout?.hide()
    }
}
