/*
 * Each apply overload casts the wrapped callback to one concrete type, so an adapter serves only
 * the overload matching its callback: GameDirResolver for a File, BitmapPairCreator for two
 * Bitmaps.
 */
package app.game.h5

import app.gift4.BitmapPairCreator
import java.io.File

// Exposes a wrapped Kotlin function through the Rx function interfaces.
class FunctionAdapter(private val callback: Function<*>) : io.reactivex.functions.Function<Any, String>, io.reactivex.functions.BiFunction<Any, Any, Pair<*, *>> {

    override fun apply(p1: Any): String {
        return (callback as GameDirResolver).invoke(p1 as File)
    }

    override fun apply(p1: Any, p2: Any): Pair<*, *> {
        return (callback as BitmapPairCreator).invoke(p1 as android.graphics.Bitmap, p2 as android.graphics.Bitmap)
    }
}
