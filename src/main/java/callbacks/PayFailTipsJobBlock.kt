package callbacks

import club.dratenia.mgvoice.core.widget.PayFailTipsDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** The tips card closes by itself after a few seconds unless the user has closed it first. */
class PayFailTipsJobBlock(private val dialog: PayFailTipsDialog) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(SHOW_MILLIS)
        if (dialog.isAdded) {
            dialog.dismissAllowingStateLoss()
        }
    }

    companion object {
        const val SHOW_MILLIS = 5000L
    }
}
