/*
 * Lottie load listener that applies any loaded composition to its view with no repeat value.
 */
package app.anim;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieResultHandler implements com.airbnb.lottie.LottieListener<com.airbnb.lottie.LottieComposition> {

    public final LottieAnimationView view;

    public LottieResultHandler(LottieAnimationView view) {
        this.view = view;
    }

    @Override
    public final void onResult(@Nullable com.airbnb.lottie.LottieComposition model) {
        com.airbnb.lottie.LottieComposition layer = (com.airbnb.lottie.LottieComposition) model;
        // Unlike AnimResultHandler, a null result is not checked here and is passed straight to
        // applyComposition.
        app.anim.LottieHelper.applyComposition(this.view, layer, null);
    }

}
