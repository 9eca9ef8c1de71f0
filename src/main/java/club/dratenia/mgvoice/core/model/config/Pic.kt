/*
 * Holds one image address per language in the fields ar, tr, en and fr, and getUrl returns the one
 * that matches the app's current resource locale.
 */
package club.dratenia.mgvoice.core.model.config

import android.content.Context
import androidx.annotation.Keep
import app.common.context.AppContextHolder
import app.chat.view.arabicLocale
import app.chat.view.getResourceLocale
import app.chat.view.turkishLocale
import java.util.Locale

@Keep
class Pic {
    var ar: String? = null

    var tr: String? = null

    var en: String? = null

    var fr: String? = null

    /**
     * 获取语言对应的图片地址
     */
    fun getUrl(): String? {
        val context: Context = AppContextHolder.getAppContext()
        val mLocale = context.getResourceLocale()
        val arLocale = arabicLocale().language
        val tkLocale = turkishLocale().language
        val frLocale = Locale.FRANCE.language

        // Only the language code is compared, so any region variant of Arabic, Turkish or French
        // matches, and every other language gets en. A matched field that is null is returned as
        // null rather than falling back to en.
        if (mLocale.language==arLocale){
            return ar
        }else if (mLocale.language==tkLocale){
            return tr
        }

        if (mLocale.language==frLocale){
            return fr
        }
        return en
    }
}
