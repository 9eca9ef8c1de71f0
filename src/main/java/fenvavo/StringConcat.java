package fenvavo;

public final class StringConcat {
    /**
     * The output order is firstValue, length, middleValue, lastValue, keyValue, which differs from
     * the parameter order.
     */
    public static StringBuilder joinValues(int length, String firstValue, String middleValue, String lastValue, String keyValue) {
        return new StringBuilder(firstValue)
                .append(length)
                .append(middleValue)
                .append(lastValue)
                .append(keyValue);
    }
}
