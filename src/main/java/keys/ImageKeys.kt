package keys

import android.net.Uri

/**
 * The key an uploaded picture is recorded under: its local file path, with a "file://" uri reduced
 * to that path, as the upload reports it.
 */
fun String.toKey(): String = if (startsWith("file://")) Uri.parse(this).path ?: this else this
