/*
 * Holds one fixed RoomBottomView reference so it can be passed around as a single object.
 */
package club.dratenia.mgvoice.m_room.room.widget;

public final class BottomViewRef {

    public final RoomBottomView view;

    public BottomViewRef(RoomBottomView view) {
        this.view = view;
    }

}
