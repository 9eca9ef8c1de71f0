/*
 * A Boolean preference exposed as live data, kept in the private "_user_badge_" file under
 * "key_show_badge_tips" with a default of true. badgeTips is created on first companion access, so
 * AppContextHolder.appContext must be ready by then.
 */
package app.user.badge

import android.content.Context
import android.content.SharedPreferences
import app.common.context.AppContextHolder
import app.prefs.PrefLiveData
import java.io.Serializable

class BadgeTipsPreference constructor(preferences: SharedPreferences, key: String, defValue: Serializable) :
    PrefLiveData<Boolean>(preferences, key, defValue) {

    /**
     * defValue must be a Boolean, or the cast throws ClassCastException.
     */
    override fun readValue(key: String?, defValue: Serializable?): Boolean {
        return preferences.getBoolean(key, defValue as Boolean)
    }

    companion object {

        val badgeTips =
            BadgeTipsPreference(
                AppContextHolder.appContext.getSharedPreferences(
                    "_user_badge_",
                    Context.MODE_PRIVATE
                ), "key_show_badge_tips", true
            )
    }
}
