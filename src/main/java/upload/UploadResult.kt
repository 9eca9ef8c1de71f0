package upload

/**
 * The answer to an image upload: the response code, the image's url and name, and its size.
 */
data class UploadResult(
    val code: Int,
    val imageOriginUrl: String,
    val fileName: String,
    val imageWidth: Int,
    val imageHeight: Int
)
