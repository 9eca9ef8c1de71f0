/*
 * Provider contract through which other modules reach the room module. It exposes the current
 * room's id, code, title and BaseRoomBean, room navigation, exit and rejoin, and room-scoped
 * dialogs and notices. It also covers gift pack and red-packet display, H5 game launch, and edits
 * to room info and extras. canHandleMessage lets a caller ask whether an arbitrary message object
 * is taken by the room side.
 */
package club.dratenia.mgvoice.core.arouter.provider.room;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import club.dratenia.mgvoice.common.arouter.base.provider.IARouterProvider;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.model.BaseRoomBean;
import club.dratenia.mgvoice.core.model.GlobalRedPacketCreatedMsgBean;
import club.dratenia.mgvoice.core.model.game.H5GameModel;
import club.dratenia.mgvoice.core.model.nordanix.LimitedTimeGiftPack;
import club.dratenia.mgvoice.m_message.message.IMActivityBean;
import club.dratenia.mgvoice.m_room.room.dialog.ActivityPartyDialog;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function0;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

public interface IRoomProvider extends IARouterProvider {

    void closeRoomPage();

    void dismissRoomDialogs();

    String getRoomId();

    String getRoomCode();

    String getRoomTitle();

    void exitRoom();

    void updateGiftPack(LimitedTimeGiftPack giftPack);

    void showRedPacketNotice(GlobalRedPacketCreatedMsgBean message);

    void startH5Game(FragmentActivity game, H5GameModel url, Function0<Unit> title);

    boolean canHandleMessage(Object message);

    void showLimitedGiftPack(LimitedTimeGiftPack limitedTimeGiftPack);

    ActivityPartyDialog createActivityPartyDialog(IMActivityBean bean);

    /**
     * Raw io.reactivex Single: no element type is declared, so subscribers receive Object and must
     * cast it.
     */
    io.reactivex.Single getRoomConfig();

    boolean isRoomBlocked(String id);

    BaseRoomBean getCurrentRoom();

    Uri buildRoomUri(String id);

    void inviteUser(User inviteTargetUser);

    void updateRoomInfo(String name, String code, String brief, String labelString, List<String> labels, List<String> themes);

    void updateRoomExtras(HashMap<String, List<String>> roomAttrsTemp);

    void setRoomId(String id);

    /**
     * Unlike buildRoomUri, which takes a String id, the share variant takes the room id as a long,
     * plus a name and a WeChat flag.
     */
    Uri buildRoomShareUri(long roomId, String name, boolean isWeChat);

    void followUser(String userId);

    void showRoomNotice(int roomState, String text, String picUrl, String redirectUrl);

    void openRoomList();

    void rejoinRoom();
}
