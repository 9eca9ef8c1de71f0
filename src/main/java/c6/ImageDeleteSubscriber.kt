package c6

import rz.EventListener
import java.lang.ref.WeakReference

class ImageDeleteSubscriber(
    private val familyApiProviderWeakReference: WeakReference<FamilyApiProvider?>
) : EventListener() {

    override fun onEvent(event: Any) {
        (event as ImageDeleteResultEvent).let{
            familyApiProviderWeakReference.get()?.onImagesDeleted(it.list)
        }
        // This is one-shot: it unsubscribes even when the provider was already collected.
        this.unsubscribe()
    }
}
