/*
 * One of these is attached to each coin view of a SuperWheelCoinViewGroup. A click writes the
 * group's shared state, coinSize and selectedCoin, which SuperWheelBoardUpdater later reads to
 * select the same slot again.
 */
package app.brivovio;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.LinearLayout;

import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelCoinViewGroup;

/**
 * Click listener for a coin option: plays a short press animation, selects only the clicked
 * view and reports the coin to the group's callback.
 */
public final class SuperWheelCoinClickListener implements View.OnClickListener {
       public final SuperWheelCoinViewGroup group;
       /**
        * Holds the value given at construction, which SuperWheelBoardUpdater passes as the coin
        * amount; it is stored and reported unchanged.
        */
       public final int index;

       public SuperWheelCoinClickListener(SuperWheelCoinViewGroup group, int index) {
           this.group = group;
           this.index = index;
       }

       @Override
       public final void onClick(View view) {
           AnimatorSet animatorSet = new AnimatorSet();
           // The view scales from 90% back to full size on both axes over 200 ms.
           animatorSet.playTogether(
               ObjectAnimator.ofFloat(view, LinearLayout.SCALE_X, 0.9f, 1.0f),
               ObjectAnimator.ofFloat(view, LinearLayout.SCALE_Y, 0.9f, 1.0f)
           );
           animatorSet.setDuration(200L);
           animatorSet.start();
           // Every view is deselected first, so only the clicked view ends up selected.
           for (View v : group.coinViews) {
               v.setSelected(false);
           }
           // indexOf gives -1 when the view is not in coinViews.
           group.coinSize = group.coinViews.indexOf(view);
           view.setSelected(true);
           group.selectedCoin = index;
           kotlin.jvm.functions.Function1 callback = group.getCallback();
           // With no callback set, the selection still changes but nothing is reported.
           if (callback != null) {
               callback.invoke(index);
           }
       }
   }
