package app.brivovio;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.minigame.brivovio.BrivoVioLostDialogFragment;

/**
 * Dismisses the {@link BrivoVioLostDialogFragment} on click.
 */
public final class BrivoVioLostDialogDismissListener implements View.OnClickListener {
       public final BrivoVioLostDialogFragment fragment;

       public BrivoVioLostDialogDismissListener(BrivoVioLostDialogFragment fragment) {
           this.fragment = fragment;
       }

       /**
        * Dismisses on any click; the clicked view is not read.
        */
       @Override
       public final void onClick(View view) {
           this.fragment.dismiss();
       }
   }
