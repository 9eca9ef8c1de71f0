/*
 * Binds each language row's name text and checkbox state from a LangItem.
 */
package club.dratenia.mgvoice.m_userhome.language

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class LanguageSwitchAdapter(
    layoutResId: Int, data: MutableList<*>?
) : BaseTorririxQuickAdapter<Any?, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: Any?) {
        // A null row is left unbound; any other item must be a LangItem or the cast throws.
        val data = item as LangItem? ?: return
        helper.setText(R.id.tv_lang_switch_name, data.name)
        helper.setChecked(R.id.cb_lang_switch, data.isChecked)
    }
}
