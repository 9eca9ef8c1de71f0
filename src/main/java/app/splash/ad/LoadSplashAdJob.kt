/*
 * Decides what the splash screen shows after the config request returns. load fetches the cover
 * list and picks one ad with selectAdByWeight. It then shows that ad's image and records the time
 * it was shown. It also starts a SplashCountdownJob, which shares its seconds counter with the
 * skip label, and gives that job to AdClickListener. The countdown's end, the skip label and a
 * failed pick all go through the same SplashWindowPostInvoker. The show time it records is what
 * the interval check in selectAdByWeight reads on later launches.
 */
package app.splash.ad

import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.splash.SplashActivity
import club.dratenia.mgvoice.splash.ad.SplashAd
import club.dratenia.mgvoice.splash.ad.SplashAdModel
import app.myroom.ActionClickListener
import app.bridge.TaskListener
import app.common.CallbackRunnable
import app.common.context.AppContextHolder
import app.common.resource.ResourceHelper
import app.common.withHttpContext
import com.liulishuo.okdownload.DownloadTask
import app.image.EventBus
import app.binding2.ImagePipelineInitializer
import app.stat.ActivityShowStat
import com.blankj.utilcode.util.EncryptUtils
import storage.KeyValueStore
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import java.io.File
import java.util.Random

/**
 * 加载开屏广告
 */
class LoadSplashAdJob(
    private val activity: SplashActivity
) {
    suspend fun load() {
        val splashAd = withHttpContext {
            SplashConfigFetcher().fetch()
        } as SplashAd?
        val adList = splashAd?.covers

        // A missing config or cover list waits one second before the fallback runs. An empty list
        // skips this branch, gets null from selectAdByWeight and runs windowPostInvoker right
        // away.
        if (adList == null) {
            delay(1000L)
            activity.window.decorView.post(CallbackRunnable(activity, 2))
            return
        }

        val windowPostInvoker = SplashWindowPostInvoker(activity)
        val selectedAd = selectAdByWeight(adList)

        if (selectedAd == null) {
            windowPostInvoker.invoke()
            return
        }

        selectedAd.id
        val spec = ImagePipelineInitializer.createUrlRequest(activity, selectedAd.pic_url ?: "")

        val adView = LayoutInflater.from(activity)
            .inflate(R.layout.splash_ad_static_image, null)
        val imageView = adView.findViewById<BaseImageView>(R.id.iv_splash_ad_static)
        EventBus.post(Runnable { spec.view = imageView; spec.load() })
        // The key is the ad id and the value is in milliseconds, matching the interval check in
        // selectAdByWeight.
        KeyValueStore.getInstance("_room_").putLong(
            selectedAd.id.toString(),
            System.currentTimeMillis()
        )

        activity.binding?.let { binding ->
            binding.frameContainer.removeAllViews()
            binding.frameContainer.addView(adView)
        }

        val adTitle = if (selectedAd.title?.isNotEmpty() == true) selectedAd.title!! else ""
        ActivityShowStat.markActivityShown("splash", selectedAd.id.toString(), adTitle)

        // The counter is shared: this function reads it for the first label, and
        // SplashCountdownJob lowers it. With duration_time 5 the label first reads "5s".
        val timerRef = Ref.IntRef().apply { element = selectedAd.duration_time }
        // The job is launched before the click listener is built, since AdClickListener takes this
        // Job.
        val countdownJob = activity.lifecycleScope.launchWhenCreated {
            SplashCountdownJob(timerRef, activity, windowPostInvoker).start()
        }

        activity.binding?.let { binding ->
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = "${ResourceHelper.getString2(R.string.skip)}\t${timerRef.element}s"
            binding.titleText.setOnClickListener(ActionClickListener(windowPostInvoker, 1))
        }

        activity.binding?.frameContainer?.setOnClickListener(
            AdClickListener(countdownJob, activity, selectedAd)
        )

        activity.lifecycleScope.launchWhenCreated {
            ExploreLayoutReporter().reportExploreLayout()
        }
    }

    /**
     * Returns an ad that is live, past its repeat interval, has source_type 0 and whose image file
     * is already cached, or null if none qualifies. It picks by weight when the total weight is
     * not 0 and evenly otherwise.
     */
    private fun selectAdByWeight(adList: List<SplashAdModel>): SplashAdModel? {
        val currentTime = System.currentTimeMillis() / 1000
        var totalWeight = 0

        val candidates = mutableListOf<SplashAdModel>()
        val weightMap = mutableMapOf<Pair<Int, Int>, SplashAdModel>()

        for (adItem in adList) {
            // start_time and end_time are in seconds: start is inclusive and end is exclusive.
            val isInRange = adItem.start_time <= currentTime && adItem.end_time > currentTime
            if (!isInRange) continue

            val adId = adItem.id
            // interval_time is in seconds, so 3600 means the ad may show again only once more than
            // 3,600,000 ms have passed since its last showing.
            val intervalMillis = adItem.interval_time * 1000
            val lastShowTime = KeyValueStore.getInstance("_room_").getLong(0L, adId.toString())
            // A stored 0 means this ad id has no recorded showing.
            val isIntervalPassed = lastShowTime == 0L || System.currentTimeMillis() - lastShowTime > intervalMillis

            if (!isIntervalPassed || adItem.source_type != 0) continue

            // A null pic_url skips the ad. The cache file name is the MD5 hex of the URL, under
            // ad/image in external app storage when it is mounted, else in internal storage.
            val imageCacheKey = EncryptUtils.encryptMD5ToString(adItem.pic_url ?: continue)
            val cachedFile = (if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                File(AppContextHolder.context.getExternalFilesDir("ad"), "image")
            } else {
                File(AppContextHolder.context.filesDir,
                    "ad${File.separator}image")
            }).let { File(it, imageCacheKey) }

            if (cachedFile.exists() && cachedFile.length() != 0L) {
                // Each cached ad takes the half-open range [total, total + weight): weights 3 and
                // 5 give [0,3) and [3,8), total 8.
                weightMap[totalWeight to totalWeight + adItem.weight] = adItem
                totalWeight += adItem.weight
            } else {
                // 图片尚未缓存：先下载，本次不参与展示
                val cacheUri = Uri.fromFile(cachedFile)
                // An ad whose image is missing or empty gets a DownloadTask and is skipped this
                // time.
                DownloadTask.Builder(adItem.pic_url!!, cacheUri).setPriority(Int.MAX_VALUE).build().apply {
                    tag = adItem.pic_url
                    enqueue(TaskListener())
                }
                continue
            }
            candidates.add(adItem)
        }

        if (candidates.isEmpty()) return null
        // A single candidate is returned without checking its weight.
        if (candidates.size == 1) return candidates[0]

        // With total 8, a draw of 0–2 picks the first ad and 3–7 picks the second. A total of 0
        // falls through to the even pick.
        if (totalWeight != 0) {
            val randomWeight = if (totalWeight > 0) Random().nextInt(totalWeight) else totalWeight
            return weightMap.entries.firstOrNull { (range, _) ->
                range.first <= randomWeight && range.second > randomWeight
            }?.value
        }

        // Even pick among cached candidates when all their weights sum to 0.
        val randomIndex = Random().nextInt(candidates.size)
        return if (randomIndex in candidates.indices) candidates[randomIndex] else null
    }
}
