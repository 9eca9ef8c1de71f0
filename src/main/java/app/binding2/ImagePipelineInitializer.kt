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
import dj.b_2
import dj.c_2
import dj.f_2
import fk.l_2
import hk.q_2
import hk.t_2
import imagepipeline.DiskCacheStore
import imagepipeline.FileDownloadConsumer
import imagepipeline.ImageCacheStrategy
import imagepipeline.ImageListener
import imagepipeline.MemoryInfoProvider
import imagepipeline.NetworkFetcher
import imagepipeline.PipelineState
import imagepipeline.PoolSizes
import imagepipeline.RequestListenerRegistry
import com.facebook.imagepipeline.listener.RequestLoggingListener
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.HashSet
import java.util.concurrent.TimeUnit
import kotlin.math.min
import li.d_2
import net.zalrorix.DnsResolver

import ok.a0_2
import ok.b0_2
import okhttp3.OkHttpClient

/**
 * ImagePipeline的初始化
 */
class ImagePipelineInitializer {

    companion object {
        val instance = ImagePipelineInitializer()

        /**
         * Every option starts from zero or off, so nothing carries over from an earlier builder.
         * The application context is stored, not the view's own.
         */
        fun createViewRequest(resId: Int, view: View): ImageConfig.Builder {
            return ImageConfig.Builder().apply {
                widthPx(0).radiusDp(0).radiusPx(0).failureResId(0).fadeEnabled(false)
                    .borderWidth(0).borderColor(Color.TRANSPARENT).circular(false)
                    .progressive(false).grayscale(false).bitmapCallback(null).resId(resId)
                context(view.context.applicationContext)
                view(view)
            }
        }

        /**
         * Same zeroed defaults, but resId is -1 and the source is the URL.
         */
        fun createUrlRequest(context: Context, url: String): ImageConfig.Builder {
            return ImageConfig.Builder().widthPx(0).radiusDp(0).radiusPx(0).resId(-1)
                .failureResId(0).fadeEnabled(false).borderWidth(0).borderColor(Color.TRANSPARENT)
                .circular(false).progressive(false).grayscale(false).bitmapCallback(null)
                .context(context.applicationContext).url(url)
        }

        fun createViewUrlRequest(view: View, url: String): ImageConfig.Builder {
            return ImageConfig.Builder().widthPx(0).radiusDp(0).radiusPx(0).resId(-1)
                .failureResId(0).fadeEnabled(false).borderWidth(0).borderColor(Color.TRANSPARENT)
                .circular(false).progressive(false).grayscale(false).bitmapCallback(null)
                .context(view.context.applicationContext).url(url).view(view)
        }

    }

    lateinit var pipelineConfig: PipelineState

    fun initialize(application: AppApplication) {
        pipelineConfig = PipelineState()

        // Initialize Fresco
        val draweeBuilder = b_2.a_2()

        // Checked and created under the class lock, so concurrent callers end up sharing one
        // DiskCacheStore.
        val store = synchronized(DiskCacheStore::class.java) {
            if (DiskCacheStore.instance == null) {
                val applicationContext = application.applicationContext;
                DiskCacheStore.instance = DiskCacheStore(applicationContext)
            }
            DiskCacheStore.instance
        }

        draweeBuilder.a = store

        val draweeConfig = b_2(draweeBuilder);

        val requestListenerRegistry = RequestListenerRegistry.registry

        val networkTimeout = TimeUnit.MINUTES.toMillis(5)

        val diskBuilder = d_2.b_2(application)
        diskBuilder.a = pi.k_2(application.externalCacheDir)
        // Sizes are in bytes: 100 MB is 104,857,600.
        diskBuilder.b = 100 * (1024 * 1024).toLong()
        // Multiply before divide in Long keeps the exact value: 62,914,560 bytes (60%).
        diskBuilder.c = 100 * (1024 * 1024).toLong() * 6 / 10
        // 20,971,520 bytes (20%).
        diskBuilder.d = 100 * (1024 * 1024).toLong() * 2 / 10
        diskBuilder.f = mi.a_2.a()
        val diskCacheConfig = d_2(diskBuilder)

        val defaultListener =  ImageListener(application.applicationContext)

        val clientBuilder = OkHttpClient.Builder()
        val dns = DnsResolver()
        clientBuilder.dns(dns)

        val client = clientBuilder.build()

        val set = HashSet<ImageListener>(1)
        set.add(defaultListener)

        val activityManager = application.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        val builder = q_2.a_2(application)
        builder.a = Bitmap.Config.ARGB_8888
        builder.h = NetworkFetcher(client)
        builder.b = MemoryInfoProvider().also { it.activityManager = activityManager }
        builder.e = ImageCacheStrategy()
        builder.i = if (Build.VERSION.SDK_INT <= 23) {
            // Bitmap pool capped at a quarter of the heap, at most 64 MB
            val poolParams = b0_2(0, min(min(Runtime.getRuntime().maxMemory(), 2147483647L).toInt() / 4, 67108864), PoolSizes.bucketSizes, -1)
            val poolConfigBuilder = ok.z_2.a_2()
            poolConfigBuilder.a = poolParams
            a0_2(ok.z_2(poolConfigBuilder))
        } else {
            // Above API 23 the pool uses the builder's own defaults.
            a0_2(ok.z_2(ok.z_2.a_2()))
        }
        builder.f = diskCacheConfig
        builder.j = set
        builder.k = true
        builder.d = hk.m_2.ALWAYS
        // A fresh registry replaces the global one before the builder reads it back, so the
        // builder gets the one holding the logging listener. The registry read earlier is the
        // previous instance.
        val registry = RequestListenerRegistry.Registry()
        RequestListenerRegistry.registry = registry
        registry.add(RequestLoggingListener())
        builder.g = RequestListenerRegistry.registry

        val config = q_2(builder)

        com.facebook.imagepipeline.systrace.FrescoSystrace.isTracing()

        if (c_2.b) {
            if (qi.a_2.a.a(5)) {
                val logDelegate = qi.b_2.b
            }
        } else {
            c_2.b = true
        }

        // Load the native image code when it is available
        if (!il.a_2.b()) {
            com.facebook.imagepipeline.systrace.FrescoSystrace.isTracing()
            // Loaded by reflection so an absent class is caught here instead of failing at link
            // time. All four reflection failures lead to the same call, and initialization goes
            // on.
            try {
                Class.forName("com.facebook.imagepipeline.nativecode.NativeCodeInitializer")
                    .getMethod("init", Context::class.java).invoke(null, application)
            } catch (e: ClassNotFoundException) {
                il.a_2.a(il.c_2())
            } catch (e: IllegalAccessException) {
                il.a_2.a(il.c_2())
            } catch (e: InvocationTargetException) {
                il.a_2.a(il.c_2())
            } catch (e: NoSuchMethodException) {
                il.a_2.a(il.c_2())
            } finally {
                com.facebook.imagepipeline.systrace.FrescoSystrace.isTracing()
            }
        }

        val context = application.applicationContext
        t_2.h(config)

        com.facebook.imagepipeline.systrace.FrescoSystrace.isTracing()

        val factory = f_2(context, draweeConfig)
        c_2.a = factory
        SimpleDraweeView.initialize(factory)

        com.facebook.imagepipeline.systrace.FrescoSystrace.isTracing()
        com.facebook.imagepipeline.systrace.FrescoSystrace.isTracing()
        qi.a_2.a.a = 6
    }

    /**
     * 将图片保存到本地文件
     */
    fun downloadToFile(file: File, imageUrl: String) {
        pipelineConfig
        var uri: Uri? = null
        try {
            uri = Uri.parse(imageUrl)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        var request : com.facebook.imagepipeline.request.ImageRequest? = null
        if (uri != null) {
            request = ImageRequestBuilder.newBuilderWithSource(uri)
                .build()
        }
        // 获取ImageCacheKey
        val cacheKey = l_2.d().b(request!!.b)

        // 获取ImagePipelineFactory
        val factory = t_2.p
        pi.i_2.d("ImagePipelineFactory was not initialized!", factory)


        // 写入本地缓存
        val fileCache = factory
            .d.get().d()
        // An IOException from the write is only printed; the method returns normally either way.
        try {
            fileCache.b(cacheKey,
                FileDownloadConsumer(
                    file,
                    request!!
                )
            )
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }
}
