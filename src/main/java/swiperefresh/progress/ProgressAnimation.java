/*
 * Passes the animation's interpolated time straight to the layout's setAnimationProgress, driving
 * it from 0 to 1.
 */
package swiperefresh.progress;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ProgressAnimation extends Animation {

   public final SwipeRefreshLayout refreshLayout;

   public ProgressAnimation(SwipeRefreshLayout layout) {
      this.refreshLayout = layout;
   }

   @Override
   public final void applyTransformation(float f, Transformation transformation) {
      this.refreshLayout.setAnimationProgress(f);
   }
}
