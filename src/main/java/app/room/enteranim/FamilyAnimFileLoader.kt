/*
 * Starts SVGA parsing for the value in the shared reference, playing it as a URL when it begins
 * with lowercase "http" and as a local file otherwise.
 */
package app.room.enteranim

import gift.effect.SvgaLoader
import java.io.FileInputStream
import kotlin.jvm.internal.Ref

class FamilyAnimFileLoader(
    private val fileRef: Ref.ObjectRef<String>,
    private val callback: FamilyAnimLoadCallback,
) {
    fun load() {
        if (fileRef.element.startsWith("http", false)) {
            SvgaLoader.playUrlSvga(fileRef.element, callback)
        } else {
            val path = fileRef.element
            // A missing file makes FileInputStream throw here, and FamilyAnimSvgaLoader catches
            // it.
            val stream = FileInputStream(path)
            SvgaLoader.playerLazy.value.decodeFromInputStream(stream, path, callback, true, null, null, null, null)
        }
    }
}
