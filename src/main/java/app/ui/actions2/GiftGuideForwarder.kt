package app.ui.actions2

import club.dratenia.mgvoice.core.model.ovo.OvoGiftGuide

class GiftGuideForwarder(private val presenter: CallViewBinder)
    : (
    OvoGiftGuide
) -> Unit {
    /**
     * Does nothing when the presenter has no giftGuideObserver set.
     */
    override fun invoke(p1: OvoGiftGuide) {
        presenter.giftGuideObserver?.invoke(p1)
    }
}
