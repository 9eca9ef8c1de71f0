package app.brivovio;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.minigame.brivovio.BrivoVioWinDialogFragment;

/**
 * Dismisses the {@link BrivoVioWinDialogFragment} on click.
 */
public final class BrivoVioWinDismissListener implements View.OnClickListener {
       public final BrivoVioWinDialogFragment fragment;

       public BrivoVioWinDismissListener(BrivoVioWinDialogFragment fragment) {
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
