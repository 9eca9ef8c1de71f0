/*
 * Sets up Fresco once at startup and builds image-request configurations for callers. initialize
 * assembles a disk cache, an OkHttp client with its own DNS resolver, a logging request listener,
 * memory-cache suppliers and a bitmap pool into an ImagePipelineConfig. It keeps that config in
 * pipelineConfig and hands it to Fresco. downloadToFile relies on initialize having run first,
 * because it reads the lateinit field and the main file cache of the ImagePipelineFactory that
 * Fresco.initialize sets up. The companion's factory methods return ImageConfig.Builder instances
 * with the visual options reset; they differ in the image source (a resource id or a URL) and in
 * whether a view is attached.
 */
package app.binding2

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import app.imageload.ImageConfig
import club.dratenia.mgvoice.AppApplication
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.facebook.drawee.backends.pipeline.DraweeConfig
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.common.logging.FLog
import com.facebook.imagepipeline.cache.DefaultBitmapMemoryCacheParamsSupplier
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory
import com.facebook.imagepipeline.cache.DefaultEncodedMemoryCacheParamsSupplier
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.facebook.common.internal.Suppliers
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry
import imagepipeline.FileDownloadConsumer
import com.facebook.imagepipeline.listener.RequestListener
import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher
import com.facebook.imagepipeline.listener.RequestLoggingListener
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.HashSet
import java.util.concurrent.TimeUnit
import kotlin.math.min
import com.facebook.cache.disk.DiskCacheConfig
import net.zalrorix.DnsResolver

import com.facebook.imagepipeline.memory.PoolFactory
import com.facebook.imagepipeline.memory.PoolParams
import okhttp3.OkHttpClient

/**
 * ImagePipeline的初始化
 */
class ImagePipelineInitializer {

    companion object {
        /**
         * Single shared instance, so the pipelineConfig that initialize sets on it can be read by
         * every caller that uses this field.
         */
        @JvmField val instance = ImagePipelineInitializer()

        @JvmStatic
        fun createViewRequest(resId: Int, view: View): ImageConfig.Builder {
            // Every option is reset explicitly so the builder starts from a known plain state: no
            // placeholder, failure image, rounding, border, fade, progressive loading, grayscale
            // or bitmap callback.
            return ImageConfig.Builder().apply {
                placeholderResId = 0; radiusPx = 0; failureResId = 0; fadeEnabled = false
                borderWidth = 0; borderColor = Color.TRANSPARENT; circular = false
                progressive = false; grayscale = false; bitmapCallback = null; this.resId = resId
                // The application context is stored rather than the view's own context, so this
                // field does not keep the view's context alive; the view itself is still attached
                // on the next line.
                context = view.context.applicationContext
                this.view = view
            }
        }

        @JvmStatic
        fun createUrlRequest(context: Context, url: String): ImageConfig.Builder {
            return ImageConfig.Builder().apply {
                // resId is set to -1 rather than a real id, while the view-based builder stores
                // the caller's id instead.
                placeholderResId = 0; radiusPx = 0; resId = -1
                failureResId = 0; fadeEnabled = false; borderWidth = 0; borderColor = Color.TRANSPARENT
                circular = false; progressive = false; grayscale = false; bitmapCallback = null
                this.context = context.applicationContext; this.url = url
            }
        }

        @JvmStatic
        fun createViewUrlRequest(view: View, url: String): ImageConfig.Builder {
            // Reuses the URL builder with the view's context, then attaches the view, so the
            // result is createUrlRequest plus a target view.
            return createUrlRequest(view.context, url).apply { this.view = view }
        }

    }

    lateinit var pipelineConfig: ImagePipelineConfig

    fun initialize(application: AppApplication) {
        // Initialize Fresco
        val draweeBuilder = DraweeConfig.newBuilder()

        // The debug overlay stays off.
        draweeBuilder.setDebugOverlayEnabledSupplier(Suppliers.BOOLEAN_FALSE)

        val draweeConfig = draweeBuilder.build();

        val networkTimeout = TimeUnit.MINUTES.toMillis(5)

        // The disk cache is kept under the application's external cache directory.
        val diskBuilder = DiskCacheConfig.newBuilder(application)
        diskBuilder.setBaseDirectoryPath(application.externalCacheDir)
        // Limits work out to 104,857,600 bytes (100 MB) normally, 62,914,560 bytes (60 percent)
        // when disk space is low, and 20,971,520 bytes (20 percent) when it is very low.
        diskBuilder.setMaxCacheSize(100 * (1024 * 1024).toLong())
        diskBuilder.setMaxCacheSizeOnLowDiskSpace(100 * (1024 * 1024).toLong() * 6 / 10)
        diskBuilder.setMaxCacheSizeOnVeryLowDiskSpace(100 * (1024 * 1024).toLong() * 2 / 10)
        // With the no-op registry, no disk-trim registrations are made, so only the size limits
        // above bound the cache.
        diskBuilder.setDiskTrimmableRegistry(com.facebook.common.disk.NoOpDiskTrimmableRegistry.getInstance())
        val diskCacheConfig = diskBuilder.build()

        // This is the only listener in the set that is passed to the pipeline below.
        val defaultListener = RequestLoggingListener()

        val clientBuilder = OkHttpClient.Builder()
        // Every image download goes through this OkHttp client, and its DNS lookups use
        // DnsResolver instead of the client's default.
        val dns = DnsResolver()
        clientBuilder.dns(dns)

        val client = clientBuilder.build()

        val set = HashSet<RequestListener>(1)
        set.add(defaultListener)

        // The bitmap memory-cache supplier sizes the cache from this ActivityManager.
        val activityManager = application.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        val builder = ImagePipelineConfig.newBuilder(application)
        builder.setBitmapsConfig(Bitmap.Config.ARGB_8888)
        builder.setNetworkFetcher(OkHttpNetworkFetcher(client))
        builder.setBitmapMemoryCacheParamsSupplier(DefaultBitmapMemoryCacheParamsSupplier(activityManager))
        builder.setEncodedMemoryCacheParamsSupplier(DefaultEncodedMemoryCacheParamsSupplier())
        // On API 23 and below the bitmap pool gets explicit limits; newer versions use the default
        // pool config. Worked numbers: a 128 MB max heap gives 32 MB, 256 MB gives exactly 64 MB,
        // and 512 MB gives 128 MB, which is capped to 64 MB. maxMemory is clamped to Int.MAX_VALUE
        // before toInt so the conversion cannot wrap. The soft cap is 0 and no bucket sizes are
        // given.
        builder.setPoolFactory(if (Build.VERSION.SDK_INT <= 23) {
            // Bitmap pool capped at a quarter of the heap, at most 64 MB
            val poolParams = PoolParams(0, min(min(Runtime.getRuntime().maxMemory(), 2147483647L).toInt() / 4, 67108864), android.util.SparseIntArray(0))
            val poolConfigBuilder = com.facebook.imagepipeline.memory.PoolConfig.newBuilder()
            poolConfigBuilder.setBitmapPoolParams(poolParams)
            PoolFactory(poolConfigBuilder.build())
        } else {
            PoolFactory(com.facebook.imagepipeline.memory.PoolConfig.newBuilder().build())
        })
        builder.setMainDiskCacheConfig(diskCacheConfig)
        builder.setRequestListeners(set)
        // Combined with DownsampleMode.ALWAYS on the next line, a request's resize options can be
        // applied to network images by decoding at a reduced sample size.
        builder.setResizeAndRotateEnabledForNetwork(true)
        builder.setDownsampleMode(com.facebook.imagepipeline.core.DownsampleMode.ALWAYS)
        // Memory is trimmed by the application's onLowMemory/onTrimMemory, not through a registry.
        builder.setMemoryTrimmableRegistry(NoOpMemoryTrimmableRegistry.getInstance())

        val config = builder.build()
        // The config is kept in this field so other code can reach the same object that Fresco is
        // initialized with.
        pipelineConfig = config

        Fresco.initialize(application, config, draweeConfig)
        // From here on, Fresco's FLog output is limited to ERROR level and above.
        FLog.setMinimumLoggingLevel(FLog.ERROR)
    }

    /**
     * 将图片保存到本地文件
     */
    fun downloadToFile(file: File, imageUrl: String) {
        // Reading the lateinit field throws UninitializedPropertyAccessException if initialize has
        // not run, so the method stops before it touches the pipeline.
        pipelineConfig
        var uri: Uri? = null
        try {
            uri = Uri.parse(imageUrl)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        var request : com.facebook.imagepipeline.request.ImageRequest? = null
        // The request only carries the URL, so the encoded cache key built from it matches the
        // entry that a later pipeline request for the same URL would look up in the main disk
        // cache.
        if (uri != null) {
            request = ImageRequestBuilder.newBuilderWithSource(uri)
                .build()
        }
        // 获取ImageCacheKey
        val cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request!!, null)

        // 获取ImagePipelineFactory
        val factory = ImagePipelineFactory.getInstance()


        // 写入本地缓存
        val fileCache = factory
            .diskCachesStoreSupplier.get().mainFileCache
        // FileDownloadConsumer is passed as the writer callback that fills the new cache entry. An
        // IOException from that write is only printed, so the caller gets no failure signal.
        try {
            fileCache.insert(cacheKey,
                FileDownloadConsumer(file)
            )
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }
}
