/*
 * Runs once at app startup, after CoreInitializer, to prepare the room module's process-wide
 * state. initialize registers the overlay managers for activity callbacks, restores the saved
 * background music list, and copies stored preferences into static config holders. It then
 * subscribes the login and gift consumers on the event bus, and swaps the job kept in
 * RoomStaticHolder.scope for a new blacklist sync coroutine. The steps only touch singletons and
 * shared holders, so the returned value carries nothing.
 */
package club.dratenia.mgvoice.m_room.startup

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import app.common.context.AppContextHolder
import app.common.context.JsonUtils
import club.dratenia.mgvoice.core.startup.CoreInitializer
import app.common.ServiceRegistry
import eventbus.EventBus
import app.expression.ExpressionManager
import app.floating.FloatingWindowManager
import app.gift2.LogSink
import app.gift2.resolveChannel
import app.core.AppComponentCallbacks
import app.core.GiftMessageConsumer
import club.dratenia.mgvoice.m_room.gift.widget.large.GiftWareHouse
import app.core.GiftWarehouseInit
import app.core.ReleaseSlotConsumer
import app.gift4.GiftEffectConfig
import app.chat.view.cancelActiveJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.user.login.LoginUserConsumer
import app.user.login.UserInfoRefreshConsumer
import app.volume.BackgroundMusicManager
import qsbk.app.voice.audio.scan.AudioBean
import family.recall.RecallOverlayManager
import app.room.BlackListSyncCoroutine
import app.room.RoomStaticHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import settings.SizeSettings
import androidx.startup.Initializer
import app.room.stat.RoomStatReporter
import storage.KeyValueStore

/**
 * 房间模块初始化器。
 */
class RoomInitializer : Initializer<Any> {

    /**
     * androidx.startup runs CoreInitializer before this initializer, so the core singletons used
     * below already exist.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(CoreInitializer::class.java)
    }

    override fun initialize(context: Context): Any {

        // 注册悬浮窗生命周期回调
        val floatingWindowManager: FloatingWindowManager =
            FloatingWindowManager.getInstance()
        // Both managers get callbacks only for activity events that happen after they are
        // registered here, so earlier events never reach them.
        AppContextHolder.application.registerActivityLifecycleCallbacks(floatingWindowManager)
        // 注册后台召回浮窗生命周期回调
        val recallOverlayManager: RecallOverlayManager = RecallOverlayManager.getInstance()
        AppContextHolder.application.registerActivityLifecycleCallbacks(recallOverlayManager)

        // 恢复已保存的背景音乐列表
        val musicManager: BackgroundMusicManager = BackgroundMusicManager
        // When the key is missing, the default is a blank string, which the check below skips, so
        // nothing is restored.
        val json: String? = KeyValueStore.getInstance("").getString("key_save_bg_music_list", "")
        if (!json.isNullOrBlank()) {
            // fromJsonList may yield null, so both of the loops below guard against it.
            val musicList: List<AudioBean>? = JsonUtils.fromJsonList(json, AudioBean::class.java)
            if (musicList != null) {
                val iterator = musicList.iterator()
                while (iterator.hasNext()) {
                    // Every restored entry has its status cleared before the isAvailable filter
                    // runs. For example, 3 saved entries with one unavailable add 2 tracks.
                    iterator.next().clearStatus()
                }
            }

            val availableList: MutableList<AudioBean> = ArrayList()
            if (musicList != null) {
                for (audioBean in musicList) {
                    if (audioBean.isAvailable) {
                        availableList.add(audioBean)
                    }
                }
            }
            // addMusicList is called only when at least one entry survived the filter.
            if (!availableList.isEmpty()) {
                musicManager.addMusicList(availableList)
            }
        }

        SizeSettings.defaultSize = 30.0f

        // 房间统计：清理 SP KEY
        RoomStatReporter.clearSpKeys(KeyValueStore.getInstance("_room_"))

        // 加载 room / im 通道
        resolveChannel("room").loadCategories()
        resolveChannel("im").loadCategories()
        // 注册表情管理实例
        synchronized(ExpressionManager::class.java) {
            val instances = ServiceRegistry.instances
            // Check-then-insert under the class lock registers ExpressionManager at most once, and
            // an entry already present is kept.
            if (!instances.containsKey(ExpressionManager::class.java)) {
                instances[ExpressionManager::class.java] = ExpressionManager
            }
        }

        // LoginUserConsumer is delivered on the Android main-thread scheduler, while the overload
        // below passes no scheduler.
        EventBus.instance
            .observe(null, "tag_login_event_login_local", LoginUserConsumer(), AndroidSchedulers.mainThread())

        EventBus.instance.observe("tag_login_event_login", UserInfoRefreshConsumer())

        // 礼物队列观察应用生命周期
        ProcessLifecycleOwner.get().lifecycle.addObserver(GiftWareHouse)
        AppContextHolder.application.registerComponentCallbacks(AppComponentCallbacks())

        val mediumAnimConsumer = GiftMessageConsumer()
        EventBus.instance.observe("tag_gift_load_medium_anim_end", mediumAnimConsumer)
        // Each gift consumer is also added to GiftWareHouse.disposables right after it is
        // subscribed.
        GiftWareHouse.disposables.add(mediumAnimConsumer)
        val largeAnimConsumer = ReleaseSlotConsumer()
        EventBus.instance.observe("tag_gift_load_large_anim_end", largeAnimConsumer)
        GiftWareHouse.disposables.add(largeAnimConsumer)
        val leaveRoomConsumer = GiftWarehouseInit()
        EventBus.instance.observe("tag_gift_leave_room", leaveRoomConsumer)
        GiftWareHouse.disposables.add(leaveRoomConsumer)
        // The three values come from the "__user__" store. A missing flag reads as false.
        GiftEffectConfig.giftEffect = KeyValueStore.getInstance("__user__").getBoolean("key_room_gift_effect", false)
        // A missing hide_until_ms reads as 0.
        GiftEffectConfig.hideUntilMs = KeyValueStore.getInstance("__user__").getLong(0L, "hide_until_ms")
        LogSink.vehicleEffect = KeyValueStore.getInstance("__user__").getBoolean("key_room_vehicle_effect", false)

        // Cancel old scope
        RoomStaticHolder.scope?.let { oldScope ->
            oldScope.cancelActiveJob()
        }

        // Start new job on the IO dispatcher
        RoomStaticHolder.scope = GlobalScope.launch(Dispatchers.IO, block = BlackListSyncCoroutine())
        // Unit is returned because all of the work is done through side effects on shared objects.
        return Unit
    }
}
