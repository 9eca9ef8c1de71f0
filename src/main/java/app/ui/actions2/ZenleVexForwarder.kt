package app.ui.actions2

import club.dratenia.mgvoice.core.model.ovo.OvoZenleVex

class ZenleVexForwarder(private val presenter: CallViewBinder)
    : (
    guide: OvoZenleVex
) -> Unit {
    /**
     * Does nothing when the presenter has no showZenleVexResultFunc set.
     */
    override fun invoke(p1: OvoZenleVex) {
        presenter.showZenleVexResultFunc?.invoke(p1)
    }
}
