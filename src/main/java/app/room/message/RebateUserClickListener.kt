/*
 * Handles mention clicks in rebate rows. It ignores the clicked text and passes the rebate
 * message's user to the provider callback, doing nothing if the rebate info, the user or the
 * callback is null.
 */
package app.room.message

import club.dratenia.mgvoice.m_room.model.RoomRebateMessage

class RebateUserClickListener(
    private val rebateMessage: RoomRebateMessage,
    private val provider: RebateProvider
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        rebateMessage.rebateInfo?.user?.let {
            provider.callback?.onUserSelected(it)
        }
    }
}
