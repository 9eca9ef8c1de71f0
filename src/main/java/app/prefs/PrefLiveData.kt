/*
 * Keeps a LiveData in step with one SharedPreferences key. When it becomes active, it loads the
 * value through the subclass's readValue and starts listening; when it becomes inactive, it stops.
 * PrefsProvider opens the private spUtils preferences.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import app.common.context.AppContextHolder
import java.io.Serializable

abstract class PrefLiveData<T>(val preferences: SharedPreferences, val key: String, val defaultValue: Serializable?) : MutableLiveData<T>() {
    /**
     * Kept in a field so the same instance is unregistered, and because SharedPreferences holds
     * its listeners only weakly.
     */
    val changeListener = PrefsChangeListener(this)

    final override fun onActive() {
        value = readValue(key, defaultValue)
        preferences.registerOnSharedPreferenceChangeListener(changeListener)
    }

    final override fun onInactive() {
        preferences.unregisterOnSharedPreferenceChangeListener(changeListener)
    }

    abstract fun readValue(key: String?, defaultValue: Serializable?): T

    object PrefsProvider {
        val preferences: SharedPreferences
            get() {
                return AppContextHolder.appContext.getSharedPreferences("spUtils", Context.MODE_PRIVATE)
            }
    }
}
