/*
 * Holds the content of one floating screen banner as Gson maps it: an icon, the display text, an
 * optional deeplink, and optional lists of values and colors to put into the text.
 */
package club.dratenia.mgvoice.core.model.message

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class FloatSreenBean(
    @SerializedName("reason")
    var reason: String = "",
    //图标
    @SerializedName("icon")
    var icon: String = "",
    //展示的文案
    @SerializedName("title")
    var content: String? = null,
    //跳转的路径
    @SerializedName("deeplink")
    var deeplink: String? = null,
    //参数替换
    @SerializedName("values")
    var values: MutableList<String>? = null,
    //颜色替换
    @SerializedName("colors")
    var colors: MutableList<String>? = null,
) {
  /**
   * Builds the string by hand from the fields, not through Gson.
   */
  override fun toString(): String {
    return "FloatSreenBean(reason=$reason, icon=$icon, content=$content, deeplink=$deeplink, values=$values, colors=$colors)"
  }
}
