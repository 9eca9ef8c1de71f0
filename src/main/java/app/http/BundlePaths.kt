/*
 * Reads the ImageInfo list stored under "paths" in a Bundle, giving null when absent.
 */
package app.http

import android.os.Bundle
import club.dratenia.mgvoice.core.media.ImageInfo

internal class BundlePaths : (Bundle) -> ArrayList<ImageInfo>? {
    override fun invoke(bundle: Bundle): ArrayList<ImageInfo>? = bundle.getParcelableArrayList<ImageInfo>("paths")
}
