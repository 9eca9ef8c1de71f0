/*
 * Builds a new HashMap from two pairs; if k equals k2, v2 replaces v and one entry remains.
 */
package upload;

import java.util.HashMap;

public final class MimeMaps {
    public static HashMap hashMapOf(String k, String v, String k2, String v2) {
        HashMap data = new HashMap();
        data.put(k, v);
        data.put(k2, v2);
        return data;
    }
}
