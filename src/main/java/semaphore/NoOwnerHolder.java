/*
 * Holds one shared NO_OWNER symbol used as a sentinel value.
 */
package semaphore;

import kotlinx.coroutines.internal.Symbol;

public final class NoOwnerHolder {
    public static final Symbol noOwner = new Symbol("NO_OWNER");
}
