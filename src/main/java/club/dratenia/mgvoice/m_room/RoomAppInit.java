/*
 * Installs the room module's process-wide hooks at app start. Two activity-lifecycle trackers are
 * registered, the saved background music list is restored, and room stat keys are cleared. Gift
 * categories are preloaded for three channels and the expression config is restored and
 * registered. Event-bus consumers are then attached for login and gift-animation events. The three
 * gift consumers are added to the gift warehouse's CompositeDisposable, so disposing that
 * container ends all three subscriptions at once.
 */
package club.dratenia.mgvoice.m_room;

import android.app.Application;
import android.os.SystemClock;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.common.context.AppContextHolder;
import app.common.context.JsonUtils;

import app.volume.BackgroundMusicManager;

import club.dratenia.mgvoice.common.appinit.BaseSimpleAppInit;
import club.dratenia.mgvoice.m_room.gift.widget.large.GiftWareHouse;
import club.dratenia.mgvoice.m_room.room.expression.config.ExpressionConfigModel;
import app.floating.FloatingWindowManager;

import storage.KeyValueStore;

import io.reactivex.disposables.CompositeDisposable;

import app.expression.ExpressionManager;

import app.gift4.GiftEffectConfig;

import app.core.AppComponentCallbacks;
import app.core.ReleaseSlotConsumer;
import app.core.GiftWarehouseInit;
import app.core.GiftMessageConsumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt;

import app.user.login.LoginUserConsumer;
import app.user.login.UserInfoRefreshConsumer;

import app.gift2.ChannelGiftConfigKt;

import eventbus.EventBus;
import qsbk.app.voice.audio.scan.AudioBean;

import app.common.ServiceRegistry;

import app.room.stat.RoomStatReporter;

import family.recall.RecallOverlayManager;

import club.dratenia.mgvoice.m_room.arouter.provider.RoomProviderImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class RoomAppInit extends BaseSimpleAppInit {
    @Override
    public final void initModule(Application application, boolean isMainProcess) {
        FloatingWindowManager floatingViewManager = FloatingWindowManager.getInstance();
        // Both trackers are registered through the application held by AppContextHolder rather
        // than the application parameter, so that holder must already be filled when initModule
        // runs.
        AppContextHolder.INSTANCE.requireApplication().registerActivityLifecycleCallbacks(floatingViewManager);
        RecallOverlayManager activityTracker = RecallOverlayManager.getInstance();
        AppContextHolder.INSTANCE.requireApplication().registerActivityLifecycleCallbacks(activityTracker);
        // Restore the saved background music list, keeping only the tracks that are still available
        BackgroundMusicManager bgMusicPlaylist = BackgroundMusicManager.INSTANCE;
        String musicJson = KeyValueStore.getInstance("").getString("key_save_bg_music_list");
        // A missing or blank value skips the whole restore, leaving the playlist as it was.
        if (musicJson != null && !StringsKt.isBlank(musicJson)) {
            Iterable<AudioBean> savedMusic = JsonUtils.fromJsonList(musicJson, AudioBean.class);
            if (savedMusic != null) {
                for (AudioBean audioBean : savedMusic) {
                    // Status is cleared on every parsed track before the availability filter runs.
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
            // If no saved track is still available, addMusicList is not called at all.
            if (!availableMusic.isEmpty()) {
                bgMusicPlaylist.addMusicList(availableMusic);
            }
        }
        // Runs on every start, so stat keys kept in the "_room_" store do not survive a restart.
        RoomStatReporter.INSTANCE.clearSpKeys(KeyValueStore.getInstance("_room_"));
        // Each of the three channel keys loads its own categories; the calls do not depend on each
        // other.
        ChannelGiftConfigKt.resolveChannel("room").loadCategories();
        ChannelGiftConfigKt.resolveChannel("im").loadCategories();
        ChannelGiftConfigKt.resolveChannel("ovo").loadCategories();
        ExpressionManager expressionConfigManager = ExpressionManager.INSTANCE;
        // Setting the config and the check-then-put on the shared registry run as one step with
        // respect to any other code locking ExpressionManager.class.
        synchronized (ExpressionManager.class) {
            SystemClock.uptimeMillis();
            String configJson = KeyValueStore.getInstance("").getString("key_sp_expression_config_v2", "");
            // A missing or whitespace-only value stores a null config instead of an empty model;
            // for example, a saved "  " is blank and yields null.
            expressionConfigManager.setConfig((configJson == null || StringsKt.isBlank(configJson))
                    ? null
                    : JsonUtils.getGson().fromJson(configJson, ExpressionConfigModel.class));
            SystemClock.uptimeMillis();
            HashMap instances = ServiceRegistry.services;
            // Registration happens only if the key is absent, so an instance already in the
            // registry is kept.
            if (!instances.containsKey(ExpressionManager.class)) {
                instances.put(ExpressionManager.class, expressionConfigManager);
            }
        }
        EventBus rxBus = EventBus.INSTANCE;
        // The local login event is handled on the Android main thread. The plain login event below
        // gets no scheduler here.
        rxBus.observe(null, "tag_login_event_login_local", new LoginUserConsumer(), AndroidSchedulers.mainThread());
        rxBus.observe("tag_login_event_login", new UserInfoRefreshConsumer());
        GiftWareHouse giftWareHouse = GiftWareHouse.INSTANCE;
        // The warehouse observes the process lifecycle, not any single activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(giftWareHouse);
        AppContextHolder.INSTANCE.requireApplication().registerComponentCallbacks(new AppComponentCallbacks());
        GiftMessageConsumer mediumAnimEndConsumer = new GiftMessageConsumer();
        rxBus.observe("tag_gift_load_medium_anim_end", mediumAnimEndConsumer);
        CompositeDisposable lock = giftWareHouse.getDisposables();
        // Each consumer is added to the warehouse's container right after it starts observing.
        lock.add(mediumAnimEndConsumer);
        ReleaseSlotConsumer largeAnimEndConsumer = new ReleaseSlotConsumer();
        rxBus.observe("tag_gift_load_large_anim_end", largeAnimEndConsumer);
        lock.add(largeAnimEndConsumer);
        GiftWarehouseInit leaveRoomConsumer = new GiftWarehouseInit();
        rxBus.observe("tag_gift_leave_room", leaveRoomConsumer);
        lock.add(leaveRoomConsumer);
        // With no stored value the store returns false, so gift effects start disabled.
        GiftEffectConfig.INSTANCE.setLowPriceEffectEnabled(KeyValueStore.getInstance("__user__").getBoolean("key_room_gift_effect", false));
        // Starts the blacklist sync job (RoomStaticHolder.scope).
        new RoomProviderImpl().dismissRoomDialogs();
    }
}
