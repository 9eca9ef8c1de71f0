package club.dratenia.mgvoice.core.file_upload.bean

import androidx.annotation.Keep
import app.json.JsonKey

@Keep
data class SignUrlBean(
    @JsonKey("sign_url")
    val signUrl: String,
    @JsonKey("filename")
    val fileName: String,
    @JsonKey("file_url")
    val originUrl: String
)
