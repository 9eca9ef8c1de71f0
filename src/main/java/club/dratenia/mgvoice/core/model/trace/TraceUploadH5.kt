/*
 * Report of one H5 page visit: the 0 or 1 result under the is_success key, opening time and url.
 */
package club.dratenia.mgvoice.core.model.trace

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TraceUploadH5(
    /**
     * 是否访问成功,服务端判断 0为失败 1为成功
     */
    @SerializedName("is_success")
    val isSuccess: Int,
    /**
     * 打开h5的时间
     */
    val time: Long,
        /**
         * h5地址
         */
    val url: String
)
