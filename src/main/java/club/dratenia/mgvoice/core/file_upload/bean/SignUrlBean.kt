/*
 * Gson model of a signed upload response: sign URL, file name and final file URL.
 */
package club.dratenia.mgvoice.core.file_upload.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SignUrlBean(
    @SerializedName("sign_url")
    val signUrl: String,
    @SerializedName("filename")
    val fileName: String,
    @SerializedName("file_url")
    val originUrl: String
)
