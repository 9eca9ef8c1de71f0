package c6

import eventbus.EventListener
import java.lang.ref.WeakReference

class ImageDeleteSubscriber(
    private val familyApiProviderWeakReference: WeakReference<FamilyApiProvider?>
) : EventListener<Any>() {

    override fun onEvent(event: Any) {
        (event as ImageDeleteResultEvent).let{
            familyApiProviderWeakReference.get()?.onImagesDeleted(it.list)
        }
        // This is one-shot: it unsubscribes even when the provider was already collected.
        this.dispose()
    }
}
