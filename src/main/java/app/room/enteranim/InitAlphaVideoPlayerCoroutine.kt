package app.room.enteranim

import app.anim.AnimDownloadCache
import kotlinx.coroutines.withContext
import nx.p0_2

/**
 * Deletes the cached file for path on the p0_2.b context, and suspends until it is done.
 */
private suspend fun initAlphaVideoPlayerCoroutine(path: String): Unit {
    withContext(p0_2.b) {
        AnimDownloadCache.deleteCached(path, true)
    }
}
