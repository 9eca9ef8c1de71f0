package app.share;

import ex.a_2;

public final class ShareTargetSupplier
    implements a_2 {

    /**
     * Always returns the same shared ViewModelFactory instance.
     */
    @Override
    public final Object invoke() {

        return ViewModelFactory
            .instance;
    }
}
