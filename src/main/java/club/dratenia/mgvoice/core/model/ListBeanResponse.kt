/*
 * Gson target for one page of a paged list: items under "objects", cursor and count fields for the
 * next request, and an optional extra block; any missing field keeps its default.
 */
package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ListBeanResponse<T>(
    @SerializedName("objects")
    val objects: List<T>? = null,
    val has_more: Boolean = false,
    val next_order: String? = null,
    val next_page: Int = 0,
    val next_offset: String? = null,
    val next_count: Int = 0,
    val total_page: Int = 0,
    val total_count: Int = 0,
    /**
     * 与 [objects] 并列的 extra 字段。
     */
    val extra: GoodsExtraInfo? = null,
)
