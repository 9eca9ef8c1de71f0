/*
 * Holds one global switch, enabled, which starts out true.
 */
package app.debug.info;

public final class LogConfig {
    /**
     * 打开日志记录
     */
    public static boolean enabled = true;
}
