/*
 * Deletes the cached animation at fallbackPath and is called after a failed load.
 */
package app.room.enteranim

import app.anim.AnimDownloadCache

class FamilyAnimLocalLoader(private val fallbackPath: String) {
    fun load() = AnimDownloadCache.deleteCached(fallbackPath, true)
}
