package app.expression

import java.io.File

/**
 * Exposes a ConstantLongFunction as the Rx map function over the unzipped directory.
 */
class ConstantLongMapper(val function: (File) -> Long) : io.reactivex.functions.Function<File, Long> {
    override fun apply(dir: File): Long {
        return function.invoke(dir)
    }
}
