/*
 * Adapts one target object to three callback types. As an RxJava Consumer or Function, it casts
 * the target to SwitchResultFunction and forwards the value, and apply also casts the result to
 * ObservableSource. As an adapter item click listener, it casts the target to
 * LanguageSwitchActivity and keeps a single language checked. The target must have the type the
 * callback expects, or the cast throws ClassCastException.
 */
package userhome

import android.view.View
import club.dratenia.mgvoice.m_userhome.language.LangItem
import club.dratenia.mgvoice.m_userhome.language.LanguageSwitchActivity
import club.dratenia.mgvoice.m_userhome.language.LanguageSwitchAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import app.chat.view.isSameLocale
import io.reactivex.functions.Function
import io.reactivex.functions.Consumer
import io.reactivex.ObservableSource

class DelegatingClickConsumer(private val target: Any) : Consumer<Any?>, Function<Any?, Any?>, BaseQuickAdapter.OnItemClickListener {
    override fun accept(result: Any?) {
        (target as SwitchResultFunction).invoke(result)
    }

    override fun apply(result: Any): Any? {
        return (target as SwitchResultFunction).invoke(result) as ObservableSource<*>?
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val activity = target as LanguageSwitchActivity
        val languageAdapter = adapter as? LanguageSwitchAdapter ?: return
        val multiEntity = languageAdapter.getItem(position) as LangItem?
        if (multiEntity == null || isSameLocale(multiEntity.locale, activity.currentLocale)) {
            return
        }

        // Afterwards exactly one item is checked, the tapped one, and its locale becomes the
        // activity's currentLocale.
        languageAdapter.data.forEachIndexed { index, item ->
            (item as LangItem).apply {
                if (index != position) {
                    this.isChecked = false
                } else {
                    this.isChecked = true
                    activity.currentLocale = this.locale
                }
            }
        }

        // The whole list is redrawn because the previously checked row may be anywhere.
        languageAdapter.notifyDataSetChanged()


    }
}
