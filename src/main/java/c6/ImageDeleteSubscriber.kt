/*
 * Hands an image delete result to a weakly held callback; the callback may be collected, and
 * dispose runs after one event.
 */
package c6

import eventbus.EventListener
import picker.ImagePickerCallback
import java.lang.ref.WeakReference

class ImageDeleteSubscriber(
    private val familyApiProviderWeakReference: WeakReference<ImagePickerCallback?>
) : EventListener<Any>() {

    override fun onEvent(event: Any) {
        (event as ImageDeleteResultEvent).let{
            familyApiProviderWeakReference.get()?.onImagesReplaced(it.list)
        }
        this.dispose()
    }
}
