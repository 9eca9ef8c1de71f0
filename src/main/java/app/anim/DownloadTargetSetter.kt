package app.anim

import util.FileOps

class DownloadTargetSetter(private val url: String) : (ut.a_2) -> ut.a_2 {
    override fun invoke(it: ut.a_2): ut.a_2 {
        // Moves the finished download into the URL's cache file and passes the task on unchanged.
        FileOps.moveFile(it.h(), AnimFiles.getCacheFile(url))
        return it
    }
}
