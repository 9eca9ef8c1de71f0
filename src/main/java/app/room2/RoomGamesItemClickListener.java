/*
 * Handles item clicks in the room games-and-others list by checking the clicked item's type. Most
 * types are forwarded to the view's slide-click listener with data taken from the item.
 * Achievement items with a deep link open it through ARouter. A click with a null view, or on an
 * item of an unlisted type, does nothing.
 */
package app.room2;

import android.net.Uri;
import android.view.View;

import club.dratenia.mgvoice.core.model.AchievementInfo;
import club.dratenia.mgvoice.core.model.ActivityCenterH5ActivityInfo;
import club.dratenia.mgvoice.core.model.RoomActivityTip;
import club.dratenia.mgvoice.m_room.model.message.BurstcrystalPgUpdateMsg;
import club.dratenia.mgvoice.m_room.room.minigame.model.RoomPK;
import club.dratenia.mgvoice.m_room.room.widget.RoomGamesAndOthersView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

public final class RoomGamesItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Items are looked up in this adapter, not in the one passed to onItemClick.
     */
    public final RoomGamesAndOthersView.RoomGamesAndOthersAdapter adapter;
    public final RoomGamesAndOthersView gamesView;

    public RoomGamesItemClickListener(RoomGamesAndOthersView.RoomGamesAndOthersAdapter adapter, RoomGamesAndOthersView gamesView) {
        this.adapter = adapter;
        this.gamesView = gamesView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        RoomGamesAndOthersView view2 = gamesView;
        if (view != null) {
            Object item = this.adapter.getItem(position);
            // Types are tested in order, and an item that matches none of them is ignored.
            if (item instanceof UnreadMessageItem) {
                SlideClickListener slideClickListener = view2.onSlideClickListener;
                if (slideClickListener != null) {
                    // Message clicks pass the position first, while the other callbacks take the
                    // view first.
                    slideClickListener.onMessageClick(position, view);
                }
            } else if (item instanceof BurstCrystalItem) {
                // Crystal and PK clicks are dropped while their data is null, so those callbacks
                // never receive a null message or PK.
                if (BurstCrystalItem.data != null) {
                    SlideClickListener slideClickListener2 = view2.onSlideClickListener;
                    if (slideClickListener2 != null) {
                        BurstcrystalPgUpdateMsg updateMsg = BurstCrystalItem.data;
                        slideClickListener2.onCrystalClick(view, updateMsg, position);
                    }
                }
            } else if (item instanceof RoomPkItem) {
                if (RoomPkItem.data != null) {
                    SlideClickListener slideClickListener3 = view2.onSlideClickListener;
                    if (slideClickListener3 != null) {
                        RoomPK roomPK = RoomPkItem.data;
                        slideClickListener3.onRoomPkClick(view, roomPK, position);
                    }
                }
            } else if (item instanceof AchievementItem) {
                if (AchievementItem.data != null) {
                    AchievementInfo achievementInfo = AchievementItem.data;
                    // Achievement clicks bypass the slide listener and navigate through ARouter
                    // with the deep link parsed as a Uri; a null link does nothing.
                    String deepLink = achievementInfo.getDeepLink();
                    if (deepLink != null) {
                        ARouter instance = ARouter.getInstance();
                        Uri uri = Uri.parse(deepLink);
                        instance.getClass();
                        ARouter.getInstance().build(uri).navigation();
                        return;
                    }
                    return;
                }
            } else if (item instanceof GoldWheelItem) {
                SlideClickListener slideClickListener4 = view2.onSlideClickListener;
                if (slideClickListener4 != null) {
                    slideClickListener4.onHeaderClick(view);
                }
            } else if (item instanceof GoldEggItem) {
                SlideClickListener slideClickListener5 = view2.onSlideClickListener;
                if (slideClickListener5 != null) {
                    // Missing egg data and a missing link both send an empty string, so onTagClick
                    // always receives a non-null link.
                    if (GoldEggItem.data != null) {
                        ActivityCenterH5ActivityInfo info = GoldEggItem.data;
                        String link = info.getDeepLink();
                        if (link == null) {
                            link = "";
                        }
                        slideClickListener5.onTagClick(view, link);
                    } else {
                        slideClickListener5.onTagClick(view, "");
                    }
                }
            } else {
                if (item instanceof ActivityTipItem) {
                    SlideClickListener slideClickListener6 = view2.onSlideClickListener;
                    if (slideClickListener6 != null) {
                        ActivityTipItem data = (ActivityTipItem) item;
                        RoomActivityTip tip = data.getActivityTip();
                        Integer id = tip.getId();
                        // A null id becomes -1 and a null deeplink becomes empty; for example, a
                        // tip with no id and link "x" calls onAnniversaryGiftClick(view, -1, "x").
                        int id2 = id != null ? id : -1;
                        String deeplink = tip.getDeeplink();
                        String text = "";
                        if (deeplink != null) {
                            text = deeplink;
                        }
                        slideClickListener6.onAnniversaryGiftClick(view, id2, text);
                    }
                }

            }
        }
    }
}
