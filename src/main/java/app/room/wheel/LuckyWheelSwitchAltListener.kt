/*
 * Writes the inverse of each new checked state into the shared BooleanRef.
 */
package app.room.wheel

import android.widget.CompoundButton
import kotlin.jvm.internal.Ref

class LuckyWheelSwitchAltListener(private val container: Ref.BooleanRef) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
        container.element = !p1
    }
}
