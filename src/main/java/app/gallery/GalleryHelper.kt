package app.gallery

import android.content.Context
import android.media.MediaScannerConnection
import android.provider.MediaStore
import java.io.File

object GalleryHelper {

    /**
     * Makes a picture file show in the gallery: with toAlbum it is also copied into the system
     * album (a saved picture), otherwise only scanned (a photo just taken). Failures are ignored.
     */
    @JvmStatic
    fun insertImage(context: Context, file: File, toAlbum: Boolean?) {
        try {
            if (toAlbum == true) {
                MediaStore.Images.Media.insertImage(context.contentResolver, file.absolutePath, file.name, null)
            }
            MediaScannerConnection.scanFile(context.applicationContext, arrayOf(file.absolutePath), null, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
