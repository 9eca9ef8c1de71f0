package app.log;

/**
 * Builds a log or key text from a prefix and a value, e.g. ("test_", "12") gives "test_12"; a
 * null value is written as "null".
 */
public final class LogFormat {

    public static String format(String prefix, Object value) {
        return prefix + value;
    }
}
