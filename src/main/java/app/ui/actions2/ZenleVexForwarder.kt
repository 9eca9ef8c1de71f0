package app.ui.actions2

import club.dratenia.mgvoice.core.model.ovo.OvoZenleVex

class ZenleVexForwarder(private val presenter: CallViewBinder)
    : (
    OvoZenleVex
) -> Unit {
    /**
     * Does nothing when the presenter has no zenleVexObserver set.
     */
    override fun invoke(p1: OvoZenleVex) {
        presenter.zenleVexObserver?.invoke(p1)
    }
}
