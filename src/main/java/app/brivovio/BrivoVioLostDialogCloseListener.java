package app.brivovio;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.minigame.brivovio.BrivoVioLostDialogFragment;

/**
 * Dismisses the {@link BrivoVioLostDialogFragment} on click.
 */
public final class BrivoVioLostDialogCloseListener implements View.OnClickListener {
       public final BrivoVioLostDialogFragment fragment;

       public BrivoVioLostDialogCloseListener(BrivoVioLostDialogFragment fragment) {
           this.fragment = fragment;
       }

       /**
        * Dismisses whatever view was clicked; the view argument is not read.
        */
       @Override
       public final void onClick(View view) {
           this.fragment.dismiss();
       }
}
