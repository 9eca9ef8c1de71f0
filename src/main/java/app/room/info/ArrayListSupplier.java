/*
 * Returns a new empty ArrayList on each call, so no two callers share a list.
 */
package app.room.info;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class ArrayListSupplier implements Function0 {
    @Override
    public Object invoke() {
        return new ArrayList<>();
    }
}
