/*
 * Least-recently-used cache capped at 20 entries. A LinkedHashMap in access order keeps the eldest
 * entry at the head; put counts each new key and then trims by evicting from the head until the
 * count fits. size tracks the map's entry count, and hitCount and missCount are only read by
 * toString.
 */
package app.memcache;

import android.annotation.SuppressLint;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache2<K, V> {
    public final LinkedHashMap<K, V> map;

    public int size;
    public int hitCount;
    public int missCount;

    public LruCache2() {
        // Access order true moves an entry to the tail whenever it is read or written, so the
        // iterator's first entry is always the least recently used.
        map = new LinkedHashMap<>(0, 0.75f, true);
    }

    public final void put(K key, V value) {
        if (key == null || value == null) {
            throw new NullPointerException("key == null || value == null");
        }

        synchronized (this) {
            size++;
            V previous = map.put(key, value);
            if (previous != null) {
                // Replacing an existing key leaves the count unchanged.
                size--;
            }
        }

        // The cap is fixed at 20 here; e.g. the 21st distinct key evicts the oldest entry.
        trimToSize(20);
    }

    public final void trimToSize(int maxSize) {
        while (true) {
            K key;
            synchronized (this) {
                // Fails fast if size has drifted from what the map actually holds.
                if (size < 0 || (map.isEmpty() && size != 0)) {
                    throw new IllegalStateException(LruCache2.class.getName() + ".sizeOf() is reporting inconsistent results!");
                }

                if (size <= maxSize || map.isEmpty()) {
                    break;
                }

                Map.Entry<K, V> toEvict = map.entrySet().iterator().next();
                key = toEvict.getKey();
                V value = toEvict.getValue();
                map.remove(key);
                size--;
            }
        }
    }

    @SuppressLint("DefaultLocale") @Override public final synchronized String toString() {
        int accesses = hitCount + missCount;
        // Integer division, e.g. 3 hits and 1 miss give 75; with no accesses it reports 0.
        int hitPercent = accesses != 0 ? (100 * hitCount / accesses) : 0;
        return String.format("LruCache[maxSize=%d,hits=%d,misses=%d,hitRate=%d%%]",
                20, hitCount, missCount, hitPercent);
    }


}
