/*
 * A TimePicker switched to 24-hour display at construction, and callers can still change this
 * afterwards.
 */
package club.dratenia.lib_ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TimePicker

class TorririxTimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TimePicker(context, attrs, 0) {

    init {
        setIs24HourView(true)
    }

}
