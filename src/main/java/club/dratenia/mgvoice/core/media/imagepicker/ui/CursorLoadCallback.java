/*
 * Receives album cursors from AlbumLoaderCallbacks for ImagesPickerActivity. The first row becomes
 * the opened album when no folder is shown yet or forceSelect is set. The whole cursor then feeds
 * the folder list adapter, and a reset empties that adapter.
 */
package club.dratenia.mgvoice.core.media.imagepicker.ui;

import android.database.Cursor;

import app.gallery.AlbumInfo;
import app.gallery.AlbumLoaderCallbacks;

public final class CursorLoadCallback implements AlbumLoaderCallbacks.AlbumCallback {
   public final ImagesPickerActivity activity;
   public final boolean forceSelect;

   public CursorLoadCallback(ImagesPickerActivity activity, boolean forceSelect) {
      this.activity = activity;
      this.forceSelect = forceSelect;
   }

   @Override
   public final void onAlbumLoaded(Cursor cursor) {
      cursor.moveToFirst();
      AlbumInfo album = AlbumInfo.fromCursor(cursor);
      ImagesPickerActivity host = this.activity;
      // The activity registers this with forceSelect false, so later reloads keep the folder
      // already chosen.
      if (host.currentFolder == null || this.forceSelect) {
         host.showFolderFragment(album);
      }

      host.folderAdapter.swapCursor(cursor);
   }

   @Override
   public final void onAlbumReset() {
      ImagesPickerActivity host = this.activity;
      host.folderAdapter.swapCursor(null);
   }
}
