/*
 * Runs when the game cache clear dialog is confirmed. It deletes the game cache folder under the
 * app's external cache directory, shows a zero size on the settings row, posts a toast and
 * recalculates the cache details. A click stat event is logged in every case.
 */
package app.setting.actions;

import club.dratenia.lib_ui.widget.SettingItem;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.m_userhome.databinding.ActivitySettingBinding;
import club.dratenia.mgvoice.m_userhome.setting.SettingActivity;

import java.io.File;
import java.util.HashMap;

import app.image.EventBus;

import app.util3.FormatToastRunnable;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class ClearGameCacheDialogCallback extends ConfirmDialog.ButtonListener {
    public final SettingActivity activity;

    public ClearGameCacheDialogCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override public final boolean onConfirm(ConfirmDialog dialog) {
        SettingActivity settingActivity = this.activity;
        File cacheDir = settingActivity.getExternalCacheDir();
        // getExternalCacheDir can return null when shared storage is unavailable; then the
        // deletion, the toast and the size reset are skipped, but the stat event below still
        // fires.
        if (cacheDir != null) {
            File originFileDir = new File(cacheDir, "bai_shun");
            if (originFileDir.exists() && originFileDir.isDirectory()) {
                SettingActivity.Companion.deleteRecursively(originFileDir);
                ActivitySettingBinding binding = settingActivity.getBinding();
                if (binding != null) {
                    SettingItem settingItem = binding.settingItemCleanGame;
                    if (settingItem != null) {
                        // The row shows zero right after deletion without measuring the folder
                        // again.
                        settingItem.setDetailsText("0.0k");
                    }
                }
                String msg = settingActivity.getResources().getString(R.string.app_cache_is_clear);
                // The message has no format placeholders, so an empty argument array is passed.
                Object[] args2 = new Object[0];
                EventBus.post(new FormatToastRunnable(msg, args2));
                settingActivity.resetCleanDetails();
            }
        }
        // The stat event carries a single event_name parameter that names this settings page
        // action.
        HashMap statParam = MapsKt.hashMapOf(new Pair("event_name", "设置页_清除游戏缓存"));
        SalamStatManager.getInstance().statEvent("torririx_clickEvent", statParam);
        return false;
    }
}
