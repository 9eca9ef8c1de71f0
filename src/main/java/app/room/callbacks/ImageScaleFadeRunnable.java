/*
 * Runnable that shrinks an ImageView to 20 percent scale while fading it to fully transparent,
 * with all three animations running for 200 milliseconds.
 */
package app.room.callbacks;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

public final class ImageScaleFadeRunnable implements Runnable {
  public final ImageView view;

  public ImageScaleFadeRunnable(ImageView view) {
    this.view = view;
  }

  public final void run() {
    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, new float[]{1.0F, 0.2F});
    ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{1.0F, 0.2F});
    ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{1.0F, 0.0F});
    AnimatorSet animatorSet = new AnimatorSet();
    // playTogether starts the X scale, Y scale and alpha animations at once, so the view shrinks
    // evenly as it fades.
    animatorSet.playTogether(objectAnimator, objectAnimator2, objectAnimator3);
    animatorSet.setDuration(200L);
    animatorSet.start();
  }
}
