/*
 * Holds a countdown timer and cancels it when an attached lifecycle reaches ON_DESTROY. Setting
 * the lifecycle registers the view as that lifecycle's observer.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.chat.helper.SecondsCountDownTimer

class CountDownTextView : AppCompatTextView, LifecycleEventObserver {

    var timer: SecondsCountDownTimer? = null

    /**
     * Assigning a new lifecycle does not remove the observer from the old one. Assigning null only
     * clears the field.
     */
    var lifecycle: Lifecycle? = null
        set(value) {
            field = value
            value?.addObserver(this)
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    companion object {
        const val DEFAULT_STYLE = 0
    }

    /**
     * All other events are ignored, and the timer reference is kept after it is cancelled.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                timer?.cancel()
            }
            else -> {}
        }
    }

}
