package app.io

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/**
 * Hands the first IOException to onError instead of throwing. Every later call returns early (close
 * still closes the delegate, quietly), so onError runs at most once.
 */
internal class ErrorCatchingSink(
  delegate: Sink,
  private val onError: (IOException) -> Unit
) : ForwardingSink(delegate) {
  private var failed = false

  override fun write(source: Buffer, byteCount: Long) {
    if (failed) {
      // Consumes the bytes so the caller's buffer drains as if they had been written.
      source.skip(byteCount)
      return
    }
    try {
      super.write(source, byteCount)
    } catch (e: IOException) {
      failed = true
      onError(e)
    }
  }

  override fun flush() {
    if (failed) return
    try {
      super.flush()
    } catch (e: IOException) {
      failed = true
      onError(e)
    }
  }

  override fun close() {
    if (failed) {
      try {
        super.close()
      } catch (ignored: IOException) {
      }
      return
    }
    try {
      super.close()
    } catch (e: IOException) {
      failed = true
      onError(e)
    }
  }
}
