package app.game.h5

import app.gift4.BitmapPairCreator
import java.io.File

// Exposes a wrapped Kotlin function through the Rx function interfaces.
class FunctionAdapter(private val callback: Function<*>) : vv.d_2<Any, String>, vv.b_2<Any, Any, Pair<*, *>> {

    override fun apply(p1: Any): String {
        return (callback as GameDirResolver).invoke(p1 as File)
    }

    override fun apply(p1: Any, p2: Any): Pair<*, *> {
        return (callback as BitmapPairCreator).invoke(p1, p2) as Pair<*, *>
    }
}
