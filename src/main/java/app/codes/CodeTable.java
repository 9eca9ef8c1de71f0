package app.codes;

/**
 * The codes of a fixed list, 1 to count in list order (the voice engine's events are 71 codes, its
 * error types 38), for lookups that walk the whole list.
 */
public final class CodeTable {
    public static int[] codes(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }
}
