/*
 * Kotlin Function0 that returns a new DefaultData on each invoke.
 */
package userhome;

import kotlin.jvm.functions.Function0;

import model.DefaultData;

public final class DefaultDataSupplier implements Function0 {
    @Override
    public Object invoke() {
        return new DefaultData();
    }
}
