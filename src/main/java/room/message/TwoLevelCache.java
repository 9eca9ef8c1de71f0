package room.message;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * Keeps two maps so old keys age out in blocks instead of one by one; a key counts as cached if
 * either map holds it.
 */
public final class TwoLevelCache {
    public final HashMap<String, String> primary = new HashMap<>();
    public final HashMap<String, String> secondary = new HashMap<>();
    public HashMap<String, String> current = primary;
    public HashMap<String, String> backup = secondary;
    public int limit = 500;

    // Returns true if the key is already cached; otherwise stores it and swaps the maps once the current one is full.
    public final boolean cacheIfAbsent(String key, String value) {
        // A key mapped to a null or empty value counts as absent and is stored again.
        if (!TextUtils.isEmpty(primary.get(key)) || !TextUtils.isEmpty(secondary.get(key))) {
            return true;
        }

        current.put(key, value);
        if (limit <= 0) {
            limit = 500;
        }

        // When the current map fills, the two maps swap roles; a full backup is cleared first, so
        // the last full batch stays visible.
        if (current.size() >= limit) {
            if (backup.size() >= limit) {
                backup.clear();
            }

            HashMap<String, String> temp = backup;
            backup = current;
            current = temp;
        }
        return false;
    }
}
