/*
 * Exposes, through a singleton holder, a fixed ordered list of ten shop category keys.
 * SHOP_CATEGORIES is the same instance as ShopCategories.INSTANCE.
 */
package app.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;

public interface ShopConstants {
    final class ShopCategories {
        public static final List<String> CATEGORIES = CollectionsKt.listOf(new String[]{"avatar_box", "room_theme", "chat_box", "enter_effect",
                "vehicle", "beauty_id", "room_lock", "others", "custom_background", "data_card"});
        public static final ShopCategories INSTANCE = new ShopCategories();
    }

    ShopCategories SHOP_CATEGORIES = ShopCategories.INSTANCE;
}
