/*
 * Holds a fixed, read-only list of six integers in ascending order, from 1 to 7777.
 */
package app.constants;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LuckyNumbers {

    public static final List<Integer> luckyNumbers =
        CollectionsKt.listOf(new Integer[]{
            1,
            17,
            77,
            177,
            777,
            7777
        });
}
