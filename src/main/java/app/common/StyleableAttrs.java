/*
 * Holds ten public int arrays as shared constants: attrs2 has eight entries, attrs3 twelve, attrs8
 * to attrs10 two each, and the rest one.
 */
package app.common;

/**
 * 自定义控件的属性
 */
public final class StyleableAttrs {

    /**
     * The fields are final, but the elements can still be written, and any write is seen by every
     * reader.
     */
    public static final int[] attrs1 = new int[]{2130968826};

    public static final int[] attrs2 = new int[]{2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694};

    public static final int[] attrs3 = new int[]{2130968701, 2130968702, 2130968703, 2130969341, 2130969342, 2130969344, 2130969658, 2130969659, 2130969660, 2130969996, 2130969997, 2130969998};

    public static final int[] attrs4 = new int[]{2130969969};

    public static final int[] attrs5 = new int[]{2130969842};

    public static final int[] attrs6 = new int[]{2130969460};

    public static final int[] attrs7 = new int[]{2130969466};

    public static final int[] attrs8 = new int[]{2130968956, 2130969638};

    public static final int[] attrs9 = new int[]{2130968957, 2130968958};

    public static final int[] attrs10 = new int[]{2130969822, 2130969823};

}
