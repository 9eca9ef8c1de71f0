package app.ui.actions2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach
import ovo.call.flow.OvoSession

/**
 * Shows every gift guide received from the session's channel on the call view.
 */
class GiftGuideChannelCollector(
    private val viewModel: OvoSession,
    private val binder: CallViewBinder
) : suspend (CoroutineScope) -> Unit {

    /**
     * Any Throwable, including cancellation, ends collection with only a printed stack trace.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // consumeEach cancels the channel once the loop ends or fails.
            viewModel.giftGuideChannel.consumeEach { guide ->
                binder.giftGuideAnimView?.show(guide)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
