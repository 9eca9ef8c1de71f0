/*
 * Declares a room pager host generic over a `BaseRoomPresenter` subtype. `getPage` returns a
 * presenter by index, `setView` attaches a `RoomView`, and the remaining calls handle gifts,
 * announcements and the title.
 */
package app.room.contract;

import club.dratenia.mgvoice.gift.net.GiftSendParam;
import club.dratenia.mgvoice.m_room.model.message.RoomAnnounceMessage;

public interface RoomPagerHost<T extends BaseRoomPresenter> {
    boolean canSendGift(GiftSendParam giftSendParam);

    T getPage(int index);

    boolean isHost();

    void onAnnounce(RoomAnnounceMessage roomAnnounceMessage);

    void onGiftSent(int giftId, int count, String send);

    void setTitle(String title);

    void setView(RoomView view);
}
