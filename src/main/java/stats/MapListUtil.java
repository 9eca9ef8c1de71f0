/*
 * Stores the given list under the key, then returns a new list holding only s1.
 */
package stats;

import java.util.ArrayList;
import java.util.HashMap;

public final class MapListUtil {
    public static ArrayList putListAndCreate(HashMap hashmap, String s, ArrayList arraylist, String s1) {
        hashmap.put(s, arraylist);
        arraylist = new ArrayList();
        arraylist.add(s1);
        return arraylist;
    }
}
