/*
 * Behaves the same as SuperWheelLostDialogCloseListener: it keeps the fragment given at
 * construction and calls dismiss on each click, ignoring which view was clicked.
 */
package app.brivovio;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelLostDialogFragment;

/**
 * Dismisses the {@link SuperWheelLostDialogFragment} on click.
 */
public final class SuperWheelLostDialogDismissListener implements View.OnClickListener {
       public final SuperWheelLostDialogFragment fragment;

       public SuperWheelLostDialogDismissListener(SuperWheelLostDialogFragment fragment) {
           this.fragment = fragment;
       }

       @Override
       public final void onClick(View view) {
           this.fragment.dismiss();
       }
   }
