package club.dratenia.mgvoice.core.stat.torririx;

import android.content.SharedPreferences;

/**
 * Holds a single preferences handle. Nothing in this class sets it.
 */
public class StatPrefs {
    public SharedPreferences prefs;
}
