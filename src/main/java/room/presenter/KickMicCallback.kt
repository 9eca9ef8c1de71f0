/*
 * Handles the result of a kick-off-mic request for one user. On success it clears that user from
 * each mic seat whose user id matches, refreshes the badge at that seat's index, posts a local
 * warning message, unmutes the view and records a "closeMicDownS" stat. Failure does nothing.
 */
package room.presenter

import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.m_room.model.message.RoomWarnTextMessage
import torririx.statOperateMic
import app.result.ResultCallback

class KickMicCallback(val presenter: RoomAggregationPresenter, val userId: String) :
    ResultCallback<Any> {
    override fun onSuccess() {
        presenter.aggregationInfo?.apply {
            micInfo?.forEach { micBean ->
                if (micBean?.user != null && userId == micBean.user?.id) {
                    micBean.user = null
                    presenter.enterCallback?.apply {
                        // The index comes from the same micInfo list being iterated, so it is the
                        // cleared seat's position.
                        updateBadge(presenter.aggregationInfo?.micInfo?.indexOf(micBean))
                    }
                }
            }
        }
        presenter.roomService2.postMessage(
            RoomWarnTextMessage.localWarnTextMessage(
                presenter.aggregationInfo?.autoDownMikeHint ?: ""
            )
        )
        presenter.enterCallback?.setMuted(false)
        presenter.aggregationInfo?.roomInfo?.apply { statOperateMic("closeMicDownS") }
    }

    override fun onFailed(code: Int, message: String) {
    }
}
