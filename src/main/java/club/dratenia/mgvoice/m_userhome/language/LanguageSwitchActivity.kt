/*
 * Shows the language settings screen: a title bar with back and save actions and a list of every
 * offered language, with the row for the current context locale pre-checked. initViews2 builds
 * each LangItem, tests it against getContextLocale(), and hands the finished list to a
 * LanguageSwitchAdapter. Row clicks and the title bar's back and save actions are routed to
 * listener objects that wrap this activity. This class only sets up that state and has no click
 * handling of its own.
 */
package club.dratenia.mgvoice.m_userhome.language

import app.common.BaseActivity
import app.common.resource.ResourceHelper
import app.chat.view.arabicLocale
import app.chat.view.bengaliLocale
import app.chat.view.getContextLocale
import app.chat.view.hindiLocale
import app.chat.view.indonesianLocale
import app.chat.view.isSameLanguage
import app.chat.view.isSameLocale
import app.chat.view.persianLocale
import app.chat.view.portugueseLocale
import app.chat.view.russianLocale
import app.chat.view.turkishLocale
import app.room.adapter.ActionClickListener
import club.dratenia.lib_ui.widget.recyclerview.TorririxRecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.TitleBar
import com.alibaba.android.arouter.facade.annotation.Route
import userhome.DelegatingClickConsumer
import userhome.MedalClickListener
import java.util.Locale

@Route(path = "/me/language")
class LanguageSwitchActivity : BaseActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    var currentLocale: Locale? = null

    /**
     * Layout that must contain title_bar and rv_lang_switch, both looked up in initViews2.
     */
    override fun getLayoutId2(): Int = R.layout.activity_language_settings

    override fun initViews2() {
        findViewById<TitleBar>(R.id.title_bar).apply {
            setTitle(getString(R.string.language))
            setStartBackArrow(MedalClickListener(this@LanguageSwitchActivity, 2))
            setEndText(getString(R.string.save), ActionClickListener(this@LanguageSwitchActivity, 1))
        }

        // Rows are added in the same order as LangItem.supportLocales, and each row sets its own
        // isChecked while it is being built, so the adapter receives a list whose check state
        // already reflects the current locale.
        val list = arrayListOf<LangItem>().apply {
            add(LangItem(ResourceHelper.getString(R.string.language_en), Locale.US).apply {
                // English is also checked when the current language is not supported
                val supportLocale =
                    LangItem.supportLocales.firstOrNull {
                        // Only the language code is compared: a context locale of de-DE matches no
                        // supported locale, supportLocale stays null, and English is checked even
                        // though isSameLanguage fails.
                        this@LanguageSwitchActivity.getContextLocale().language == it.language
                    }
                // This is the only row with a fallback; every other row is checked solely by its
                // own comparison.
                if (isSameLanguage(
                        this.locale,
                        this@LanguageSwitchActivity.getContextLocale()
                    ) || supportLocale == null
                ) {
                    isChecked = true
                }
            })
            add(LangItem(ResourceHelper.getString(R.string.language_ar), arabicLocale()).apply {
                if (isSameLanguage(
                        this.locale,
                        this@LanguageSwitchActivity.getContextLocale()
                    )
                ) {
                    isChecked = true
                }
            })
            add(LangItem(ResourceHelper.getString(R.string.language_tr), turkishLocale()).apply {
                if (isSameLanguage(
                        this.locale,
                        this@LanguageSwitchActivity.getContextLocale()
                    )
                ) {
                    isChecked = true
                }
            })
            add(LangItem(ResourceHelper.getString(R.string.language_fr), Locale.FRANCE).apply {
                if (isSameLanguage(
                        this.locale,
                        this@LanguageSwitchActivity.getContextLocale()
                    )
                ) {
                    isChecked = true
                }
            })
            // es-ES is created inline here, as in LangItem.supportLocales, rather than through a
            // helper like the other non-default locales.
            add(LangItem(ResourceHelper.getString(R.string.language_es), Locale("es", "ES")).apply {
                if (isSameLanguage(
                        this.locale,
                        this@LanguageSwitchActivity.getContextLocale()
                    )
                ) {
                    isChecked = true
                }
            })
            add(LangItem(ResourceHelper.getString(R.string.language_fa), persianLocale()).apply {
                if (isSameLanguage(
                        this.locale,
                        this@LanguageSwitchActivity.getContextLocale()
                    )
                ) {
                    isChecked = true
                }
            })
            add(LangItem(ResourceHelper.getString(R.string.language_bn), bengaliLocale()).apply {
                if (isSameLanguage(
                        this.locale,
                        this@LanguageSwitchActivity.getContextLocale()
                    )
                ) {
                    isChecked = true
                }
            })
            add(LangItem(ResourceHelper.getString(R.string.language_ru), russianLocale()).apply {
                if (isSameLanguage(
                        this.locale,
                        this@LanguageSwitchActivity.getContextLocale()
                    )
                ) {
                    isChecked = true
                }
            })
            // Both Portuguese rows use isSameLocale instead of the isSameLanguage test the other
            // rows use, and they are the only rows in the list that do.
            add(LangItem(ResourceHelper.getString(R.string.language_pt), portugueseLocale()).apply {
                if (isSameLocale(
                        this.locale,
                        this@LanguageSwitchActivity.getContextLocale()
                    )
                ) {
                    isChecked = true
                }
            })
            // Locale("pt", "BR") is built inline here with the same arguments as its entry in
            // LangItem.supportLocales.
            add(LangItem(ResourceHelper.getString(R.string.language_pt_br), Locale("pt", "BR")).apply {
                if (isSameLocale(
                        this.locale,
                        this@LanguageSwitchActivity.getContextLocale()
                    )
                ) {
                    isChecked = true
                }
            })
            add(LangItem(ResourceHelper.getString(R.string.language_hi), hindiLocale()).apply {
                if (isSameLanguage(
                        this.locale,
                        this@LanguageSwitchActivity.getContextLocale()
                    )
                ) {
                    isChecked = true
                }
            })
            add(LangItem(ResourceHelper.getString(R.string.language_id), indonesianLocale()).apply {
                if (isSameLanguage(
                        this.locale,
                        this@LanguageSwitchActivity.getContextLocale()
                    )
                ) {
                    isChecked = true
                }
            })
        }

        // After this point the list is held only by the adapter; the activity keeps no reference
        // to it.
        LanguageSwitchAdapter(R.layout.item_language_switch_layout, list).apply {
            // Row clicks go to DelegatingClickConsumer, which receives this activity, so any
            // reaction to a selection happens through it.
            setOnItemClickListener(DelegatingClickConsumer(this@LanguageSwitchActivity))
            findViewById<TorririxRecyclerView>(R.id.rv_lang_switch).setAdapter(this)
        }
    }
}
