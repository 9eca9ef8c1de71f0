/*
 * Function0 that reads the reward_coin int from the win dialog's arguments each time it is
 * invoked.
 */
package app.brivovio;

import android.os.BaseBundle;

import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelWinDialogFragment;

/**
 * Returns the fragment's {@code reward_coin} argument, or 0.
 */
public final class SuperWheelRewardCoinProvider implements kotlin.jvm.functions.Function0 {
       public final SuperWheelWinDialogFragment fragment;

       public SuperWheelRewardCoinProvider(SuperWheelWinDialogFragment fragment) {
           this.fragment = fragment;
       }

       @Override
       public Object invoke() {
           BaseBundle arguments = fragment.getArguments();
           // Missing arguments and a missing key both give 0; the int is boxed because Function0
           // returns Object.
           return Integer.valueOf(arguments != null ? arguments.getInt("reward_coin", 0) : 0);
       }
}
