/*
 * Function2 that takes a View and a Float offset in pixels. It works out the start and end
 * translationY from the view's visibility, makes the view visible and runs one translation
 * animation. HideOnAnimationEndListener receives the view and whether it was visible at the start.
 */
package app.brivovio;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelDialogFragment.HideOnAnimationEndListener;

import kotlin.Unit;

/**
 * Slides a view vertically by the given amount: in when it is hidden, out when it is shown.
 */
public final class SuperWheelCoinTranslateAnimator implements kotlin.jvm.functions.Function2 {
       @Override
       public Object invoke(Object view, Object amount) {
           float fromValue;
           float toValue;
           View targetView = (View) view;
           // The offset must be a boxed Float; any other type fails the cast with a
           // ClassCastException.
           float amountValue = (Float) amount;
           // Read before setVisibility below changes it.
           boolean isShow = targetView.getVisibility() == View.VISIBLE;
           // A visible view moves from 0 down to the offset, and a hidden one moves from the
           // offset back to 0. With a 44 dp offset, a hidden icon starts 44 dp lower and ends in
           // its place.
           if (targetView.getVisibility() == View.VISIBLE) {
               fromValue = 0.0f;
           } else {
               fromValue = amountValue;
           }
           if (targetView.getVisibility() == View.VISIBLE) {
               toValue = amountValue;
           } else {
               toValue = 0.0f;
           }
           // The view is made visible before the animation starts, so a hidden view can be seen
           // while it slides in.
           targetView.setVisibility(View.VISIBLE);
           AnimatorSet animatorSet = new AnimatorSet();
           animatorSet.playTogether(
               ObjectAnimator.ofFloat(targetView, View.TRANSLATION_Y, fromValue, toValue)
           );
           animatorSet.addListener(new HideOnAnimationEndListener(targetView, isShow));
           animatorSet.start();
           return Unit.INSTANCE;
       }
   }
