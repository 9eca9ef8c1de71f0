/*
 * Gesture listener that passes a fling's vertical velocity to WheelView.scrollBy, ignores the
 * horizontal velocity, and returns true to report the fling as handled.
 */
package app.wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.contrarywind.view.WheelView;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {

  public final WheelView wheelView;

  public WheelFlingListener(WheelView context) {
    this.wheelView = context;
  }

  @Override
  public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    wheelView.scrollBy(velocityY);
    return true;
  }
}
