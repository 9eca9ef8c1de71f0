package upload

import java.io.InputStream

/**
 * Opens the picture being uploaded from its start, once per call (ImageCompressor reads it more
 * than once).
 */
interface StreamSource {
    fun openStream(): InputStream
}
