/*
 * String helpers. joinValues starts a builder with firstValue, then adds length, middleValue,
 * lastValue and keyValue; for example, "a", 2, "b", "c", "d" gives a2bcd.
 */
package fenvavo;

public final class StringConcat {
    public static StringBuilder joinValues(int length, String firstValue, String middleValue, String lastValue, String keyValue) {
        return new StringBuilder(firstValue)
                .append(length)
                .append(middleValue)
                .append(lastValue)
                .append(keyValue);
    }

    /**
     * The prefix followed by the value, e.g. ("ic_country_", 86) gives "ic_country_86".
     */
    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }
}
