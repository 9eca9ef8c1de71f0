/*
 * Keeps an in-memory gift catalogue for one scene and publishes changes through two LiveData
 * streams. loadAllGiftConfig fetches the full resource list and the scene's category config in
 * parallel. saveAllGiftRes fills the shared GiftResStore.gifts map and persists it, while
 * applyCategoryConfig and buildCategoryList merge each category entry with its stored resource
 * into giftsById, rebuild categories and start downloads. Download outcomes go to giftUpdates and
 * category lists to categoryUpdates. The lookups read giftsById and categories, so they return
 * data only after a category config has been applied while GiftResStore.gifts was non-empty.
 */
package club.dratenia.mgvoice.gift.configv2

import android.content.Context
import android.net.Uri
import android.text.TextUtils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.gift.configv2.model.CpConfig
import club.dratenia.mgvoice.gift.configv2.model.GiftAllResModel
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryConfigModel
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem

import com.blankj.utilcode.util.SPUtils
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequestBuilder

import common.AppStateObserver
import common.HttpCoroutine

import giftapi.GiftApi

import giftconfig.GiftEventConsumer
import giftconfig.GiftEventErrorConsumer
import giftconfig.GiftEventSource
import giftconfig.GiftImageCallback
import giftconfig.GiftResComparator
import giftconfig.GiftResStore
import giftconfig.GiftSceneManager
import giftconfig.IGiftConfigV2

import giftres.GiftConfigCache
import giftres.GiftDownloader

import imagefetch.PrefetchSubscriber

import imageloader.ImageLoaderManager

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import util.AppHolder
import app.common.context.JsonUtils

import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

open class CommonAbsGiftConfigV2 : IGiftConfigV2, AppStateObserver {
    /**
     * Guards checkGiftAvailable against overlapping runs. It is set before the coroutine starts
     * and cleared when the coroutine finishes.
     */
    val checking = AtomicBoolean(false)

    /**
     * True only while loadAllGiftConfig applies its results. buildCategoryList reads it so that
     * finding an empty store during that phase does not start a second full load.
     */
    private val loadingAllConfig = AtomicBoolean(false)

    /**
     * Subclasses override this. It is the category request parameter, the key for the saved
     * category config, and the scene passed to the downloader and GiftSceneManager.
     */
    open val scene: String
        get() = "room"

    /**
     * 送礼渠道
     */
    var sendChan = 2

    /**
     * 礼物缓存，礼物ID -> [GiftResBean]，分类配置更新时，获取的指定分类ID下的礼物配置
     */
    val giftsById: MutableMap<Long, GiftResBean> = ConcurrentHashMap()

    /**
     * 分类礼物缓存，由分类配置更新时解析加工而来
     */
    val categories: MutableList<GiftCategoryItem> = CopyOnWriteArrayList()

    /**
     * 礼物下载状态变化时，通知更新的 [LiveData]，提供的数据是单个 [GiftResBean] 更新
     */
    val giftUpdates = MutableLiveData<GiftResBean>()

    /**
     * 礼物配置更新时，通知更新的 [LiveData]，提供的是分类列表
     */
    val categoryUpdates = MutableLiveData<List<GiftCategoryItem>>()

    /**
     * Registering with the process lifecycle is what lets the ON_START-annotated onAppForeground
     * fire. The event source is read on the io scheduler and consumed on the main thread.
     */
    open fun subscribeEvents() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        Maybe.create(GiftEventSource(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(GiftEventConsumer(this, 0), GiftEventErrorConsumer.INSTANCE)
    }

    /**
     * Clears every key in the "_file_gift_config_v2" preferences file, including the resource list
     * and template written by saveAllGiftRes.
     */
    override fun clearCache() {
        SPUtils.getInstance("_file_gift_config_v2").clear()
    }

    /**
     * 请求全部礼物资源与分类配置
     */
    override fun loadAllGiftConfig(h: Boolean): LiveData<List<GiftCategoryItem>> {
        // Both requests run concurrently, and nothing is applied until both have finished. The
        // method returns categoryUpdates at once, and callers observe the outcome there. If both
        // responses are invalid, nothing changes.
        GlobalScope.launch(Dispatchers.IO) {
            val allGiftConfigDeferred = async {
                HttpCoroutine.request { GiftApi.getAllGiftRes(h) }
            }
            val categoryConfigDeferred = async {
                HttpCoroutine.request { GiftApi.getGiftCategoryConfig(scene) }
            }
            val allGiftResponse = allGiftConfigDeferred.await()
            val categoryResponse = categoryConfigDeferred.await()

            val allGiftValid = allGiftResponse.isSuccessFulAndDataNotNull &&
                    allGiftResponse.data!!.isValid
            val categoryValid = categoryResponse.isSuccessFulAndDataNotNull &&
                    categoryResponse.data!!.isValid

            // The flag is raised only after both responses are in. applyCategoryConfig runs under
            // it, so buildCategoryList cannot re-enter this method.
            loadingAllConfig.set(true)
            when {
                allGiftValid && categoryValid -> {
                    saveAllGiftRes(allGiftResponse.data!!)
                    applyCategoryConfig(categoryResponse.data!!)
                }
                // Without a valid category config, giftsById is not rebuilt, so this loop walks
                // what an earlier category load left there. Errors are swallowed per gift so that
                // one failed download does not stop the rest.
                allGiftValid && !categoryValid -> {
                    saveAllGiftRes(allGiftResponse.data!!)
                    for (bean in giftsById.values) {
                        if (!isDownloaded(bean)) {
                            try {
                                downloadGift(bean)
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
                // The merge in buildCategoryList then uses whatever GiftResStore.gifts already
                // holds.
                !allGiftValid && categoryValid -> {
                    applyCategoryConfig(categoryResponse.data!!)
                }
            }
            loadingAllConfig.set(false)
        }
        return categoryUpdates
    }

    /**
     * A null or empty list only updates templateUrl and leaves the store and preferences
     * untouched. Otherwise the store is cleared and refilled with valid entries only, but the
     * whole list is serialized to preferences.
     */
    fun saveAllGiftRes(model: GiftAllResModel) {
        GiftResStore.templateUrl = model.templateUrl
        val cpConfigList: Map<Long, CpConfig>? = model.vapConfig?.cpConfig
        val allGiftRes = model.allGiftResList
        if (!allGiftRes.isNullOrEmpty()) {
            GiftResStore.gifts.clear()
            allGiftRes.forEach {
                if (it.isValid) {
                    // A cp config is attached when its map key equals the gift id. Availability is
                    // computed before the gift enters the store.
                    val cpConfigItem = cpConfigList?.get(it.id)
                    if (cpConfigItem != null) {
                        it.cpConfig = cpConfigItem
                    }
                    it.isAvailable = GiftConfigCache.isAvailable(it)
                    GiftResStore.gifts[it.id] = it

                    // prefetch the encoded gift image
                    val imageUrl = resolveUrl(it.image)
                    val context: Context? = AppHolder.app.applicationContext
                    val callback = GiftImageCallback()
                    // Prefetch happens only when the image loader is configured, a context exists
                    // and the resolved URL is non-empty. fetchEncodedImage fills the encoded cache
                    // without decoding, and the subscriber is called on the delivering thread.
                    if (ImageLoaderManager.instance.config != null && context != null && !TextUtils.isEmpty(imageUrl)) {
                        val uri = Uri.parse(imageUrl)
                        val dataSource = Fresco.getImagePipeline()
                            .fetchEncodedImage(ImageRequestBuilder.newBuilderWithSource(uri).build(), context)
                        dataSource.subscribe(PrefetchSubscriber(callback, context), CallerThreadExecutor.getInstance())
                    }
                }
            }
            try {
                if (allGiftRes.isEmpty()) {
                    SPUtils.getInstance("_file_gift_config_v2").remove("key_gift_res")
                } else {
                    SPUtils.getInstance("_file_gift_config_v2").put("key_gift_res", JsonUtils.toJson(allGiftRes))
                }
            } catch (e: Exception) {
            }
            val template = model.templateUrl
            if (template.isBlank()) {
                SPUtils.getInstance("_file_gift_config_v2").remove("key_gift_res_template")
            } else {
                SPUtils.getInstance("_file_gift_config_v2").put("key_gift_res_template", template)
            }
            // The version is saved only if at least one valid gift was stored. A list of
            // all-invalid entries therefore leaves the previous version in place.
            if (GiftResStore.gifts.isNotEmpty()) {
                GiftConfigCache.saveGiftVersion(model.giftVersion)
            }
        }
    }

    /**
     * The map call mutates each stored bean's isAvailable in place. For every unavailable gift,
     * the matching giftsById copy is marked failed and posted, then a download of the store bean
     * starts.
     */
    fun checkGiftAvailable() {
        if (checking.get()) {
            return
        }
        checking.compareAndSet(false, true)
        GlobalScope.launch(Dispatchers.IO) {
            val giftRes = GiftResStore.gifts
            val allGifts =
                if (giftRes.isEmpty()) emptyList() else giftRes.values.map {
                    it.apply { isAvailable = GiftConfigCache.isAvailable(it) }
                }
            val unavailableGifts = allGifts.filter { !it.isAvailable }

            if (unavailableGifts.isNotEmpty()) {
                unavailableGifts.forEach {
                    val gift = giftsById[it.id]
                    if (gift != null) {
                        gift.failed()
                        gift.isAvailable = it.isAvailable
                        giftUpdates.postValue(gift)
                    }
                    downloadGift(it)
                }
            }
            checking.compareAndSet(true, false)
        }
    }

    /**
     * A null bean starts no work. Each call returns the same giftUpdates instance.
     */
    fun downloadGift(bean: GiftResBean?): LiveData<GiftResBean> {
        return if (bean == null) {
            giftUpdates
        } else {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val gift = GiftDownloader.download(bean, scene)
                    withContext(Dispatchers.Main) {
                        if (gift.isValid) {
                            giftUpdates.postValue(gift)
                        }
                    }
                } catch (e: Exception) {
                    // If the download throws, the original bean is still posted when valid, so
                    // observers get a status update either way.
                    withContext(Dispatchers.Main) {
                        if (bean.isValid) {
                            giftUpdates.postValue(bean)
                        }
                    }
                }
            }
            giftUpdates
        }
    }

    fun isDownloaded(bean: GiftResBean): Boolean {
        return GiftResStore.isDownloaded(bean)
    }

    fun getGiftFile(bean: GiftResBean): File {
        return GiftConfigCache.getGiftFile(bean)
    }

    /**
     * Null or non-positive ids are rejected. A static-animation gift counts as usable even when it
     * is not available.
     */
    fun isGiftUsable(giftId: Long?): Boolean {
        return if (giftId != null && giftId > 0L) {
            GiftResStore.gifts[giftId]?.let {
                it.isStaticAnimType || it.isAvailable
            } ?: false
        } else {
            false
        }
    }

    /**
     * 请求指定礼物分类列表的新数据
     */
    fun requestGiftCategoryConfig(): LiveData<List<GiftCategoryItem>> {
        // A failed or empty response leaves categories and categoryUpdates unchanged.
        GlobalScope.launch(Dispatchers.Main) {
            val categoryResponse = HttpCoroutine.request { GiftApi.getGiftCategoryConfig(scene) }
            if (categoryResponse.isSuccessFulAndDataNotNull()) {
                applyCategoryConfig(categoryResponse.data!!)
            }
        }
        return categoryUpdates
    }

    suspend fun applyCategoryConfig(categoryConfigResModel: GiftCategoryConfigModel) {
        val categoryItems = buildCategoryList(categoryConfigResModel)
        // Clear followed by addAll is two steps, so a concurrent reader may see an empty list
        // between them. Observers are notified before the config is persisted on IO.
        categories.clear()
        categories.addAll(categoryItems)
        categoryUpdates.postValue(categoryItems)
        withContext(Dispatchers.IO) {
            GiftConfigCache.saveCategoryConfig(scene, categoryConfigResModel)
        }
    }

    /**
     * Returns an empty list when either the gift configs or the category items are missing, and
     * giftsById is not touched in that case.
     */
    fun buildCategoryList(model: GiftCategoryConfigModel): List<GiftCategoryItem> {
        val giftConfigs = model.allGiftConfigList
        val categoryItems = model.allCategoryItems
        if (
            giftConfigs.isNullOrEmpty() ||
            categoryItems.isNullOrEmpty()
        ) {
            return emptyList()
        }
        // With no stored resources, giftsById keeps its old contents. The saved version is reset
        // and a full load is requested unless one is already applying.
        if (GiftResStore.gifts.isEmpty()) {
            GiftConfigCache.saveGiftVersion("")
            // no gift resources loaded yet, request them again
            if (!loadingAllConfig.get()) {
                loadAllGiftConfig(false)
            }
        } else {
            giftsById.clear()
            // Each config id that has a stored resource gets a merged copy in giftsById. Configs
            // without a resource are dropped.
            giftConfigs.map { config ->
                config.id.let { id ->
                    val defaultConfig = GiftResStore.gifts[id]
                    defaultConfig?.let {
                        val merge = defaultConfig.merge(config)
                        giftsById[id] = GiftResBean.copyOf(merge)
                        merge
                    }
                }
            }.filterNotNull().sortedWith(GiftResComparator())
        }
        // The resulting order is the server categories, then the extra category, then the backpack
        // if present.
        val finalCategories = mutableListOf<GiftCategoryItem>()
        finalCategories.addAll(categoryItems)
        finalCategories.add(GiftCategoryItem.extraCategory())
        model.backpack?.let {
            finalCategories.add(it)
        }
        sendChan = model.sendChan
        if (!giftsById.isNullOrEmpty()) {
            // Every giftsById entry has its status reset, and downloads start only for gifts not
            // already on disk.
            for ((_, value) in giftsById) {
                val gift = value
                gift.reset()
                if (!isDownloaded(gift)) {
                    downloadGift(gift)
                }
            }
        }
        return finalCategories
    }

    /**
     * Falls back to defaultCategory when no category has the given id.
     */
    fun findCategory(i: Int): GiftCategoryItem {
        return categories.firstOrNull {
            it.categoryId == i
        } ?: GiftCategoryItem.defaultCategory()
    }

    /**
     * Null and 0 return null without a lookup.
     */
    fun getGiftById(l: Long?): GiftResBean? {
        return if (l != null && l != 0L) {
            giftsById[l]
        } else {
            null
        }
    }

    /**
     * The result follows the order of categoryGiftIds. Ids missing from giftsById, or with count
     * 0, are skipped. Copies are returned, so status changes here never touch the giftsById
     * entries.
     */
    fun getCategoryGifts(item: GiftCategoryItem): List<GiftResBean> {
        val allGifts = item.categoryGiftIds
        val gifts: MutableList<GiftResBean> = ArrayList()
        if (!allGifts.isNullOrEmpty()) {
            for (id in allGifts) {
                val bean = giftsById[id]
                if (bean != null && bean.count != 0) {
                    val giftBean = GiftResBean.copyOf(bean)
                    //reset download status
                    giftBean.reset()
                    //mark as loaded when the resource is already ready
                    if (GiftSceneManager.get(scene).isResReady(giftBean) &&
                        (giftBean.status == "init" || giftBean.status == "failed" || giftBean.status == "loading")
                    ) {
                        // A gift whose resource is already ready is shown as loaded instead of
                        // waiting on a download.
                        giftBean.success()
                    }
                    gifts.add(giftBean)
                }
            }
        }
        return if (gifts.isEmpty()) emptyList() else gifts
    }

    /**
     * Returns a 1-based page number with 8 gifts per page. For example, index 0 to 7 gives page 1,
     * index 8 gives page 2, and index 17 gives 17 / 8 + 1 = 3. The result is -1 when the item or
     * id is null, the category is not in categories, or the gift is not in it.
     */
    fun getGiftPage(item: GiftCategoryItem?, l: Long?): Int {
        if (item == null || l == null) {
            return -1
        }
        val allGiftPosition = categories.firstOrNull {
            it.categoryId == item.categoryId
        }?.let { category ->
            getCategoryGifts(category).indexOfFirst {
                it.id == l
            }
        } ?: -1

        return if (allGiftPosition == -1) {
            allGiftPosition
        } else {
            val giftsPerPage = 8
            allGiftPosition / giftsPerPage + 1
        }
    }

    /**
     * Going to the background re-checks availability and re-downloads any gifts that were lost.
     */
    override fun onAppBackground() {
        checkGiftAvailable()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onAppForeground() {
        super.onAppForeground()
    }

    fun resolveUrl(url: String?): String {
        // A null, empty or blank URL yields "", which makes saveAllGiftRes skip the prefetch for
        // that gift.
        if (url.isNullOrEmpty() || url.isBlank()) {
            return ""
        }
        return GiftResStore.resolveUrl(url)
    }
}
