package club.dratenia.mgvoice.m_room;

import android.app.Application;
import android.os.SystemClock;

import androidx.lifecycle.ProcessLifecycleOwner;

import animconfig.AnimConfig;

import appbase.AppGlobals;
import app.common.context.JsonUtils;

import bgmusic.BgMusicPlaylist;

import club.dratenia.mgvoice.common.appinit.BaseSimpleAppInit;
import club.dratenia.mgvoice.m_room.gift.widget.large.GiftWareHouse;
import club.dratenia.mgvoice.m_room.room.expression.config.ExpressionConfigModel;
import club.dratenia.mgvoice.m_room.room.minimize.floatingview.FloatingViewManager;

import com.blankj.utilcode.util.SPUtils;

import disposables.DisposableGroup;

import expressionconfig.ExpressionConfigManager;

import gifteffect.GiftEffectSettings;

import giftevent.GiftComponentCallbacks;
import giftevent.LargeAnimEndConsumer;
import giftevent.LeaveRoomConsumer;
import giftevent.MediumAnimEndConsumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt;

import loginevent.LocalLoginConsumer;
import loginevent.LoginConsumer;

import modules.ModuleLoader;

import qsbk.app.chat.common.rx.rxbus.RxBus;
import qsbk.app.voice.audio.scan.AudioBean;

import roomcore.ServiceRegistry;

import roomprefs.RoomPrefs;

import roomtracker.RoomActivityTracker;

import roomwarmup.RoomWarmUp;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class RoomAppInit extends BaseSimpleAppInit {
    /**
     * Lifecycle callbacks are registered first so the floating view manager and tracker see every
     * activity created after this point.
     */
    @Override
    public final void initModule(Application application, boolean isMainProcess) {
        FloatingViewManager floatingViewManager = FloatingViewManager.getInstance();
        AppGlobals.application.registerActivityLifecycleCallbacks(floatingViewManager);
        RoomActivityTracker activityTracker = RoomActivityTracker.getInstance();
        AppGlobals.application.registerActivityLifecycleCallbacks(activityTracker);
        // Restore the saved background music list, keeping only the tracks that are still available
        BgMusicPlaylist bgMusicPlaylist = BgMusicPlaylist.INSTANCE;
        // A missing key yields an empty string, which the blank check skips, leaving the playlist
        // untouched.
        String musicJson = SPUtils.getInstance().getString("key_save_bg_music_list");
        if (musicJson != null && !StringsKt.isBlank(musicJson)) {
            Iterable<AudioBean> savedMusic = JsonUtils.fromJsonList(musicJson, AudioBean.class);
            if (savedMusic != null) {
                // Status is cleared on every restored track before the availability filter below
                // reads them.
                for (AudioBean audioBean : savedMusic) {
                    audioBean.clearStatus();
                }
            }
            List<AudioBean> availableMusic = new ArrayList<>();
            if (savedMusic != null) {
                for (AudioBean audioBean : savedMusic) {
                    if (audioBean.isAvailable()) {
                        availableMusic.add(audioBean);
                    }
                }
            }
            // If no saved track is still available, the current playlist is kept rather than
            // emptied.
            if (!availableMusic.isEmpty()) {
                bgMusicPlaylist.setPlaylist(availableMusic);
            }
        }
        AnimConfig.debug = AppGlobals.debug;
        AnimConfig.duration = 1000;
        AnimConfig.fps = 30.0f;
        // Room preferences use their own "_room_" file, separate from the default file read above.
        RoomPrefs.INSTANCE.init(SPUtils.getInstance("_room_"));
        ModuleLoader.of("room").load();
        ModuleLoader.of("im").load();
        ModuleLoader.of("ovo").load();
        ExpressionConfigManager expressionConfigManager = ExpressionConfigManager.INSTANCE;
        // Loading the config and registering the manager under the class lock keeps them from
        // interleaving with other code that locks ExpressionConfigManager.class.
        synchronized (ExpressionConfigManager.class) {
            SystemClock.uptimeMillis();
            // A missing or blank stored config leaves ExpressionConfigManager.config null rather
            // than an empty model.
            String configJson = SPUtils.getInstance().getString("key_sp_expression_config", "");
            ExpressionConfigManager.config = (configJson == null || StringsKt.isBlank(configJson))
                    ? null
                    : JsonUtils.getGson().fromJson(configJson, ExpressionConfigModel.class);
            SystemClock.uptimeMillis();
            HashMap instances = ServiceRegistry.instances;
            // An instance already in the registry is kept; this never replaces it.
            if (!instances.containsKey(ExpressionConfigManager.class)) {
                instances.put(ExpressionConfigManager.class, expressionConfigManager);
            }
        }
        RxBus rxBus = RxBus.INSTANCE;
        // Local login events are delivered on the main thread; the plain login subscription below
        // passes no scheduler.
        rxBus.subscribeWithScheduler(null, "tag_login_event_login_local", new LocalLoginConsumer(), AndroidSchedulers.mainThread());
        rxBus.subscribe("tag_login_event_login", new LoginConsumer());
        GiftWareHouse giftWareHouse = GiftWareHouse.instance;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(giftWareHouse);
        AppGlobals.application.registerComponentCallbacks(new GiftComponentCallbacks());
        MediumAnimEndConsumer mediumAnimEndConsumer = new MediumAnimEndConsumer();
        rxBus.subscribe("tag_gift_load_medium_anim_end", mediumAnimEndConsumer);
        // Each gift consumer is also added to GiftWareHouse.lock right after subscribing, so all
        // three sit in one DisposableGroup.
        DisposableGroup lock = GiftWareHouse.lock;
        lock.add(mediumAnimEndConsumer);
        LargeAnimEndConsumer largeAnimEndConsumer = new LargeAnimEndConsumer();
        rxBus.subscribe("tag_gift_load_large_anim_end", largeAnimEndConsumer);
        lock.add(largeAnimEndConsumer);
        LeaveRoomConsumer leaveRoomConsumer = new LeaveRoomConsumer();
        rxBus.subscribe("tag_gift_leave_room", leaveRoomConsumer);
        lock.add(leaveRoomConsumer);
        // With no stored value SPUtils returns false, so gift effects start disabled.
        GiftEffectSettings.enabled = SPUtils.getInstance("__user__").getBoolean("key_room_gift_effect");
        RoomWarmUp.INSTANCE.start();
    }
}
