/*
 * Drives the layout's setAnimationProgress from 1 down to 0 by passing 1 - f, the reverse of
 * ProgressAnimation.
 */
package swiperefresh.progress;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ReverseProgressAnimation extends Animation {

   public final SwipeRefreshLayout refreshLayout;

   public ReverseProgressAnimation(SwipeRefreshLayout layout) {
      this.refreshLayout = layout;
   }

   @Override
   public final void applyTransformation(float f, Transformation transformation) {
      this.refreshLayout.setAnimationProgress(1.0f - f);
   }
}
