package app.im.invite

/**
 * Something holding a store, a connection or a processor that is released on logout.
 */
interface RecordCleanupDelegate {
    fun close()
}
