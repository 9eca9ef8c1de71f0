/*
 * Ties the chat fragment's two message processors to its lifecycle. They are added to IMManager on
 * ON_CREATE. On ON_DESTROY the adapter data is cleared and both processors are removed from the
 * dispatcher's list.
 */
package club.dratenia.mgvoice.m_message.ui.message

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import club.dratenia.mgvoice.m_message.data.IMManager

class ProcessorLifecycleObserver(
    private val giftPlayProcessor: GiftPlayProcessor,
    private val resumedReadProcessor: ResumedReadProcessor,
    private val fragment: ChatToPersonFragment
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun addProcessor() {
        IMManager.getInstance().addReceiver(giftPlayProcessor)
        IMManager.getInstance().addReceiver(resumedReadProcessor)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun detachAdapter() {
        fragment.messageAdapter.data.clear()

        val receiverDispatcher = IMManager.getInstance().receiverDispatcher
        val messagePreProcessors = receiverDispatcher.processors
        messagePreProcessors.remove(giftPlayProcessor)
        messagePreProcessors.remove(resumedReadProcessor)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun removeProcessor() {
        // On every ON_START the current contact value's pending field is cleared. Nothing happens
        // when contactLiveData or its value is null.
        val listenerLink = fragment.contactLiveData?.value
        listenerLink?.pending = null

    }
}
