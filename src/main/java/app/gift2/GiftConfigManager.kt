/*
 * Keeps one scene's gift categories and gift beans and publishes changes through two LiveData
 * streams. loadCategories registers with the process lifecycle and runs GiftConfigLoader on Rx
 * threads. fetchGifts starts a background request guarded by the giftListLoading flag, and
 * setLoaded(false) forces a new one. checkGiftAvailable, run when the app goes to the background,
 * and downloadGift both post changed beans to giftLiveData. The companion helpers build a
 * category's display list from the shared GiftCache and the downloaded files, and getGiftPage
 * turns a gift's place in that list into a page number.
 */
package app.gift2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.Lifecycle
import app.common.AppLifecycleObserver
import app.common.Resettable
import gift.download.GiftResDownloadHelper
import gift.download.GiftResFileUtils
import app.gift.panel2.GiftUtils
import app.expression.GiftConfigLoader
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 礼物服务
 */
open class GiftConfigManager : AppLifecycleObserver, Resettable {

    /**
     * The companion helpers read the shared GiftCache, not an instance's giftCache.
     */
    companion object {

        /**
         * 获取可用礼物
         * @see GiftUtils
         */
        @JvmStatic
        fun getAvailableGifts(categoryItem: GiftCategoryItem): List<GiftResBean> {
            if (categoryItem.gifts.isNullOrEmpty()) {
                return emptyList()
            }
            val dataList = categoryItem.gifts ?: emptyList()
            val result = ArrayList<GiftResBean>()
            // Gifts that are invalid or have count 0 are dropped. Each survivor goes through
            // GiftResBean.copyBean, and every later change is made on that result.
            dataList.filter { it.isValid() && it.count != 0 }.forEach { origin ->
                val configStatus = GiftCache.giftCache[origin.id]
                val result_item = GiftResBean.copyBean(origin)
                // A status already held in GiftCache wins, so the downloaded-file check only runs
                // for gifts that GiftCache has no entry for.
                configStatus?.let {
                    // 如果曾经改变过status, 则直接恢复
                    result_item.isAvailable = it.isAvailable
                    // cp礼物信息为null的时候使用旧值替换一次
                    if (result_item.cpConfig == null) {
                        result_item.cpConfig = it.cpConfig
                    }
                } ?: let {
                    // 从本地文件比对,更新状态
                    result_item.isAvailable = GiftResFileUtils.isDownloaded(result_item)
                }
                result_item.reset()
                // Example: a usable gift left in status "failed" is switched to success, while a
                // usable gift in any other status keeps that status.
                if (GiftUtils.isGiftUsable(result_item)) {
                    if (result_item.status == "init"
                        || result_item.status == "failed"
                        || result_item.status == "loading") {
                        // 只有初始化, 失败, 加载中的状态下才会返回已成功
                        result_item.success()
                    }
                }
                result.add(result_item)
            }
            if (result.isEmpty()) {
                return emptyList()
            }
            return result
        }

        @JvmStatic
        fun translateGiftName(name: String?): String {
            // Null, empty and whitespace-only names all give "".
            if (name == null || name.isBlank()) {
                return ""
            }
            return GiftCache.getGiftUrl(name)
        }
    }

    // 可用性校验标记位
    val availabilityChecking: AtomicBoolean = AtomicBoolean(false)

    var sourceType = 2

    /** How gifts are sent: 1 HTTP, 2 WebSocket (from the gift config). */
    var sendChan = 2

    /**
     * Keyed by gift id. findGift reads it, and checkGiftAvailable marks its entries failed from an
     * IO coroutine.
     */
    val giftCache: ConcurrentHashMap<Long, GiftResBean> = ConcurrentHashMap()

    /**
     * Searched by categoryId in findCategory and getGiftPage.
     */
    val categories = CopyOnWriteArrayList<GiftCategoryItem>()

    /**
     * One stream shared by checkGiftAvailable and every downloadGift call, so an observer receives
     * whichever bean changed last and must check its id.
     */
    val giftLiveData = MutableLiveData<GiftResBean>()

    /**
     * Handed back by fetchGifts whether or not that call started a fetch.
     */
    val categoryLiveData = MutableLiveData<List<GiftCategoryItem>>()

    /**
     * Whether the gift list has been fetched; set once a fetch publishes its categories.
     */
    @Volatile
    var giftListLoaded = false

    /**
     * Whether a fetch is running; fetchGifts starts none while it is set.
     */
    @Volatile
    var giftListLoading = false

    /**
     * Marks the gift list stale (after an account change, a prize or a send error): an unloaded
     * list is fetched again from the server.
     */
    fun setLoaded(loaded: Boolean) {
        giftListLoaded = loaded
        // The loading flag is cleared before fetchGifts is called, so its in-progress guard cannot
        // skip this fetch. Passing true only records the state.
        if (!loaded) {
            giftListLoading = false
            fetchGifts(false)
        }
    }

    fun setLoading(loading: Boolean) {
        giftListLoading = loading
    }

    /**
     * Same rule as GiftCache.isGiftAvailableById, on this scene's gifts.
     */
    fun isGiftAvailableById(giftId: Long?): Boolean {
        // A null or 0 id, or an id not in giftCache, gives false. A static-animation gift counts
        // as available even when isAvailable is false.
        val bean = findGift(giftId) ?: return false
        return bean.isStaticAnimType() || bean.isAvailable
    }

    fun isGiftAvailableForBean(bean: GiftResBean?): Boolean {
        return bean != null && isGiftAvailableById(bean.id)
    }

    open fun loadCategories() {
        // Registering with ProcessLifecycleOwner is what gets onAppForeground called through its
        // ON_START annotation.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // GiftConfigLoader runs on the Rx IO scheduler. Its results reach SwitchedConsumer on the
        // main thread, and its errors reach ErrorHandlerFunction wrapped in FunctionConsumer.
        val observable = io.reactivex.internal.operators.observable.ObservableCreate(GiftConfigLoader(this)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        observable.subscribe(
            io.reactivex.internal.observers.LambdaObserver(
                SwitchedConsumer(this, 0),
                FunctionConsumer(ErrorHandlerFunction(), 0),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()
            )
        )
    }

    /**
     * 检查礼物的有效性.
     * 如果从资源文件中查询不到, 将会进行修改
     */
    fun checkGiftAvailable() {
        // While a check is running, further calls return at once.
        if (availabilityChecking.get()) {
            return
        }
        availabilityChecking.compareAndSet(false, true)
        GlobalScope.launch(Dispatchers.IO) {
            // Every bean in the shared GiftCache gets isAvailable refreshed from the file check.
            // An empty GiftCache gives an empty list, so nothing is posted.
            val unavailableGifts: Collection<GiftResBean> = GiftCache.giftCache.takeIf {
                !it.isEmpty()
            }?.let {
                // 在不能播放的情况下资源有误的礼物,强制标记为异常!!!!
                ArrayList<GiftResBean>().apply {
                    for (entry in it) {
                        val bean = entry.value
                        val available = GiftResFileUtils.isDownloaded(bean)
                        bean.isAvailable = available
                        // 当前礼物未下载, 将会变成不可用状态
                        if (!available) {
                            add(bean)
                        }
                    }
                }
            } ?: emptyList()
            if (unavailableGifts.isNotEmpty()) {
                for (unavailable in unavailableGifts) {
                    // A gift is marked failed and posted only if this instance's giftCache also
                    // holds its id. postValue is used because this runs on an IO thread.
                    val bean = giftCache[unavailable.id]
                    if (bean != null) {
                        bean.failed()
                        bean.isAvailable = unavailable.isAvailable
                        giftLiveData.postValue(bean)
                    }
                }
            }
            // Clearing the flag lets the next background event run a new check.
            availabilityChecking.compareAndSet(true, false)
        }
    }

    /**
     * 异步下载, 支持回调下载是否成功
     */
    fun downloadGift(bean: GiftResBean?): MutableLiveData<GiftResBean>  {
        // giftLiveData itself is returned at once, before any download ends. A null bean gets it
        // back without a download being started.
        val live_data = giftLiveData
        if (bean == null) {
            return live_data
        }
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val sceneName = getSceneName()
                // If the download succeeds, the bean from GiftResDownloadHelper is posted when
                // valid. If it throws, the original bean is posted when valid.
                val source = GiftResDownloadHelper.download(bean, sceneName)
                withContext(Dispatchers.Main) {
                    if (source.isValid()) {
                        giftLiveData.postValue(source)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    if (bean.isValid()) {
                        giftLiveData.postValue(bean)
                    }
                }
            }
        }
        return live_data
    }

    /**
     * The scene name passed to GiftResDownloadHelper; subclasses can override it.
     */
    open fun getSceneName(): String {
        return "room"
    }

    override fun reset() {
        GiftResFileUtils.clearCache()
    }

    fun findCategory(categoryId: Int): GiftCategoryItem {
        // Never null: an unknown id gives a new GiftCategoryItem.createGiftCategory().
        return categories.find { it.categoryId == categoryId } ?: GiftCategoryItem.createGiftCategory()
    }

    fun findGift(giftId: Long?): GiftResBean? {
        // An id of 0 is treated the same as null.
        if (giftId == null || giftId == 0L) {
            return null
        }
        return giftCache[giftId]
    }

    fun getGiftPage(category: GiftCategoryItem?, giftId: Long?): Int {
        var index: Int = -1
        if (category != null && giftId != null) {
            val findCategory = categories.find { it.categoryId == category.categoryId }
            if (findCategory != null) {
                val gifts = getAvailableGifts(findCategory)
                if (gifts.isNotEmpty()) {
                    index = gifts.indexOfFirst { it.id == giftId }
                }
            }
        }
        // -1 means the category or id was null, the category is not in categories, it has no
        // available gifts, or the gift is not among them.
        if (index == -1) {
            return index
        } else {
            // Pages are 1-based with 8 gifts each. Index 0 gives 1, 7 gives 1, 8 gives 2 and 17
            // gives 17/8+1 = 3.
            return index / 8 + 1 // 8个礼物一页
        }
    }

    override fun onAppBackground() {
        // Each move to the background re-checks downloaded files.
        checkGiftAvailable()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onAppForeground() {
        AppLifecycleObserver.AppLifecycleDefaults.onAppForeground(this)
    }

    fun fetchGifts(requestInvalidCache: Boolean): MutableLiveData<List<GiftCategoryItem>> {
        // While a fetch is running, the LiveData comes back without a second fetch being started.
        if (giftListLoading) {
            return categoryLiveData
        }
        // The flag is set before the launch, so a call that arrives in the meantime sees it.
        giftListLoading = true
        GlobalScope.launch(Dispatchers.IO) {
            try {
                requestAllGiftResAndCategoryConfig(requestInvalidCache)
            } finally {
                // finally clears the flag even when the request throws, so later calls can fetch
                // again.
                giftListLoading = false
            }
        }
        return categoryLiveData
    }
}
