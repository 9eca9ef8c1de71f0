package semaphore;

import kotlinx.coroutines.internal.Symbol;
import concurrent.SystemProps;

public final class SemaphoreConfig {
    public static final Symbol broken = new Symbol("BROKEN");
    public static final Symbol cancelled = new Symbol("CANCELLED");

    /**
     * Read once at class initialization; changing the property afterwards has no effect.
     */
    public static final int maxSpinCycles = SystemProps.systemProp(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
    public static final Symbol permit = new Symbol("PERMIT");
    /**
     * Also sizes every SemaphoreSegment slot array, so it must stay positive.
     */
    public static final int segmentSize = SystemProps.systemProp(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
    public static final Symbol taken = new Symbol("TAKEN");
}
