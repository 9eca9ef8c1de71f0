/*
 * Adds the three strings to the list in argument order.
 */
package stats;

import java.util.ArrayList;

public final class ListAdder {
    public static void addThree(String s1, String s2, String s3, ArrayList arraylist) {
        arraylist.add(s1);
        arraylist.add(s2);
        arraylist.add(s3);
    }
}
