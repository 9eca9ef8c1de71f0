/*
 * Casts one captured object per role: accept forwards to a lambda, apply runs an ExpressionFinder
 * on a config, and subscribe reloads gift data from key-value storage. subscribe reads the scene's
 * cached category JSON, parses it with Gson, and refills GiftCache.giftCache with valid gifts
 * keyed by id. It then stores the template base URL and completes the emitter without emitting any
 * item.
 */
package app.expression

import app.common.context.JsonUtils
import app.gift2.GiftCache
import app.gift2.GiftConfigManager
import club.dratenia.mgvoice.core.arouter.provider.expression.ExpressionResData
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import club.dratenia.mgvoice.m_room.room.expression.config.ExpressionConfigModel

class GiftConfigLoader(val captured: Any) : io.reactivex.functions.Function<Any, ExpressionResData?>, io.reactivex.ObservableOnSubscribe<Any?>, io.reactivex.functions.Consumer<Any?> {
    override fun accept(p1: Any?) {
        (captured as (Any?) -> Unit).invoke(p1)
    }

    override fun apply(p1: Any): ExpressionResData? {
        return (captured as ExpressionFinder).invoke(p1 as ExpressionConfigModel)
    }

    // Rebuilds the gift cache and the resource template from the stored config of the current scene.
    @Suppress("UNCHECKED_CAST")
    override fun subscribe(callback: io.reactivex.ObservableEmitter<Any?>) {
        val manager = captured as GiftConfigManager
        val sceneName = manager.getSceneName()
        val cacheFile = storage.KeyValueStore.getInstance("_file_gift_config_v3")
        // Each scene has its own key; for example, scene "room" reads "key_gift_res_room".
        val key = "key_gift_res_".plus(sceneName)
        val config: String? = cacheFile.getString(key, "")
        var GiftCategories: List<GiftCategoryItem>? = null
        if (config != null && !config.isBlank()) {
            val type = gift.download.GiftCategoryListType().type
            GiftCategories = JsonUtils.getGson().fromJson(config, type) as List<GiftCategoryItem>
        }
        // The cache is cleared only when the parsed list has entries, so a missing, blank or empty
        // config leaves earlier cached gifts in place; a later gift with a repeated id replaces
        // the earlier one.
        if (GiftCategories != null && !GiftCategories.isEmpty()) {
            GiftCache.giftCache.clear()
            for (category in GiftCategories) {
                val gifts = category.gifts
                if (gifts == null || gifts.isEmpty()) continue
                for (gift in gifts) {
                    if (gift.isValid()) {
                        GiftCache.giftCache[gift.id] = gift
                    }
                }
            }
        }
        val template = storage.KeyValueStore.getInstance("_file_gift_config_v3").getString("key_gift_res_template", "")
        GiftCache.baseUrl = template as String
        callback.onComplete()
    }
}
