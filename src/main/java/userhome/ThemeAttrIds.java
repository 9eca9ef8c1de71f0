/*
 * Shares one static array of four int resource ids.
 */
package userhome;

public final class ThemeAttrIds {
    public static final int[] ATTRS = {2130969350, 2130969351, 2130969352, 2130969353};
}
