/*
 * Defines sentinel symbols for semaphore slot states, plus two tuning values read from system
 * properties.
 */
package semaphore;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.SystemPropsKt;

public final class SemaphoreConfig {
    public static final Symbol broken = new Symbol("BROKEN");
    public static final Symbol cancelled = new Symbol("CANCELLED");

    /**
     * Defaults to 100. Values outside 1 to Integer.MAX_VALUE are rejected by systemProp.
     */
    public static final int maxSpinCycles = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 1, Integer.MAX_VALUE);
    public static final Symbol permit = new Symbol("PERMIT");
    /**
     * Fixes the length of every SemaphoreSegment slot array, 16 by default.
     */
    public static final int segmentSize = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16, 1, Integer.MAX_VALUE);
    public static final Symbol taken = new Symbol("TAKEN");
}
