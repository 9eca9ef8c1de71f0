/*
 * Keeps the SuperWheelLostDialogFragment given at construction and calls its dismiss on every
 * click, whichever view was clicked, so one listener serves one dialog instance.
 */
package app.brivovio;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelLostDialogFragment;

/**
 * Dismisses the {@link SuperWheelLostDialogFragment} on click.
 */
public final class SuperWheelLostDialogCloseListener implements View.OnClickListener {
       public final SuperWheelLostDialogFragment fragment;

       public SuperWheelLostDialogCloseListener(SuperWheelLostDialogFragment fragment) {
           this.fragment = fragment;
       }

       @Override
       public final void onClick(View view) {
           this.fragment.dismiss();
       }
}
