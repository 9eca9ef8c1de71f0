/*
 * Returns the captured Long for any File, ignoring the file itself.
 */
package app.expression

import java.io.File

class ConstantLongFunction(val captured: Long) : (File) -> Long {
    override fun invoke(p1: File): Long {
        return captured
    }
}
