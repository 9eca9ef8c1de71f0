/*
 * Waits 4 s, cancels the given job with cancelActiveJob, then runs process. If the caller is
 * cancelled during the wait, both steps are skipped.
 */
package app.util3

import app.chat.view.cancelActiveJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class ExtTimeoutCoroutine(private val coroutine: Job, private val process: () -> Unit) {

    suspend fun run() {
        delay(4000L)
        coroutine.cancelActiveJob()
        process()
    }
}
