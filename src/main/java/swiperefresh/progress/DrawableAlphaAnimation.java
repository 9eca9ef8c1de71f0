/*
 * Fades the refresh layout's progress drawable alpha linearly from startAlpha to endAlpha as the
 * animation runs.
 */
package swiperefresh.progress;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class DrawableAlphaAnimation extends Animation {

   public final SwipeRefreshLayout refreshLayout;
   public final int startAlpha;
   public final int endAlpha;

   public DrawableAlphaAnimation(SwipeRefreshLayout layout, int startAlpha, int endAlpha) {
      this.refreshLayout = layout;
      this.startAlpha = startAlpha;
      this.endAlpha = endAlpha;
   }

   @Override
   public final void applyTransformation(float f, Transformation transformation) {
      SwipeRefreshLayout layout = this.refreshLayout;
      CircularProgressDrawable drawable = layout.mProgress;
      int startAlpha = this.startAlpha;
      // The value is truncated: from 76 to 255 at f = 0.5 gives 165.5, so 165.
      drawable.setAlpha((int) (((this.endAlpha - startAlpha) * f) + startAlpha));
   }
}
