/*
 * Lottie load listener that either applies a loaded composition to the view held in
 * AnimPreviewParams, using its repeat flag, or runs the optional failure callback when the result
 * is null.
 */
package app.anim;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimResultHandler implements com.airbnb.lottie.LottieListener<com.airbnb.lottie.LottieComposition> {

    public final AnimPreviewParams callback;

    public AnimResultHandler(AnimPreviewParams callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(@Nullable com.airbnb.lottie.LottieComposition model) {
        com.airbnb.lottie.LottieComposition layer = (com.airbnb.lottie.LottieComposition) model;
        AnimPreviewParams params = this.callback;
        // A null composition is the only failure path handled here; if onFailure is also null,
        // nothing happens.
        if (layer == null) {
            Function0<Unit> onFailure = params.onFailure;
            if (onFailure != null) {
                onFailure.invoke();
            }
        } else {
            // The repeat value is passed through as it is, so it may be null.
            app.anim.LottieHelper.applyComposition(params.view, layer, params.repeat);
        }
    }

}
