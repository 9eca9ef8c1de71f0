package upload

/**
 * The file an upload callback is about: its local path and, once uploaded, the image's size
 * (0 when unknown).
 */
class ImageKey(val localFilePath: String, var imageWidth: Int, var imageHeight: Int)
