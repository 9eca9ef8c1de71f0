/*
 * Converts ten dp to pixels once, when the class loads.
 */
package app.gift6;

import app.image.DpConverter;

public final class DimensionConstants {
    public static final float TEN_DP = DpConverter.dpToPx(10.0F);
}
