/*
 * Singleton gift configuration for the "room" scene. Unlike the im and ovo configs, it joins the
 * process lifecycle only when subscribeEvents runs, and then lets the base class subscribe. Its
 * foreground hook only writes a debug log, and its background hook is empty.
 */
package club.dratenia.mgvoice.gift.configv2;

import androidx.lifecycle.ProcessLifecycleOwner;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;

import base.AppConfig;

import logging.Logger;

import utils.AppUtils;

public final class RoomGiftConfigUtilsV2 extends CommonAbsGiftConfigV2 {
    public static final RoomGiftConfigUtilsV2 INSTANCE = new RoomGiftConfigUtilsV2();

    private RoomGiftConfigUtilsV2() {
    }

    /**
     * Registers this instance before delegating, so the lifecycle observer is in place before the
     * base class's subscriptions run.
     */
    @Override
    public final void subscribeEvents() {
        // observe app foreground/background
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        super.subscribeEvents();
    }

    @Override
    public final String getScene() {
        return "room";
    }

    @Override
    public final void onAppForeground() {
        // Logs only in debug builds with a logged-in user; in every other case this hook does
        // nothing.
        if (AppConfig.isDebug && UserCenterManager.isLogin()) {
            Logger.log(AppUtils.tag(this, "onAppForeground"),
                    "App处于前台了，请求礼物配置/资源reqGiftConfigV2()", "gift.config");
        }
    }

    @Override
    public final void onAppBackground() {
    }
}
