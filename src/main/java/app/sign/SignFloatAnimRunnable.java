/*
 * Shows the sign-in float view with its red dot set from the config. When the dot is not shown, it
 * starts an endless rocking animation held on the view.
 */
package app.sign;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import app.chat.view.UiUtilsKt;

import club.dratenia.mgvoice.core.model.AggrConfig;
import club.dratenia.mgvoice.core.sign.SignFloatView;

public final class SignFloatAnimRunnable
    implements Runnable {

  public final SignFloatView floatView;
  public final AggrConfig config;

  public SignFloatAnimRunnable(SignFloatView floatView, AggrConfig config) {
    this.floatView = floatView;
    this.config = config;
  }

  @Override
  public final void run() {
    AggrConfig aggrConfig = config;
    // A null config counts as not signed today, so no red dot appears.
    boolean isTodaySign = false;
    if (aggrConfig != null) {
      isTodaySign = aggrConfig.isTodaySign();
    }
    SignFloatView view = floatView;

    view.setRedDotShown(isTodaySign);

    UiUtilsKt.showView(view);

    SignFloatView v2 = floatView;

    // With the red dot shown, the method returns before any animator is created.
    if (v2.isRedDotShown()) {
      return;
    }

    // Rotate animator
    ObjectAnimator rotate = ObjectAnimator.ofFloat(
        v2,
        "Rotation",
        0f,
        45f,
        0f,
        -45f,
        0f
    );
    // The five evenly spaced keyframes split 900 ms into four linear 225 ms swings of 45 degrees
    // each.
    rotate.setDuration(900L);
    rotate.setInterpolator(new LinearInterpolator());
    // INFINITE repeats until something stops the stored AnimatorSet.
    rotate.setRepeatCount(ValueAnimator.INFINITE);

    // A new AnimatorSet replaces whatever was stored, and any previous one is not cancelled here.
    v2.setRotateAnimator(new AnimatorSet());
    v2.getRotateAnimator().playSequentially(rotate);
    AnimatorSet animatorSet = v2.getRotateAnimator();
    if (animatorSet != null) {
      animatorSet.start();
    }
  }
}
