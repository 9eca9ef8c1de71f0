package app.anim;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieResultHandler implements qg.m0_2 {

    public final LottieAnimationView view;

    public LottieResultHandler(LottieAnimationView view) {
        this.view = view;
    }

    /**
     * There is no null check here, and repeat is always passed as null.
     */
    @Override
    public final void onResult(@Nullable Object model) {
        qg.j_2 layer = (qg.j_2) model;
        app.anim.LottieHelper.applyComposition(this.view, layer, null);
    }

}
