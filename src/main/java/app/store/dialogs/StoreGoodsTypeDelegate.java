/*
 * Maps a store goods item's category type to a view type for a multi-type list adapter: avatar_box
 * 1, room_theme 2, chat_box 3, enter_effect 4, vehicle 5, others 6, data_card 7.
 */
package app.store.dialogs;

import club.dratenia.mgvoice.core.model.StoreGoodsDetail;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

public final class StoreGoodsTypeDelegate extends MultiTypeDelegate<StoreGoodsDetail> {
    @Override
    public final int getItemType(StoreGoodsDetail t) {
        StoreGoodsDetail storeGoodsDetail = t;
        if (storeGoodsDetail != null) {
            // getCategoryType() must not return null, because switching on a null string throws
            // NullPointerException.
            switch (storeGoodsDetail.getCategoryType()) {
                case "avatar_box":
                    return 1;
                case "chat_box":
                    return 3;
                case "data_card":
                    return 7;
                case "enter_effect":
                    return 4;
                case "others":
                    return 6;
                case "room_theme":
                    return 2;
                case "vehicle":
                    return 5;
            }
        }
        // A null item or an unlisted category gives type 0.
        return 0;
    }
}
