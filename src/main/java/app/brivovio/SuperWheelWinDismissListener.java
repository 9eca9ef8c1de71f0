/*
 * Keeps a strong reference to the win dialog fragment, so the view that holds this listener also
 * keeps that fragment reachable.
 */
package app.brivovio;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelWinDialogFragment;

/**
 * Dismisses the {@link SuperWheelWinDialogFragment} on click.
 */
public final class SuperWheelWinDismissListener implements View.OnClickListener {
       public final SuperWheelWinDialogFragment fragment;

       public SuperWheelWinDismissListener(SuperWheelWinDialogFragment fragment) {
           this.fragment = fragment;
       }

       @Override
       public final void onClick(View view) {
           this.fragment.dismiss();
       }
}
