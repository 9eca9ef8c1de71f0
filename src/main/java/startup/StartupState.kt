package startup

/**
 * Set once the install referrer task has been submitted, so a process submits it only once.
 */
object StartupState {
    var started = false
}
