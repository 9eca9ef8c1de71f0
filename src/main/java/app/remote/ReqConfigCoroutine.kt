/*
 * Fetches the global config and copies its fields into process-wide holders and key-value stores.
 * Any throw while the request runs inside withHttpResultContext ends the call with nothing
 * changed. Applying the fields runs in a second try that swallows every error, so fields set
 * before a failing step stay set and later ones are skipped.
 */
package app.remote

import app.anim.PreloadAllRunnable
import app.chat.helper.TagBadgeBase
import app.common.withHttpResultContext
import app.common.fragment.BuildType
import com.blankj.utilcode.util.ThreadUtils
import app.oom.OomCrashReporter
import storage.KeyValueStore
import app.util3.ServerClock
import club.dratenia.mgvoice.core.firstrecharge.FirstRechargeData
import club.dratenia.mgvoice.core.model.AppContentHolder
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_message.ui.message.InRoomUserRefresher
import device.DeviceInfo

suspend fun reqConfig() {
    val result = try {
        withHttpResultContext {
            // The service is read under a lock on ApiHolder; getGlobalConfig is called after the
            // lock is released.
            synchronized(ApiHolder) { ApiHolder.service }.getGlobalConfig()
        }
    } catch (e: Throwable) {
        return
    }
    try {
        // An unsuccessful result or null data leaves all settings as they were.
        if (!result.successFul) return
        val data = result.data ?: return

        ExperimentConfigApplier.INTERVAL_MS = data.getOvoOnlineReportInterval()
        data.isHitReview
        DeviceInfo.medalRankSwitch = data.medalRankSwitch
        DeviceInfo.comboSoundSwitch = data.comboSoundSwitch
        val youmeRegionId = data.youmeRegionId
        if (youmeRegionId != null) {
            KeyValueStore.getInstance("").put("key_youme_region_init", youmeRegionId)
        }
        val serverTsMillis = data.serverTsMillis
        // Only a positive timestamp updates ServerClock; zero or negative values are ignored.
        if (serverTsMillis > 0) {
            ServerClock.HOLDER.getInstance().updateServerTime(serverTsMillis)
        }
        KeyValueStore.getInstance("_experiment_config_")
            .putString("key_user_group", data.group)
        ExperimentConfigApplier.buildStatEventParams()

        val domain = data.domain
        if (!domain.isNullOrEmpty()) {
            // BuildType 1 or 2 stores the domain under key_test_environment; any other value
            // stores it under key_online_host. A null or empty domain writes nothing.
            when (BuildType.getBuildType()) {
                1, 2 -> KeyValueStore.getInstance("")
                    .putString("key_test_environment", domain)
                else -> KeyValueStore.getInstance("")
                    .putString("key_online_host", domain)
            }
        }

        val cp_week = data.cp_week
        if (cp_week != null) {
            KeyValueStore.getInstance("").putString("key_cp_week_url", cp_week)
        }

        val clientResourceList = data.client_resource_list
        if (!clientResourceList.isNullOrEmpty()) {
            // Preloading runs on the IO pool, so this call does not wait for it; toHashSet drops
            // duplicate entries.
            ThreadUtils.getIoPool().execute(PreloadAllRunnable(clientResourceList.toHashSet()))
        }

        ExperimentConfigApplier.applyExperimentConfig(data.experimentsInfo)

        val fb_extra = data.fb_extra
        val gg_extra = data.gg_extra
        // A null list stores an empty string; ["a", "b"] stores "a,b".
        val fb = fb_extra?.joinToString(",") ?: ""
        val gg = gg_extra?.joinToString(",") ?: ""
        KeyValueStore.getInstance("_experiment_config_")
            .putString("key_fb_extra", fb)
        KeyValueStore.getInstance("_experiment_config_")
            .putString("key_gg_extra", gg)

        // A missing duration falls back to 10.
        InRoomUserRefresher.refreshIntervalSeconds = data.inRoomFlushDuration ?: 10

        // A missing flag defaults to true, and the reporter is invoked with the value just stored.
        TagBadgeBase.oomCrashUploadEnabled = data.isOomCrashUpload ?: true
        OomCrashReporter().invoke(TagBadgeBase.oomCrashUploadEnabled)

        AppContentHolder.signContent = data.signup_slogan
        AppContentHolder.oneGiftBanner = data.anniversaryGiftBanner

        AppContentHolder.filter_voiceroom_msg_types = data.filter_voiceroom_msg_types
        AppContentHolder.bioAuth = data.needBioAuth()

        data.firstRechargeExpiredDuration?.let {
            // The value is multiplied by 1000, so 30 becomes 30000; a null value keeps the current
            // default.
            FirstRechargeData.DEFAULT_COUNT_DOWN = it.toLong() * 1000
        }

        // A null group is reported as "unknown".
        SalamStatManager.getInstance().statUserEvent("torririx_testGroup", data.group ?: "unknown")
    } catch (e: Throwable) {
        // ignore
    }
}
