package app.common;

import java.util.HashMap;

public final class MapUtils {

    /**
     * 根据键值对创建一个新的 Map。
     *
     * @param key   键
     * @param value 值
     * @return 包含键值对的新 Map
     */
    public static HashMap createMap(String key, String value) {
        // Returns a new raw map with one entry; HashMap accepts a null key or value.
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }
}
