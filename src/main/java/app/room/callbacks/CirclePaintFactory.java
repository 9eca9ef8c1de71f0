package app.room.callbacks;

import android.graphics.Paint;

import club.dratenia.mgvoice.m_room.widget.CircleProgressView;

public final class CirclePaintFactory implements kotlin.jvm.functions.Function0 {
  /**
   * Each call returns a new Paint, so callers never share one.
   */
  public final Object invoke() {
    int i = CircleProgressView.DEFAULT_VALUE;
    return new Paint();
  }
}
