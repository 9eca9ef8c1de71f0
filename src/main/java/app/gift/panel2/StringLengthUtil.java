/*
 * Adds a string's length to a count. A null string adds 4, because String.valueOf gives "null".
 */
package app.gift.panel2;

public final class StringLengthUtil {
    public static int addStringLength(int i, String str) {
        return String.valueOf(str).length() + i;
    }
}
