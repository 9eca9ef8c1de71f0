package app.room.wheel;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.minigame.widget.LuckyWheelContainer;

/**
 * Click listener for the lucky wheel that reads the container's static showGame flag.
 */
public final class LuckyWheelClickListener implements View.OnClickListener{
    @Override public final void onClick(View v){
        boolean gameActive=LuckyWheelContainer.showGame;
    }
}
