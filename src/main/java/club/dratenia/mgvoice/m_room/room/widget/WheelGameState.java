/*
 * Marker item for the wheel game in the message list, reported with fixed priority 30;
 * MessageTypeDelegate maps it to view type 100. The model, counter and initialized flag are
 * static, so every user of this class shares one copy.
 */
package club.dratenia.mgvoice.m_room.room.widget;

import club.dratenia.mgvoice.m_room.room.minigame.model.WheelGameModel;

import app.room2.Prioritized;

//wheel game
public final class WheelGameState implements Prioritized {

    public static final WheelGameState INSTANCE = new WheelGameState();

    @Override
    public int getPriority() {
        return 30;
    }

    public static WheelGameModel model;

    public static final class WheelGameCounter {
        public int value;
    }

    public static WheelGameCounter state;

    public static boolean initialized;

}
