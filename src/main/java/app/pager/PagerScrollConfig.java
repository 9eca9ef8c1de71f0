/*
 * Holds a mutable scale that sets smooth-scroll speed relative to screen density.
 */
package app.pager;

public final class PagerScrollConfig {
    public static float baseDpiScale = 90f;
}
