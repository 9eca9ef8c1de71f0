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

/**
 * Room-level operations for room screens: room identity, members, mic seats, blacklist and mute
 * checks, messaging, gift selection and sending, and aggregated room data.
 */
public interface RoomController {
    void addMembers(List<? extends User> list);

    void showFragment(FragmentActivity host);

    RoomAggregationPresenter getAggregationPresenter();

    List<RoomMicBean> getMicList();

    boolean isBlocked(String str);

    void updateMembers(List<? extends User> list);

    int getCurrentPage();

    void updateList(ArrayList list);

    ChatMessageHandler getMessageHandler();

    List<User> getUsers();

    User getOwner();

    RoomShareInfoBean getShareInfo();

    boolean isFull();

    void onAnnounce(RoomAnnounceMessage roomAnnounceMessage);

    /**
     * Returns the gift at the given index paired with an Integer, whose meaning is set by
     * implementations.
     */
    Pair<Integer, GiftResBean> getGiftAt(int index);

    boolean isActive();

    /**
     * Lifecycle source that room-scoped work is tied to.
     */
    MutableLiveData getLifecycleSource();

    void setSelectedIndex(int index);

    void setTitle(String str);

    H5GameModel getH5Game();

    boolean isInBlacklist(String str);

    void onGiftSent(int i, int i2, String str);

    String getRoomId();

    boolean isHost();

    /**
     * This is separate from sendGift, so the check runs only where a caller invokes it.
     */
    boolean canSendGift(GiftSendParam giftSendParam);

    boolean isReady();

    String getOwnerId();

    RoomSecondAggregationInfo getSecondAggregation();

    void refresh();

    UserInRoomInfo getUserInRoomInfo();

    int getMode();

    void selectUser(User user);

    RoomAggregationInfo getAggregation();

    boolean isMuted(String str);

    ArrayList getItems();

    void updateCount(int count);

    void updateText(String str);

    FullRoomBean getRoomInfo();

    ArrayList getSelectedItems();

    void sendText(String str);

    void sendGift(int i, int i2, GiftResBean giftResBean);
}
