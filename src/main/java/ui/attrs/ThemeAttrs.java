/*
 * Holds a fixed array of attribute resource ids, kept in ascending order, for reading a styleable
 * set.
 */
package ui.attrs;

public final class ThemeAttrs {
  // Styleable attribute ids.
  public static final int[] attrIds = {
      16842948,
      16842987,
      16842993,
      2130969090,
      2130969091,
      2130969092,
      2130969093,
      2130969094,
      2130969259,
      2130969656,
      2130969778,
      2130969800
  };
}
