/*
 * Lazily opens the stat SDK's private SharedPreferences and caches them in prefs. Later calls
 * return the cached instance and ignore their context argument.
 */
package club.dratenia.mgvoice.core.stat.torririx;

import android.content.Context;
import android.content.SharedPreferences;

public class StatPrefs {
    public SharedPreferences prefs;

    /** The stat SDK's preferences, opened on first use. */
    public SharedPreferences getPreferences(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("__Torririx_Stat_SDK_Cfg__", Context.MODE_PRIVATE);
        }
        return prefs;
    }
}
