package app.brivovio

import club.dratenia.mgvoice.m_room.room.minigame.brivovio.BrivoVioDialogFragment

import jobs.JobUtils

class BrivoVioDurationObserver(private val fragment: BrivoVioDialogFragment) : Function1<Long?, Unit> {
    override fun invoke(l: Long?) {
        val wheelView = fragment.wheel
        // A null value throws here. Zero or a negative value only cancels the running countdown.
        val duration = l!!
        // Stop any running countdown; start a new one only for a positive duration
        wheelView.countdownJob?.let { JobUtils.cancel(it) }
        if (duration > 0L) {
            // Each new countdown counts its ticks from 0.
            wheelView.tickCount = 0
            wheelView.countdownJob = wheelView.launchTask(WheelCountdownTask(wheelView, duration, null))
        }
    }
}
