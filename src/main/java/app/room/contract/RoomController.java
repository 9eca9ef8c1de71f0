/*
 * Declares the room-level operations. These cover member and mic-seat lists, blocking and mute
 * checks, gift sending and receiving, room aggregation data, and room settings such as title,
 * notice, password and mode. Several members repeat the gift and announcement calls of
 * `RoomPagerHost`, so one implementation can serve both contracts.
 */
package app.room.contract;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import room.presenter.ChatMessageHandler;
import room.presenter.RoomAggregationPresenter;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.model.FullRoomBean;
import club.dratenia.mgvoice.core.model.RoomShareInfoBean;
import club.dratenia.mgvoice.core.model.game.H5GameModel;
import club.dratenia.mgvoice.gift.net.GiftSendParam;
import club.dratenia.mgvoice.m_room.model.RoomAggregationInfo;
import club.dratenia.mgvoice.m_room.model.RoomMicBean;
import club.dratenia.mgvoice.m_room.model.RoomSecondAggregationInfo;
import club.dratenia.mgvoice.m_room.model.UserInRoomInfo;
import club.dratenia.mgvoice.m_room.model.message.RoomAnnounceMessage;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.List;

public interface RoomController {
    void addMembers(List<? extends User> list);

    void showFragment(FragmentActivity host);

    RoomAggregationPresenter getRoomConfig();

    List<RoomMicBean> getMicList();

    boolean isBlocked(String str);

    void updateMembers(List<? extends User> list);

    int getCurrentPage();

    /**
     * Takes an `ArrayList`, whereas `getMicList` returns a plain `List`. The seat data therefore
     * flows out through a different type than it comes in.
     */
    void setMicSeats(ArrayList<RoomMicBean> list);

    ChatMessageHandler getGiftSendServer();

    List<User> getOnlineUsers();

    User getOwner();

    RoomShareInfoBean getShareInfo();

    boolean isFull();

    void onAnnounce(RoomAnnounceMessage roomAnnounceMessage);

    /**
     * Pairs an integer with a gift resource for the given index; this contract does not say what
     * the integer means.
     */
    Pair<Integer, GiftResBean> getGiftMap(int index);

    boolean isRoomLocked();

    /**
     * Exposes the mic list as `MutableLiveData`. Holders can observe seat changes and can also
     * post new lists.
     */
    MutableLiveData<List<RoomMicBean>> getLiveState();

    void setSeatIndex(int index);

    void setTitle(String str);

    H5GameModel getGameModel();

    boolean isInBlacklist(String str);

    void onGiftSent(int i, int i2, String str);

    String getRoomId();

    boolean isHost();

    boolean canSendGift(GiftSendParam giftSendParam);

    boolean isMicLocked();

    String getRoomName();

    RoomSecondAggregationInfo getSecondAggregation();

    void refresh();

    UserInRoomInfo getUserInRoom();

    int getMode();

    void onUserJoined(User user);

    RoomAggregationInfo getAggregation();

    boolean isMuted(String str);

    ArrayList<RoomMicBean> getRecentUsers();

    void setMode(int count);

    void setNotice(String str);

    FullRoomBean getRoomInfo();

    ArrayList<RoomMicBean> getFollowers();

    void setPassword(String str);

    void onGiftReceived(int i, int i2, GiftResBean giftResBean);
}
