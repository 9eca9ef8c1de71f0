/*
 * Adapts one captured object to Rx: as a consumer it starts a gold wheel draw, and as a mapper it
 * applies a ConstantLongFunction.
 */
package app.expression

import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelDialogFragment
import java.io.File

class GoldWheelCallback(val captured: Any) : io.reactivex.functions.Consumer<Any?>, io.reactivex.functions.Function<Any, Long> {
    /**
     * The argument is ignored; startDraw always receives 1.
     */
    override fun accept(p1: Any?) {
        (captured as GoldWheelDialogFragment).startDraw(1)
    }

    override fun apply(p1: Any): Long {
        // Fails with ClassCastException unless the captured object is a ConstantLongFunction.
        return (captured as ConstantLongFunction).invoke(p1 as File)
    }
}
