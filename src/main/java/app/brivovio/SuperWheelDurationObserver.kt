package app.brivovio

import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelDialogFragment

import app.chat.view.cancelActiveJob

class SuperWheelDurationObserver(private val fragment: SuperWheelDialogFragment) : Function1<Long?, Unit> {
    override fun invoke(l: Long?) {
        val wheelView = fragment.wheel
        // A null value throws here. Zero or a negative value only cancels the running countdown.
        val duration = l!!
        // Stop any running countdown; start a new one only for a positive duration
        wheelView.lifecycleJob?.let { it.cancelActiveJob() }
        if (duration > 0L) {
            // The view cancels this job when it leaves the window.
            wheelView.lifecycleJob = wheelView.launchWithLifecycle { countDown(wheelView, duration) }
        }
    }
}
