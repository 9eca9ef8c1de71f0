/*
 * Puts two unrelated callbacks behind one function type and picks the branch by actionType. Each
 * branch casts owner, pendingResult and the argument to its own types, so a mismatch throws
 * ClassCastException. The invoke result is always Unit.
 */
package app.room.callbacks

import club.dratenia.mgvoice.core.model.FullPartyBean
import club.dratenia.mgvoice.m_room.widget.ActivityListRoomAdapter
import com.chad.library.adapter.base.BaseViewHolder
import ovo.call.flow.OvoCallUtil
import ovo.call.flow.OvoSession
import app.ui.actions2.OvoCameraVideoListener

class DispatchLambda(
    val owner: Any,
    val actionType: Int,
    val pendingResult: Any,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (actionType) {
            // Branch 0 expects an ActivityListRoomAdapter owner, a BaseViewHolder and a
            // FullPartyBean value. It only reads the holder's position, and only while the adapter
            // has a listener.
            0 -> {
                val adapter = owner as ActivityListRoomAdapter
                val holder = pendingResult as BaseViewHolder
                val item = value as FullPartyBean
                if (adapter.listener != null) {
                    holder.getAdapterPosition()
                }
            }

            else -> {
                // Every actionType other than 0 lands here. The camera action runs only when
                // resolveCostSource returns true for the session. A null flag at that point fails
                // checkNotNull with IllegalStateException.
                val callExtension = owner as OvoSession
                val cameraClickAction = pendingResult as OvoCameraVideoListener
                val callCost = value as Boolean?
                if (OvoCallUtil.resolveCostSource(callExtension, null)) {
                    checkNotNull(callCost)
                    cameraClickAction.invoke(callCost)
                }
            }
        }
        return Unit
    }
}
