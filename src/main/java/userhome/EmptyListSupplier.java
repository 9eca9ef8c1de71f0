/*
 * Kotlin Function0 that returns a new, empty ArrayList on each invoke, so callers never share a
 * list.
 */
package userhome;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class EmptyListSupplier implements Function0 {
    @Override
    public Object invoke() {
        return new ArrayList<>();
    }
}
