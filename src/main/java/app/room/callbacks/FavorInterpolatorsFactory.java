package app.room.callbacks;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

import club.dratenia.mgvoice.m_room.widget.FavorLayout;

public final class FavorInterpolatorsFactory implements kotlin.jvm.functions.Function0 {
  public final Object invoke() {
    int i = FavorLayout.DEFAULT_INDEX;
    // Four separate linear interpolators, one per slot, in a fresh array on each call.
    return new TimeInterpolator[]{new LinearInterpolator(), new LinearInterpolator(), new LinearInterpolator(), new LinearInterpolator()};
  }
}
