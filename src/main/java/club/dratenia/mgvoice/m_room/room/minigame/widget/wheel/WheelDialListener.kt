/*
 * Forwards dial events to the wheel view's callback: a chosen pair becomes onReplace, and an
 * elimination reports progress 0, then schedules WheelAutoSpinTask after toastTime.
 */
package club.dratenia.mgvoice.m_room.room.minigame.widget.wheel

import app.wheel2.WheelAutoSpinTask
import app.wheel2.WheelParticipant

class WheelDialListener(
    private val wheelView: WheelView
): DialView.WeedOutListener {
    override fun onPairSelected(luckyOne: WheelParticipant, them: WheelParticipant?) {
        wheelView.callback?.onReplace(luckyOne, them)
    }

    override fun onWeedOut(eliminated: WheelParticipant?) {
        wheelView.callback?.onProgressUpdate(eliminated, 0)
        wheelView.postDelayed(WheelAutoSpinTask(wheelView), wheelView.toastTime)
    }
}
