/*
 * Reacts to an auto-mic event by showing a tip chosen from the event tag, then refreshing the
 * current user's mic seat in the container's list. The tip comes from the container's context and
 * goes to the tip sink; the seat refresh goes through the container's adapter. The stored sticky
 * event is removed at the end.
 */
package app.room.mic2

import app.room.action.TipSink
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.AutoUseMic
import club.dratenia.mgvoice.m_room.room.mic.mic_container.MicContainerView
import eventbus.EventBus
import eventbus.EventListener

class AutoUseMicListener(val tipSink: TipSink, val container: MicContainerView) : EventListener<Any>() {
    override fun onEvent(event: Any) {
        // The cast throws if any other event type is delivered, so this listener must only be
        // registered for AutoUseMic events.
        val autoUseMic = event as AutoUseMic
        val tag = autoUseMic.tag
        // The match is case-sensitive, and "new" is checked first, so a tag containing both words
        // shows only the new-user tip; a null tag or one with neither word shows no tip.
        if (tag != null && tag.contains("new", false)) {
            val msg = container.context.getString(R.string.auto_user_mic_tips_for_new_user)
            tipSink.showTip(msg)
        } else if (tag != null && tag.contains("old", false)) {
            val msg = container.context.getString(R.string.auto_user_mic_tips_for_old_user)
            tipSink.showTip(msg)
        }
        val micInfo = container.micItems
        // Every seat whose user id equals the current user is collected, but only the first one
        // found is refreshed below.
        val micIndex: MutableList<RoomMicViewModel?> = ArrayList<RoomMicViewModel?>()
        for (i in micInfo) {
            if (i.roomMicBean.user?.id == UserCenterManager.getId()
            ) {
                micIndex.add(i)
            }
        }
        if (micIndex.isNotEmpty()) {
            val adapter = container.micAdapter
            // The index is looked up in the same list, and payload 36 requests a partial rebind of
            // that seat; a null adapter skips the refresh.
            adapter?.notifyItemChanged(micInfo.indexOf(micIndex.first()), 36)
        }
        // Drop the stored event so it is not delivered again.
        EventBus.instance.stickyEvents.remove("tag_room_auto_use_mic")
    }
}
