/*
 * Puts two ints, boxed as Integer, into a raw HashMap; if both keys are equal, the second value
 * wins.
 */
package app.net;

import java.util.HashMap;

public final class ParamMapUtil {

    public static void putParams(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        map.put(firstKey, Integer.valueOf(firstValue));
        map.put(secondKey, Integer.valueOf(secondValue));
    }
}
