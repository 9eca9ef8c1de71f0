/*
 * Holds one FloatSreenBean for each of the JSON keys ar, en, fr and tr. getItem picks the entry
 * that matches the current language code.
 */
package club.dratenia.mgvoice.core.model.message

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import app.chat.view.getLanguageCode

@Keep
data class FloatSreenItem(
    @SerializedName("ar")
    var arItem: FloatSreenBean?,
    @SerializedName("en")
    var enItem: FloatSreenBean?,
    @SerializedName("fr")
    var frItem: FloatSreenBean?,
    @SerializedName("tr")
    var trItem: FloatSreenBean?,
) {


  // 按当前语言取对应项，缺失时回退到英文
  fun getItem(): FloatSreenBean? {
    // Any other code returns enItem directly. The result is null when the English entry is also
    // null.
    return when (null.getLanguageCode()) {
      "ar" -> arItem ?: enItem
      "fr" -> frItem ?: enItem
      "tr" -> trItem ?: enItem
      else -> enItem
    }
  }

  override fun toString(): String {
    return "FloatSreenItem(arItem=$arItem, enItem=$enItem, frItem=$frItem, trItem=$trItem)"
  }

}
