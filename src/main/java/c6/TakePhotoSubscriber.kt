/*
 * Routes a take-photo result to a weakly held chat bottom view, then disposes after that one
 * event.
 */
package c6

import eventbus.EventListener
import java.lang.ref.WeakReference
import club.dratenia.mgvoice.m_message.ui.widget.ChatBottomView

class TakePhotoSubscriber(
    private val ownerRef: WeakReference<ChatBottomView>
) : EventListener<Any>() {

    override fun onEvent(o: Any) {
        (o as TakePhotoResultEvent).let {
            o.apply {
                ownerRef.get()?.apply {
                    when {
                        // Here it is the event, because apply does not rebind it. A success
                        // without image info does nothing.
                        it.isSuccess -> {
                            // 成功
                            it.imageInfo?.let { info ->
                                onImageSelected(info)
                            }

                        }
                        else -> // 失败
                            onImageError(it.errorMsg)
                    }
                }

            }
        }

        this.dispose()
    }
}
