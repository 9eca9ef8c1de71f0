/*
 * Holds two fixed integer arrays as shared constants; their entries are meant to be used as given,
 * in this order.
 */
package app.common.fragment;

public final class AttrIds {
    public static final int[] themeAttrs = {2130968638, 2130969563, 2130969636, 2130969788, 2130969966, 2130970076};
    public static final int[] listAttrs = {2130970029, 2130970030, 2130970031, 2130970032, 2130970033, 2130970034, 2130970035, 2130970036, 2130970037};
}
