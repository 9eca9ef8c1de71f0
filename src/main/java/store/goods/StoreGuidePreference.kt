/*
 * Exposes a Boolean SharedPreferences entry as PrefLiveData and reads it with getBoolean. The
 * shared instance openOnceFlag tracks is_open_once in the private store_guide preferences, with a
 * default of true.
 */
package store.goods

import android.content.Context
import android.content.SharedPreferences
import app.common.context.AppContextHolder
import app.prefs.PrefLiveData
import java.io.Serializable

class StoreGuidePreference(preference: SharedPreferences, key: String, default: Boolean) :
    PrefLiveData<Boolean>(preference, key, default) {

    override fun readValue(key: String?, defaultValue: Serializable?): Boolean {
        // defaultValue must be a Boolean, or the cast throws.
        return preferences.getBoolean(key, defaultValue as Boolean)
    }

    /**
     * Reads true until a value is stored.
     */
    companion object {
        @JvmField
        val openOnceFlag: StoreGuidePreference =
            StoreGuidePreference(
                AppContextHolder.appContext.getSharedPreferences("store_guide", Context.MODE_PRIVATE),
                "is_open_once",
                true
            )
    }
}
