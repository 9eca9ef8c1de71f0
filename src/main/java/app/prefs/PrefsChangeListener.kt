/*
 * Rereads and publishes a PrefLiveData's value when its own key changes; changes to other keys,
 * and a null key, are ignored.
 */
package app.prefs

import android.content.SharedPreferences

class PrefsChangeListener<T>(val liveData: PrefLiveData<T>) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, s: String?) {
        if (liveData.key == s) {
            val value: T = liveData.readValue(s, liveData.defaultValue)
            liveData.value = value
        }
    }
}
