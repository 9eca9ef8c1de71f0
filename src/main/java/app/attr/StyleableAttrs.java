/*
 * Holds a shared one-element array of attribute IDs for styled-attribute lookups.
 */
package app.attr;

public final class StyleableAttrs {
    public static final int[] attrs = new int[] {
        2130969843,
    };
}
