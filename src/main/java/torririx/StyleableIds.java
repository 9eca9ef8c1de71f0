/*
 * Holds six static int arrays of attribute resource ids. They are filled once, in the static
 * initializer, when the class loads.
 */
package torririx;

public final class StyleableIds {
    /**
     * When one of these arrays is passed to obtainStyledAttributes, each id's position is the
     * TypedArray index for reading that attribute, so the order must stay as written.
     */
    public static final int[] bannerAttrs;
    public static final int[] badgeAttrs;
    public static final int[] dialogAttrs;
    public static final int[] progressAttrs;
    public static final int[] ringAttrs;
    public static final int[] tagAttrs;

    static {
        bannerAttrs = new int[]{2130968652, 2130968811, 2130968814, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130969464, 2130969474, 2130969668};
        badgeAttrs = new int[]{2130968643, 2130968760, 2130969040, 2130969204, 2130969231, 2130969529, 2130969551};
        progressAttrs = new int[]{2130968686, 2130969178, 2130969184};
        ringAttrs = new int[]{2130968861, 2130969030, 2130969638, 2130969667, 2130969693, 2130969823};
        tagAttrs = new int[]{2130969413, 2130969541, 2130969709, 2130969807, 2130969841};
        dialogAttrs = new int[]{2130969248, 2130969249, 2130969251, 2130969354, 2130969953, 2130970011};
    }
}
