/*
 * Holds one process-wide mutable string, empty until something assigns it.
 */
package app.stat;

public final class LastKeyHolder {

    public static String value = "";

}
