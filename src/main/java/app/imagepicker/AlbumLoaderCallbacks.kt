package app.imagepicker

import android.database.Cursor

import club.dratenia.mgvoice.core.media.imagepicker.ui.AlbumSelectActivity

import app.gallery.AlbumLoaderCallbacks.AlbumCallback

/**
 * Hands the loaded album cursor to the folder adapter of the activity.
 */
internal class AlbumLoaderCallbacks(
    private val activity: AlbumSelectActivity
) : AlbumCallback {
    override fun onAlbumLoaded(cursor: Cursor) {
        // Positions the cursor on its first row before handing it over. On an empty cursor this
        // just returns false.
        cursor.moveToFirst()
        // Skipped while the activity has no folder adapter.
        activity.folderAdapter?.swapCursor(cursor)
    }

    override fun onAlbumReset() {
        activity.folderAdapter?.swapCursor(null)
    }
}
