/*
 * Raw-typed Lottie listener that accepts any result object, including null, and ignores it.
 */
package app.anim;

import androidx.annotation.Nullable;

public final class DiscardErrorLottieHandler implements com.airbnb.lottie.LottieListener {

    @Override
    public final void onResult(@Nullable Object throwable) {
        // Errors are ignored.
    }

}
