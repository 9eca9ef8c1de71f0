package jz

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/** content:// uri of an app file, for other apps (the camera) to write to or read from. */
object FileUriHelper {
    @JvmStatic
    fun getUriForFile(context: Context, file: File?): Uri? {
        if (file == null) return null
        return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    }
}
