/*
 * Holds an uploaded image's URL and its width and height.
 */
package upload

data class UploadedImageInfo(val url: String, val imageWidth: Int, val imageHeight: Int)
