/*
 * Maps message-list models to view type ids by testing their class in a fixed order. The first
 * matching instanceof wins, so a model that fits more than one check gets the earlier id. Null and
 * unlisted models get -1.
 */
package club.dratenia.mgvoice.m_room.room.widget;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

import app.room2.AchievementItem;
import app.room2.BurstCrystalItem;
import app.room2.GiftPackItem;
import app.room2.GoldWheelItem;
import app.room2.GoldEggItem;
import app.room2.UnreadMessageItem;
import app.room2.ActivityTipItem;
import app.room2.RoomPkItem;

public final class MessageTypeDelegate extends MultiTypeDelegate<Object> {

    @Override
    public int getItemType(Object model) {
        if (model != null) {
            // WheelGameState is checked first, so its 100 takes precedence over every other id
            // here.
            if (model instanceof WheelGameState) {
                return 100;
            } else if (model instanceof UnreadMessageItem) {
                return 1;
            } else if (model instanceof BurstCrystalItem) {
                return 4;
            } else if (model instanceof RoomPkItem) {
                return 102;
            } else if (model instanceof GiftPackItem) {
                // GiftPackItem gets Integer.MAX_VALUE rather than a small id; any code that
                // branches on this id must use the same constant.
                return Integer.MAX_VALUE;
            } else if (model instanceof AchievementItem) {
                return 103;
            } else if (model instanceof GoldWheelItem) {
                return 104;
            } else if (model instanceof GoldEggItem) {
                return 105;
            } else if (model instanceof ActivityTipItem) {
                return 106;
            }
        }

        // Reached for null and for any class not listed, so all unknown models share id -1.
        return -1;
    }

}
