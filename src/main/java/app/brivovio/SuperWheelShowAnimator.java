/*
 * A one-argument Kotlin function that, given a View, runs one AnimatorSet on it, with alpha,
 * scaleX and scaleY moving over the same range at once. Each invoke builds and starts a new set
 * from the fields fixed in the constructor.
 */
package app.brivovio;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.FrameLayout;

import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelAnimalView.ShowOnStartListener;

import kotlin.Unit;

/**
 * Fades and scales a view in when {@code show} is set, otherwise out, with the given
 * duration and start delay.
 */
public final class SuperWheelShowAnimator implements kotlin.jvm.functions.Function1 {
       public final boolean show;
       public final long duration;
       public final long startDelay;

       public SuperWheelShowAnimator(boolean show, long duration, long startDelay) {
           this.show = show;
           this.duration = duration;
           this.startDelay = startDelay;
       }

       @Override
       public Object invoke(Object value) {
           View view = (View) value;
           // One pair of values drives all three properties: show=true goes 0.0 to 1.0, show=false
           // goes 1.0 to 0.0.
           float toValue = 1.0f;
           float fromValue;
           if (show) {
               fromValue = 0.0f;
           } else {
               fromValue = 1.0f;
           }
           if (!show) {
               toValue = 0.0f;
           }
           AnimatorSet animatorSet = new AnimatorSet();
           animatorSet.playTogether(
               ObjectAnimator.ofFloat(view, FrameLayout.ALPHA, fromValue, toValue),
               ObjectAnimator.ofFloat(view, FrameLayout.SCALE_X, fromValue, toValue),
               ObjectAnimator.ofFloat(view, FrameLayout.SCALE_Y, fromValue, toValue)
           );
           animatorSet.setDuration(duration);
           animatorSet.setStartDelay(startDelay);
           // The listener is added before start() so that it is registered when the set begins.
           animatorSet.addListener(new ShowOnStartListener(view));
           animatorSet.start();
           // Unit is returned because the class is used as a (View) -> Unit function.
           return Unit.INSTANCE;
       }
}
