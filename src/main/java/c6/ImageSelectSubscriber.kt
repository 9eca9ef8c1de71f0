/*
 * Hands one image select result to the listener, skipped when null, then disposes after that first
 * event.
 */
package c6

import eventbus.EventListener
import picker.ImageSelectListener

class ImageSelectSubscriber(
    private val selectListener: ImageSelectListener?
) : EventListener<Any>() {

    override fun onEvent(event: Any) {
        (event as ImageSelectResultEvent).let{
            selectListener?.onImagesSelected(it.list)
        }
        this.dispose()
    }
}
