package app.anim;

import androidx.annotation.Nullable;

public final class DiscardErrorLottieHandler implements qg.m0_2 {

    @Override
    public final void onResult(@Nullable Object throwable) {
        // Errors are ignored.
    }

}
