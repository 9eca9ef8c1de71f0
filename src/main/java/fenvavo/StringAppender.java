/*
 * Appends an int, a string, an int and a string to the builder; for example, 3, "x", 5, "y" adds
 * 3x5y.
 */
package fenvavo;

public final class StringAppender {
    public static void appendParts(StringBuilder builder, int prefixValue, String firstSuffix, int lengthValue, String secondSuffix) {
        builder.append(prefixValue)
                .append(firstSuffix)
                .append(lengthValue)
                .append(secondSuffix);
    }
}
