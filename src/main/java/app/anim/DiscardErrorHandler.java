package app.anim;

import androidx.annotation.Nullable;

/**
 * Accepts an error result and drops it, so nothing is reported.
 */
public final class DiscardErrorHandler implements qg.m0_2 {

    @Override
    public final void onResult(@Nullable Object throwable) {
        // Errors are ignored.
    }

}
