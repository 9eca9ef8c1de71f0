/*
 * Fetches the gift configuration for this manager's scene and, when the response is valid, refills
 * the shared GiftCache. Each valid gift gets its cp setting merged in, its download state recorded
 * and its image prefetched. Without skipCache, the category list is saved as JSON and the
 * categories are published through categoryLiveData. With skipCache, cached gifts whose files are
 * not on disk are downloaded instead. The call suspends while the request runs, and the second
 * pass reads the GiftCache entries the first pass wrote.
 */
package app.gift2

import app.binding2.ImagePipelineInitializer
import app.common.context.AppContextHolder
import app.common.context.JsonUtils
import app.common.withHttpResultContext
import app.gift.api.getGiftConfig
import app.imageload.LoadCallback
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import gift.download.GiftResFileUtils
import storage.KeyValueStore

/**
 * 请求配置
 */
internal suspend inline fun GiftConfigManager.requestAllGiftResAndCategoryConfig(skipCache: Boolean) {
    // The second argument is 1 when skipCache is true and 0 otherwise, so a forced refresh passes
    // 1.
    val config = withHttpResultContext {
        getGiftConfig(getSceneName(), if (skipCache) 1 else 0)
    }
    // Nothing changes unless the request succeeded with data passing isValid(), so a failed call
    // leaves the caches and categories as they were.
    if (config.isSuccessFulAndDataNotNull() && config.data!!.isValid()) {
        GiftCache.baseUrl = config.data!!.getTemplateUrl()
        val cpConfig = config.data!!.vapConfig?.cpConfig
        val categoryList = config.data!!.objects

        if (!categoryList.isNullOrEmpty()) {
            // The cache is cleared only when new categories arrived, so a response with none keeps
            // the old entries.
            GiftCache.giftCache.clear()
            categoryList.forEach { category ->
                val giftList = category.gifts
                if (!giftList.isNullOrEmpty()) {
                    giftList.forEach { bean ->
                        if (bean.isValid()) {
                            if (cpConfig != null) {
                                // cpConfig is looked up by gift id, and gifts with no entry keep
                                // the cpConfig they already had.
                                cpConfig[bean.id]?.let {
                                    bean.cpConfig = it
                                }
                            }
                            // isAvailable records whether this gift's resource files are already
                            // on disk.
                            bean.isAvailable = GiftResFileUtils.isDownloaded(bean)
                            GiftCache.giftCache[bean.id] = bean
                            //预加载礼物图片
                            ImagePipelineInitializer.createUrlRequest(
                                AppContextHolder.context,
                                GiftConfigManager.translateGiftName(bean.image)
                            ).apply {
                                // The success callback does nothing and a failure only prints its
                                // stack trace, so a failed prefetch never stops the loop.
                                overlayCallback = object : LoadCallback {
                                    override fun onSuccess(filePath: String?) {
                                    }

                                    override fun onFailure(cause: Throwable?) {
                                        cause?.printStackTrace()
                                    }
                                }
                            }.prefetch()
                        }
                    }
                }
            }

            //写入本地缓存
            if (!skipCache) {
                // Any exception from the store is caught and ignored, so the template URL and
                // category steps below still run.
                try {
                    if (categoryList.isEmpty())
                        // The key includes the scene name, so each scene keeps its own saved list.
                        KeyValueStore.getInstance("_file_gift_config_v3")
                            .remove("key_gift_res_${getSceneName()}") else KeyValueStore.getInstance("_file_gift_config_v3")
                        .put("key_gift_res_${getSceneName()}", JsonUtils.toJson(categoryList))
                } catch (e: Exception) {
                }
            }
            if (config.data!!.getTemplateUrl().isBlank()) {
                KeyValueStore.getInstance("_file_gift_config_v3")
                    .remove("key_gift_res_template")
            }
            // The template URL is kept under one key that every scene shares.
            KeyValueStore.getInstance("_file_gift_config_v3")
                .put("key_gift_res_template", config.data!!.getTemplateUrl())
        }

        //更新礼物列表和分类
        val newConfig = config.data!!
        val newCategories = newConfig.objects
        val categories: List<GiftCategoryItem>
        if (!newCategories.isNullOrEmpty()) {
            // If the first pass stored nothing (for example every gift failed isValid()),
            // loadCategories() is used instead of rebuilding from the response.
            if (GiftCache.giftCache.isEmpty()) {
                loadCategories()
            } else {
                giftCache.clear()
                val list = ArrayList<GiftResBean>()
                newCategories.forEach { category ->
                    val giftList = category.gifts
                    if (!giftList.isNullOrEmpty()) {
                        giftList.forEach { bean ->
                            val id = bean.id
                            // Availability comes from GiftCache by id, as set during the first
                            // pass.
                            bean.isAvailable = GiftCache.isGiftAvailableById(id)
                            list.add(bean)
                            // Entries are keyed by id, so a gift listed in several categories
                            // leaves a single entry, taken from the last category.
                            giftCache[id] = GiftResBean.copyBean(bean)
                        }
                    }
                }
                list.sortWith(GiftSortComparator<GiftResBean>())
            }
            // sourceType is taken from the response's sendChan only when it has categories.
            sourceType = newConfig.sendChan
            if (giftCache.isNotEmpty()) {
                for (entry in giftCache.entries) {
                    val bean = entry.value
                    bean.reset()
                    // Downloads start only on a skipCache refresh, and only for gifts whose files
                    // are missing.
                    if (skipCache && !GiftResFileUtils.isDownloaded(bean)) {
                        downloadGift(bean)
                    }
                }
            }
            categories = newCategories
        } else {
            // An empty response yields an empty list, which clears the published categories when
            // skipCache is false.
            categories = emptyList()
        }
        // With skipCache the category list and giftListLoaded stay unchanged, and only the caches
        // above are updated.
        if (!skipCache) {
            this.categories.clear()
            this.categories.addAll(categories)
            // postValue delivers the list to observers on the main thread, even if this coroutine
            // runs elsewhere.
            categoryLiveData.postValue(categories)
            giftListLoaded = true
        }
    }
}
