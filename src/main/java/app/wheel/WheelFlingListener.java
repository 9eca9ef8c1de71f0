package app.wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.contrarywind.view.WheelView;

import java.util.concurrent.TimeUnit;

import app.fling.FlingTask;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {

  public final WheelView wheelView;

  public WheelFlingListener(WheelView context) {
    this.wheelView = context;
  }

  @Override
  public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    wheelView.a();
    FlingTask task = new FlingTask(wheelView, velocityY);
    wheelView.i = wheelView.h.scheduleWithFixedDelay(task, 0, 5, TimeUnit.MILLISECONDS);
    return true;
  }
}
