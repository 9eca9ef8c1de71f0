package app.support;

public final class StringConcat {
    /**
     * Joins five strings in order; a null first throws, and null later parts are appended as null.
     */
    public static String concat(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first)
                .append(second)
                .append(third)
                .append(fourth)
                .append(fifth)
                .toString();
    }
}
