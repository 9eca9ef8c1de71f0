/*
 * Holds a fixed byte table in a public static array; the array is mutable, and nothing in this
 * class reads it.
 */
package app.net;

public final class CodecTable {
    public static final byte[] charTable = {102, 49, 70, 77, 52, 105, 54, 122, 56, 112, 85, 118, 72, 68, 75, 50, 71, 73, 67, 74, 101, 76, 51, 78, 79, 80, 110, 43, 108, 86, 65, 84, 87, 98, 89, 90, 97, 88, 121, 100, 69, 48, 103, 124, 53, 106, 107, 83, 109, 81, 111, 57, 116, 114, 115, 113, 117, 99, 119, 120, 66, 55, 82, 104};
}
