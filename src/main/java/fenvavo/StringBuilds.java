/*
 * Builds name, value_1, keyword, accessor and value_2 in that order; for example, "a", "b", "c",
 * 7, "d" gives abc7d.
 */
package fenvavo;

public final class StringBuilds {
    public static StringBuilder concatParts(int accessor, String name, String value_1, String keyword, String value_2) {
        return new StringBuilder(name)
                .append(value_1)
                .append(keyword)
                .append(accessor)
                .append(value_2);
    }
}
