package app.brivovio;

import android.widget.TextView;

import club.dratenia.mgvoice.m_room.room.minigame.brivovio.BrivoVioAnimalView;

/**
 * Looks up the coin text view of a {@link BrivoVioAnimalView}.
 */
public final class BrivoVioCoinLookup implements kotlin.jvm.functions.Function0 {
       public final BrivoVioAnimalView animalView;

       public BrivoVioCoinLookup(BrivoVioAnimalView animalView) {
           this.animalView = animalView;
       }

       /**
        * Gives null when animalView has no swal_coin view; a match that is not a TextView throws
        * on the cast.
        */
       @Override
       public Object invoke() {
           int defaultValue = BrivoVioAnimalView.DEFAULT_VALUE;
           return (TextView) animalView.findViewById(club.dratenia.mgvoice.R.id.swal_coin);
       }
}
