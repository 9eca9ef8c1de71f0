/*
 * Wraps a File as a map key whose equality and hash code follow the wrapped File.
 */
package store.files

import java.io.File

class FileKey(@JvmField val file: File) {

    override fun equals(other: Any?): Boolean {
        return other != null && other is FileKey && file == other.file
    }

    override fun hashCode(): Int {
        return file.hashCode()
    }
}
