/*
 * Each checked change writes its inverse into the shared BooleanRef: checking stores false,
 * unchecking stores true.
 */
package app.room.wheel

import android.widget.CompoundButton
import kotlin.jvm.internal.Ref

/**
 * 开关切换时记录相反的选中状态
 */
class LuckyWheelSwitchListener(private val container: Ref.BooleanRef) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
        container.element = !p1
    }
}
