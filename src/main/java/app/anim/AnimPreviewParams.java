/*
 * Immutable bundle of the target Lottie view, an optional repeat flag and an optional failure
 * callback, which AnimResultHandler reads when a composition finishes loading.
 */
package app.anim;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimPreviewParams {

    public final Boolean repeat;
    public final Function0<Unit> onFailure;
    public final LottieAnimationView view;

    public AnimPreviewParams(Function0<Unit> onFailure, LottieAnimationView view, Boolean repeat) {
        this.onFailure = onFailure;
        this.view = view;
        this.repeat = repeat;
    }

}
