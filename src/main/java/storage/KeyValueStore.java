/*
 * getInstance resolves the name, then returns the cached store for that file or opens it once
 * under the STORES lock, so callers share one SharedPreferences per file. Each typed getter passes
 * straight to the preferences with its default. Each writer opens an editor, changes one key and
 * applies it. The get, getLongValue, put and putValue members are aliases of these.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * A key-value store kept in the SharedPreferences file of its name, one instance per name. A blank
 * name is the default file "spUtils", the one blankj SPUtils.getInstance("") opens, so both read
 * the same values. Writes are applied in the background. Int and long reads take the default first.
 */
public final class KeyValueStore {

    private static final Map<String, KeyValueStore> STORES = new HashMap<>();

    public final SharedPreferences preferences;

    private KeyValueStore(String name) {
        preferences = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static KeyValueStore getInstance(String name) {
        // Only a null or whitespace-only name falls back to the default file; any other name is
        // used untrimmed, so " a" and "a" are separate files.
        String fileName = name == null || name.trim().isEmpty() ? "spUtils" : name;
        // The lock makes the lookup and the insert one step, so two threads asking for a new name
        // get the same store.
        synchronized (STORES) {
            KeyValueStore store = STORES.get(fileName);
            if (store == null) {
                store = new KeyValueStore(fileName);
                STORES.put(fileName, store);
            }
            return store;
        }
    }

    public SharedPreferences getPrefs() {
        return preferences;
    }

    public String getString(String key) {
        // A missing key reads as the empty string here, not null.
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        // As with SharedPreferences, a key stored under another type makes these reads throw
        // ClassCastException rather than return the default.
        return preferences.getString(key, defValue);
    }

    public String get(String key, String defValue) {
        return getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public int getInt(int defValue, String key) {
        return preferences.getInt(key, defValue);
    }

    public long getLong(long defValue, String key) {
        return preferences.getLong(key, defValue);
    }

    public long getLongValue(long defValue, String key) {
        return getLong(defValue, key);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void putFloat(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }

    /**
     * Overloads pick the typed writer by the argument's static type, so put(key, 5L) stores a
     * long, which must be read back with getLong.
     */
    public void put(String key, String value) { putString(key, value); }
    public void put(String key, boolean value) { putBoolean(key, value); }
    public void put(String key, int value) { putInt(key, value); }
    public void put(String key, long value) { putLong(key, value); }
    public void put(String key, float value) { putFloat(key, value); }

    public void putValue(String key, boolean value) {
        putBoolean(key, value);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
