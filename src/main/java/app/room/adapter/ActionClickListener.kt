/*
 * Routes a click to one of two actions chosen by the integer given at construction. Id 0 treats
 * the target as an UnderMicDialog and runs its kickDownMic call in a coroutine. Any other id
 * treats the target as a LanguageSwitchActivity and applies its pending locale choice. The target
 * is held as Any? and cast on every click, so a target that doesn't match the id fails with an
 * exception.
 */
package app.room.adapter

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import app.util3.LocaleUtils
import app.chat.view.getContextLocale
import app.chat.view.getLanguageName
import app.chat.view.isSameLocale
import app.billing2.RechargeInfoCache
import club.dratenia.mgvoice.core.sign.SignManager
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.room.user_info_dialog.UnderMicDialog
import club.dratenia.mgvoice.m_userhome.language.LanguageSwitchActivity
import kotlinx.coroutines.launch
import java.util.LinkedHashMap

class ActionClickListener(private val _target: Any?, private val _id: Int) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (_id) {
            0 -> {
                val target = _target as UnderMicDialog
                // The coroutine is tied to the dialog's view lifecycle, so it is cancelled when
                // the view is destroyed; viewLifecycleOwner throws if the dialog currently has no
                // view.
                target.viewLifecycleOwner.lifecycleScope.launch {
                    target.kickDownMic()
                }
            }
            else -> {
                val languageSwitchActivity = _target as LanguageSwitchActivity
                languageSwitchActivity.apply {
                    // If no locale was picked, or the picked one equals the context's current
                    // locale, nothing is switched and the screen just closes.
                    if (currentLocale == null || isSameLocale(languageSwitchActivity.getContextLocale(), currentLocale)) {
                        onBackPressed()
                    } else {
                        val newLocale = currentLocale
                        newLocale?.let { locale ->
                            val paramsMap = LinkedHashMap<String, Any>()
                            // Both language names are read before setAppLocale, so the origin name
                            // is still the old context locale.
                            paramsMap["torririx_newLanguage_var"] = getLanguageName(locale)
                            paramsMap["torririx_originLanguage_var"] = getLanguageName(languageSwitchActivity.getContextLocale())
                            SalamStatManager.getInstance()
                                .statEvent("torririx_switchLanguage", paramsMap)

                            // Persists the new locale and passes the splash activity's class name
                            // to LocaleUtils, after the stat event and before the cache clear and
                            // the sign restart.
                            LocaleUtils.setAppLocale(
                                context = languageSwitchActivity,
                                newUserLocale = locale,
                                className = "club.dratenia.mgvoice.splash.SplashActivity",
                                persist = true
                            )
                            RechargeInfoCache.rechargeInfoMap.clear()
                            SignManager.startSignCoroutine()
                        }
                    }
                    // Runs in both branches, so the keyboard is hidden whether or not the locale
                    // changed.
                    KeyboardUtils.hideSoftInput(languageSwitchActivity)}

            }
        }
    }
}
