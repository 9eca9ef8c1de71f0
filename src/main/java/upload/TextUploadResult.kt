package upload

/**
 * The answer to a PUT of a file to its signed URL: the response body and code, and where the
 * file can be read afterwards.
 */
data class TextUploadResult(
    val body: String,
    val code: Int,
    val imageOriginUrl: String,
    val fileName: String
)
