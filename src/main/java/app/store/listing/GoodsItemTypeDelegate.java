/*
 * Maps a store goods item to a list view type by its category type string. The types run from
 * avatar_box as 1 and room_theme as 2 up to custom_background as 7. A null item or any unlisted
 * category falls back to type 0; for example "badge" gives 0.
 */
package app.store.listing;

import club.dratenia.mgvoice.core.model.StoreGoodsDetail;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

public final class GoodsItemTypeDelegate extends MultiTypeDelegate {

    @Override
    public final int getItemType(Object item) {
        StoreGoodsDetail detail = (StoreGoodsDetail) item;
        if (detail != null) {
            return switch (detail.getCategoryType()) {
                case "avatar_box" -> 1;
                case "room_theme" -> 2;
                case "chat_box" -> 3;
                case "enter_effect" -> 4;
                case "vehicle" -> 5;
                case "room_lock" -> 6;
                case "custom_background" -> 7;
                default -> 0;
            };
        }
        return 0;
    }
}
