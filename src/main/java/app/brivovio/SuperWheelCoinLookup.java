/*
 * Function0 that lets the animal view find its coin TextView by the swal_coin id only when asked.
 */
package app.brivovio;

import android.widget.TextView;

import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelAnimalView;

/**
 * Looks up the coin text view of a {@link SuperWheelAnimalView}.
 */
public final class SuperWheelCoinLookup implements kotlin.jvm.functions.Function0 {
       public final SuperWheelAnimalView animalView;

       public SuperWheelCoinLookup(SuperWheelAnimalView animalView) {
           this.animalView = animalView;
       }

       @Override
       public Object invoke() {
           // Returns null when the view has no child with that id; the cast lets null through.
           return (TextView) animalView.findViewById(club.dratenia.mgvoice.R.id.swal_coin);
       }
}
