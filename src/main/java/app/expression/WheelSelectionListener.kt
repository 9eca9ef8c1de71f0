/*
 * Serves as a wheel-picker listener that keeps WheelPickerDialog's selection on enabled items, and
 * as an Rx predicate that delegates to a captured ExpressionNotEmptyPredicate.
 */
package app.expression

import app.common.resource.WheelPickerDialog
import club.dratenia.mgvoice.m_room.room.expression.config.ExpressionConfigModel

class WheelSelectionListener(val captured: Any) : com.contrarywind.listener.OnItemSelectedListener, io.reactivex.functions.Predicate<Any> {
    // A disabled item moves the wheel back to the previous position.
    override fun onItemSelected(index: Int) {
        val dialog = captured as WheelPickerDialog<*>
        val current = dialog.items[index]
        if ((current as WheelPickerDialog.Selectable).isEnable) {
            dialog.selectedIndex = index
        } else {
            // The step back is clamped at 0: a disabled index 3 selects 2, and a disabled index 0
            // stays at 0.
            dialog.selectedIndex = maxOf(index - 1, 0)
            dialog.wheelView?.setCurrentItem(dialog.selectedIndex)
        }
    }

    override fun test(p1: Any): Boolean {
        return (captured as ExpressionNotEmptyPredicate).invoke(p1 as ExpressionConfigModel)
    }
}
