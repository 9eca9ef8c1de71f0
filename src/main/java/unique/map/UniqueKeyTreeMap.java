/*
 * Sorted map that throws on a put of a key already present, instead of replacing its value, with
 * duplicateKeyMessage formatted using that key.
 */
package unique.map;

import java.util.TreeMap;

public final class UniqueKeyTreeMap<K, V> extends TreeMap<K, V> {
    public String duplicateKeyMessage;

    @Override
    public V put(K key, V value) {
        if (containsKey(key)) {
            throw new RuntimeException(String.format(this.duplicateKeyMessage, key));
        }
        return super.put(key, value);
    }
}
