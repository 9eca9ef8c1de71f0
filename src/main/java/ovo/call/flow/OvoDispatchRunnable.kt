/*
 * Runs one of two jobs chosen by what: 0 passes obj to every listener of the session in t, and any
 * other value loads the animation entity t into the image view obj and starts it.
 */
package ovo.call.flow

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity

class OvoDispatchRunnable(private val t: Any?, private val what: Int, private val obj: Any) :
    Runnable {
    override fun run() {
        when (what) {
            0 -> {
                (t as OvoSession).let {
                    it.listeners.forEach { l ->
                        l.onEvent(obj)
                    }
                }
            }

            else -> {
                (obj as SVGAImageView).setVideoItem(t as SVGAVideoEntity)
                obj.startAnimation()
            }
        }
    }
}
