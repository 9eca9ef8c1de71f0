/*
 * Lottie listener that accepts any throwable, including null, and does nothing with it.
 */
package app.anim;

import androidx.annotation.Nullable;

public final class DiscardErrorHandler implements com.airbnb.lottie.LottieListener<Throwable> {

    @Override
    public final void onResult(@Nullable Throwable throwable) {
        // Errors are ignored.
    }

}
