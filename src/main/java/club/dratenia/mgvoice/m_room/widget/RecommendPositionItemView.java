/*
 * ConstraintLayout item holding a view, a Lottie view and a RecommendPosition.
 * startRotateAnimation sets the Lottie view wobbling forever: each call builds a fresh
 * AnimatorSet, stores it in rotationAnimator and starts it.
 */
package club.dratenia.mgvoice.m_room.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.core.model.RecommendPosition;
import club.dratenia.mgvoice.core.widget.AutoPauseLottieView;

public final class RecommendPositionItemView extends ConstraintLayout {

    public View view;
    public AutoPauseLottieView lottieView;
    public RecommendPosition position;
    public AnimatorSet rotationAnimator;

    public final void startRotateAnimation() {
        // ObjectAnimator resolves "Rotation" to setRotation; the keyframes swing 0 → 11 → 0 → -11
        // → 0 degrees.
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this.lottieView, "Rotation", 0.0f, 11.0f, 0.0f, -11.0f, 0.0f);
        // Linear over 900 ms, so each of the four 11-degree legs takes about 225 ms.
        objectAnimator.setDuration(900L).setInterpolator(new LinearInterpolator());
        // With infinite repeats the set never finishes on its own.
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        final AnimatorSet rotationAnimator = new AnimatorSet();
        this.rotationAnimator = rotationAnimator;
        rotationAnimator.playSequentially(new Animator[]{objectAnimator});
        final AnimatorSet rotationAnimator2 = this.rotationAnimator;
        if (rotationAnimator2 != null) {
            rotationAnimator2.start();
        }
    }

    public RecommendPositionItemView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
    }
}
