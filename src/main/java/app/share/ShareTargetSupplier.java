/*
 * Returns the shared ViewModelFactory.INSTANCE every time it is invoked.
 */
package app.share;

import kotlin.jvm.functions.Function0;

public final class ShareTargetSupplier
    implements Function0 {

    @Override
    public final Object invoke() {

        return ViewModelFactory
            .INSTANCE;
    }
}
