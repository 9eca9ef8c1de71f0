package app.room.enteranim

import app.anim.AnimDownloadCache
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * Deletes the cached file for path on the Dispatchers.IO context, and suspends until it is done.
 */
suspend fun initAlphaVideoPlayerCoroutine(path: String): Unit {
    withContext(Dispatchers.IO) {
        AnimDownloadCache.deleteCached(path, true)
    }
}
