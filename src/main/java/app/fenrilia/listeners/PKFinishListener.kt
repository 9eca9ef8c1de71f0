package app.fenrilia.listeners

/**
 * Told when the room PK's match ends, with the PK session's id.
 */
fun interface PKFinishListener {
    fun onFinish(sessionId: String)
}
