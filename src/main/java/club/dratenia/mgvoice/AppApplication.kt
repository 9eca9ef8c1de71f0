/*
 * Sets up the whole process at startup. attachBaseContext runs first: it fills AppContextHolder,
 * installs a callback on the main thread's message handler and a replacement QueuedWork finisher
 * queue through reflection on framework internals, and registers the route tables. onCreate then
 * applies the saved locale, builds the shared executor, runs pending notify migrations, starts the
 * network, DNS, stat and logging services, and reads the channel from the APK's extra info. Only
 * after all of that does it call the superclass onCreate. The memory callbacks release animation
 * items and image caches, and unbindService swallows its failures.
 */
package club.dratenia.mgvoice

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.net.http.HttpResponseCache
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import apk.PackageHelper
import apk.PackageItem
import club.dratenia.mgvoice.common.appinit.CommonApplication
import app.common.fragment.SharedConfig
import app.billing3.BillingManager
import club.dratenia.mgvoice.core.OpenInstallListener
import club.dratenia.mgvoice.core.arouter.provider.config.ConfigManagerCenter
import club.dratenia.mgvoice.core.arouter.provider.config.IConfigProvider
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.js.JsCallCommontMethodForSalam
import club.dratenia.mgvoice.core.stat.torririx.TorririxStatReporter
import club.dratenia.mgvoice.core.stat.torririx.StatCache
import club.dratenia.mgvoice.core.stat.torririx.StatCacheGate
import club.dratenia.mgvoice.core.stat.torririx.StatClient
import club.dratenia.mgvoice.core.stat.torririx.StatPrefsHolder
import com.alibaba.android.arouter.core.LogisticsCenter
import com.fm.openinstall.OpenInstall
import app.lifecycle2.ActivityLifecycleAdapter
import app.common.ItemFactory
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import device.DeviceInfo
import dispatch.Dispatcher
import net.zalrorix.DnsCache
import net.zalrorix.NoOpCallback
import app.emptyqueue.EmptyConcurrentQueue
import app.emptyqueue.EmptyLinkedQueue
import executor.ExecutorHolder
import app.lifecycle.ForegroundTracker
import app.image.AppChannel
import app.image.ReflectUtils
import app.common.context.AppContextHolder
import com.facebook.drawee.backends.pipeline.Fresco
import app.binding2.ImagePipelineInitializer
import app.jsbridge.JsCallDispatcher
import lifecycle.StartupIdleHandler
import app.lifecycle2.TransactionSafeActivityCallbacks
import app.debug.info.LogConfig
import app.debug.info.Logger
import migration.NotifyMigration
import migration.NotifyMigrations
import monitor.MonitorState
import monitor.MonitorTask
import app.net.ApiManager
import app.net.NetworkChangeCallback
import app.net.NetworkHolder
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.SPUtils
import render.AnimationRegistry
import app.dns.DnsJsonRequest
import app.dns.DnsResolver
import com.airbnb.lottie.LottieCompositionFactory
import stat.StatReporter
import app.startup.InstallReferrerRunnable
import startup.StartupState
import app.emptyqueue.ForegroundServiceMessageFilter
import app.common.ActivityLifecycleTracker
import app.util3.FirebaseAnalyticsTracker
import app.util3.LocaleUtils
import util.NewPasswordWatcher
import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

open class AppApplication : CommonApplication() {
    final override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // The base context is stored here because onCreate has not run yet; onCreate later
        // replaces it with applicationContext.
        AppContextHolder.context = base
        AppContextHolder.application = this
        AppContextHolder.version = "Torririx_product_release_v5.20.1(219)_9f75b2b3_2026-04-17 19:07"
        // From API 28 on, the callback goes into the mCallback field of ActivityThread's mH
        // handler. Handler.dispatchMessage asks mCallback first and skips handleMessage when it
        // returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val callback = ForegroundServiceMessageFilter()
            try {
                // currentActivityThread is static, so it is invoked with a null receiver. A
                // failure here leaves activityThread null.
                val activityThread: Any? = try {
                    val classActivityThread = Class.forName("android.app.ActivityThread")
                    val methodCurrentActivityThread =
                        classActivityThread.getMethod("currentActivityThread")
                    methodCurrentActivityThread.isAccessible = true
                    methodCurrentActivityThread.invoke(null)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                val handler = ReflectUtils.getFieldValue("mH", activityThread!!) as Handler?

                if (handler != null) {
                    // Walk up the handler's class hierarchy until the mCallback field is found
                    var handlerClass: Class<*>? = handler.javaClass
                    var loop = true
                    while (loop && handlerClass != null) {
                        try {
                            val mCallbackField = handlerClass.getDeclaredField("mCallback")
                            mCallbackField.isAccessible = true
                            // Setting the field ends the walk; a missing field moves the search to
                            // the superclass, and a null superclass stops the loop.
                            mCallbackField.set(handler, callback)
                            loop = false
                        } catch (e: NoSuchFieldException) {
                            e.printStackTrace()
                            handlerClass = handlerClass.superclass
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The QueuedWork static finisher field was renamed at O and changed type. Each version
        // gets a replacement queue of its own kind: a linked one from O, a concurrent one before.
        val key = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) "sFinishers" else "sPendingWorkFinishers"
        try {
            val queuedWorkClass = Class.forName("android.app.QueuedWork")
            val sPendingWorkFinishersField = queuedWorkClass.getDeclaredField(key)
            sPendingWorkFinishersField.isAccessible = true
            val sPendingWorkFinishers = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) EmptyLinkedQueue<Runnable>() else EmptyConcurrentQueue<Runnable>()
            // The field is static, so the target passed to set is null.
            sPendingWorkFinishersField.set(null, sPendingWorkFinishers)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        // Recorded after both hooks, on the uptime clock, which counts from boot and leaves out
        // deep sleep.
        ForegroundServiceMessageFilter.startTime = SystemClock.uptimeMillis()
        // Called from attachBaseContext, so the tables are in place before onCreate and before the
        // superclass onCreate.
        registerRouteTables()
    }

    /**
     * The route tables are registered by class name, as the arouter-register plugin's rewritten
     * LogisticsCenter.loadRouterMap would do, before CoreInitializer calls ARouter.init. init keeps
     * them, adding whatever its scan of the dex files finds.
     */
    private fun registerRouteTables() {
        try {
            // register is private and static in LogisticsCenter, so it is made accessible and
            // invoked with a null receiver. The loop sits inside the try, so one failing table
            // skips the ones after it.
            val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
            register.isAccessible = true
            for (table in arrayOf("Root\$\$arouterapi", "Providers\$\$arouterapi", "Root\$\$app", "Providers\$\$app")) {
                // For example, the table "Root$$app" becomes the class name
                // com.alibaba.android.arouter.routes.ARouter$$Root$$app.
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$" + table)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        // The saved locale is applied again on every configuration change, before the superclass
        // receives the new configuration.
        LocaleUtils.setAppLocale(this, LocaleUtils.getSavedLocale(this), null, false)
        super.onConfigurationChanged(newConfig)
    }

    final override fun onCreate() {
        val savedLocale = LocaleUtils.getSavedLocale(this)
        // The configuration is rewritten only when the saved locale differs from the current one.
        if (LocaleUtils.isLocaleChanged(this, savedLocale)) {
            LocaleUtils.updateConfigLocale(this, savedLocale)
        }
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker)
        registerActivityLifecycleCallbacks(TransactionSafeActivityCallbacks())

        // FLAG is reset and then turns true only when at least two of the listed packages have a
        // launch intent. The scan stops at the second hit. A package whose lookup throws is
        // skipped, and an empty list leaves FLAG false.
        NewPasswordWatcher.FLAG = false
        var installedCount = 0
        for (packageName in NewPasswordWatcher.packages) {
            try {
                if (packageManager.getLaunchIntentForPackage(packageName) != null) {
                    installedCount++
                    if (installedCount >= 2) {
                        NewPasswordWatcher.FLAG = true
                        break
                    }
                }
            } catch (_: Exception) {
            }
        }

        DeviceInfo.getStatusBarHeight(this)
        DeviceInfo.getScreenWidth(this)
        DeviceInfo.getStatusBarHeight(this)

        val androidId = Settings.Secure.getString(getContentResolver(),
            Settings.Secure.ANDROID_ID)
        var loginId = androidId
        // A missing or empty ANDROID_ID falls back to the literal "unknow" before hashing, so
        // deviceCodename is always a 32-character MD5 hex string.
        if (loginId == null || loginId.isEmpty()) {
            loginId = "unknow"
        }
        DeviceInfo.deviceCodename = EncryptUtils.encryptMD5ToString(loginId)

        // StartupState.started guards this block, so the referrer task is queued only once while
        // the flag stays set.
        if (!StartupState.started) {
            StartupState.started = true
            val install = InstallReferrerRunnable(this)
            if (ExecutorHolder.executor == null) {
                val processors = Runtime.getRuntime().availableProcessors()
                // The core size is max(2, min(processors - 1, 4)). For 8 processors that gives
                // min(7, 4) = 4 core threads and a maximum of 8 * 2 + 1 = 17. For 2 processors it
                // gives max(2, 1) = 2 core threads.
                val maxThreads: Int = Math.max(2, Math.min(processors - 1, 4))
                val workers = processors * 2 + 1
                val exec = ThreadPoolExecutor(
                    maxThreads,
                    workers, 60L, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>(),
                    Executors.defaultThreadFactory(),
                    ThreadPoolExecutor.DiscardPolicy()
                )
                // With core threads allowed to time out, idle threads exit after 60 seconds, so
                // the pool can shrink to zero.
                exec.allowCoreThreadTimeOut(true)
                ExecutorHolder.executor = exec
            }
            // An executor set elsewhere is reused as is; the install referrer work runs off the
            // main thread.
            ExecutorHolder.executor!!.execute(install)
        }

        // The HTTP response cache lives in cacheDir/svga and is capped at 128 * 1024 * 1024 bytes,
        // which is 128 MiB.
        HttpResponseCache.install(File(applicationContext.cacheDir, "svga"), 128L * 1024 * 1024)

        // The animation cache keeps one composition: a smaller limit evicts down to it.
        LottieCompositionFactory.setMaxCacheSize(1)
        ImagePipelineInitializer.instance.initialize(this)

        // The foreground tracker is created and registered only when none exists, so a second pass
        // does not add a duplicate lifecycle callback.
        if (ForegroundTracker.instance == null) {
            val tracker = ForegroundTracker()
            ForegroundTracker.instance = tracker
            registerActivityLifecycleCallbacks(tracker)
        }

        // Collect the notify migrations leading from the stored version to version 1
        var notifyVersion = SPUtils.getInstance("").getInt("notify_version", 0)
        val pending: Iterable<*>?
        if (notifyVersion != 1) {
            val upgrade = 1 > notifyVersion
            val migrations = ArrayList<NotifyMigration?>()
            var complete = true
            while (if (upgrade) notifyVersion < 1 else notifyVersion > 1) {
                // steps maps a version to a sorted map of target version to migration. On an
                // upgrade the targets are scanned from the highest down, taking the first one that
                // is at most 1 and above the current version. For example, from 0 with steps[0] =
                // {1: m}, m is collected and the version becomes 1.
                val steps = NotifyMigrations.steps[notifyVersion]
                var advanced = false
                if (steps != null) {
                    val targets = if (upgrade) steps.descendingKeySet() else steps.keys
                    for (target in targets) {
                        if (if (upgrade) target <= 1 && target > notifyVersion else target >= 1 && target < notifyVersion) {
                            migrations.add(steps[target])
                            notifyVersion = target
                            advanced = true
                            break
                        }
                    }
                }
                // If no step leads on from the current version, the chain is dropped: pending
                // becomes null and no migration runs.
                if (!advanced) {
                    complete = false
                    break
                }
            }
            pending = if (complete) migrations else null
        } else {
            pending = emptyList<NotifyMigration>()
        }
        if (pending != null) {
            for (migration in pending) {
                (migration as NotifyMigration?)?.migrate()
            }
        }
        // The version is written as 1 whether the migrations ran, were empty, or were dropped.
        SPUtils.getInstance("").put("notify_version", 1)

        // preInit is called before init, and the install query is issued last, with
        // OpenInstallListener receiving the result.
        OpenInstall.preInit(this)
        OpenInstall.init(this)
        OpenInstall.setDebug(false)
        OpenInstall.getInstall(OpenInstallListener())

        val analyticsTracker = FirebaseAnalyticsTracker(this)
        // The analytics tracker joins StatReporter's listener list, so it receives the events that
        // reporter sends out.
        StatReporter.listeners.add(analyticsTracker)
        ApiManager.getInstance()

        applicationContext
        DnsCache.getInstance()
        val resolver = DnsResolver.getInstance()

        AppContextHolder.context = applicationContext
        DnsResolver.getInstance().refreshOnNetworkChange(this@AppApplication)

        // The resolver's receiver is registered for connectivity change broadcasts for the life of
        // the process; nothing here unregisters it.
        registerReceiver(
            resolver.networkReceiver,
            IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        )
        val request = DnsJsonRequest(3).also { it.data = NoOpCallback() }
        DnsResolver.getInstance().request = request
        val retrofit = ApiManager.retrofit
        AppContextHolder.deviceProfileManager = retrofit

        val listener = NetworkChangeCallback()
        val holder = NetworkHolder.instance

        // The listener is set before the holder is registered as a network callback, so every
        // callback finds it in place.
        holder.listener = listener
        val networkHolder = NetworkRequest.Builder().build()
        val context = AppContextHolder.application
        // With no application in AppContextHolder, the manager is null and no network callback is
        // registered.
        val manager = if (context != null) {
            context.getSystemService(Context.CONNECTIVITY_SERVICE)
        } else {
            null
        } as ConnectivityManager?

        manager?.registerNetworkCallback(networkHolder, holder)

        TorririxStatReporter.appId = "torririx001"

        // Start the stat cache loader thread once
        val cacheGate = StatCacheGate.getInstance()
        // The gate state is created once with loaded and enabled both false. The loader thread is
        // built here but not started yet.
        if (cacheGate.state == null) {
            val newState = cacheGate.CacheLoadState()
            newState.loaded = false
            newState.enabled = false
            newState.loader = cacheGate.CacheLoaderThread(this@AppApplication)
            cacheGate.state = newState
        }
        val gateState = cacheGate.state
        if (gateState != null && !gateState.enabled) {
            // enabled is set before start, so a later pass will not start the same thread again.
            // Any exception from start is swallowed.
            gateState.enabled = true
            try {
                gateState.loader.start()
            } catch (_: Exception) {
            }
        }

        val client = TorririxStatReporter.client
        val appId = TorririxStatReporter.appId
        // The stat client is set up only while its appId is null. The context is held weakly, and
        // InitTask is posted to StatClient's handler only if that context is still reachable.
        if (client.appId == null) {
            client.appId = appId
            if (client.contextRef == null) {
                client.contextRef = WeakReference<Context>(this@AppApplication)
            }
            if (client.contextRef.get() != null) {
                StatClient.handler.post(client.InitTask(client.contextRef.get()))
            }
        }

        val time = 5
        // The delay is stored only when it differs from the client's current value. The
        // preferences are created lazily and written with apply, which saves to disk
        // asynchronously.
        if (time != client.reportDelay) {
            client.reportDelay = time
            val statPrefs = StatPrefsHolder.get()
            if (statPrefs.prefs == null) {
                statPrefs.prefs = getSharedPreferences("__Torririx_Stat_SDK_Cfg__", Context.MODE_PRIVATE)
            }
            statPrefs.prefs.edit().putInt("report_time_delay", time).apply()
        }

        // Read here, before AppChannel.channel is assigned from the APK extra info below. The
        // stat header channel is set again once that value is assigned.
        val channel = AppChannel.channel
        // The user id goes into the stat header as its extra field.
        var id = UserCenterManager.getId()

        StatCache.getInstance().data.headObj.setAppChannel(channel)
        StatCache.getInstance().data.headObj
            .setAppVersionName("5.20.1")
        StatCache.getInstance().data.headObj.setExtra(id)

        SharedConfig.Holder.INSTANCE.repository = ItemFactory()

        LogConfig.enabled = false
        val logger = Logger.LoggerHolder.instance

        // File log output goes to the log folder under filesDir.
        val logDir = File(AppContextHolder.context.filesDir, "log").path
        logger.sinks.add(Logger.FileLogSink(logDir))
        BillingManager.getInstance()

        val methods = JsCallCommontMethodForSalam()

        // The methods from JsCallCommontMethodForSalam are added to the dispatcher's table of
        // registered methods.
        JsCallDispatcher.registerMethods(methods, JsCallDispatcher.registeredMethods)

        val systemClient: IConfigProvider? = ConfigManagerCenter.provider
        // Experiments load only when a config provider has been registered; otherwise this step is
        // skipped.
        if (systemClient != null)
            systemClient.loadExperiments()

        // The monitor task is submitted only while no monitor state exists.
        if (MonitorState.current == null) {
            val task = MonitorTask()
            Dispatcher.INSTANCE.submit(task)
        }

        registerActivityLifecycleCallbacks(ActivityLifecycleAdapter())

        val appcontext = getApplicationContext()
        var srcDir: String? = null
        try {
            // sourceDir is the path of the installed base APK. Any Throwable while reading it
            // leaves srcDir null, which skips the extra info.
            val appinfo = appcontext.getApplicationInfo()
            if (appinfo != null) {
                srcDir = appinfo.sourceDir
            }
        } catch (t: Throwable) {
            srcDir = null
        }

        var packageAlias: PackageItem? = null
        if (!TextUtils.isEmpty(srcDir)) {
            val sourceDir = File(srcDir!!)

            var map: HashMap<String, String>? = null
            try {
                // The extra info is parsed as a JSON object, and every value is copied as a
                // string. A JSONException discards the whole map, so the channel stays unset.
                val extraInfo = PackageHelper.readExtraInfo(sourceDir)
                if (extraInfo != null) {
                    val jsonObj = JSONObject(extraInfo)

                    val keys = jsonObj.keys()
                    map = HashMap<String, String>()
                    while (keys.hasNext()) {
                        val jsonKey = keys.next().toString()
                        val value = jsonObj.getString(jsonKey)
                        map.put(jsonKey, value)
                    }
                }
            } catch (t: JSONException) {
                t.printStackTrace()
                map = null
            }
            if (map != null) {
                // The channel entry is taken out of the map. If the key is absent, code is null
                // and PackageItem gets null.
                val code = map.get("channel")
                map.remove("channel")
                packageAlias = PackageItem(code)
            }
        }

        var defaultChannelString: String? = null
        if (packageAlias != null) {
            defaultChannelString = packageAlias.channel
        }
        // A null or empty channel becomes "unknown"; otherwise the value from the APK is used. The
        // stat header is then updated to match.
        if (defaultChannelString == null || defaultChannelString.isEmpty()) {
            AppChannel.channel = "unknown"
        } else {
            AppChannel.channel = defaultChannelString
        }
        StatCache.getInstance().data.headObj.setAppChannel(AppChannel.channel)


        // The superclass onCreate runs only after every step above, so its setup already sees the
        // channel, the route tables and the services.
        super.onCreate()

        // The idle handler is called once the main thread's message queue has nothing left to
        // process.
        Looper.myQueue().addIdleHandler(StartupIdleHandler(this))

        // RxJava's default handling passes undeliverable errors to the thread's uncaught exception
        // handler; this handler prints them instead.
        RxJavaPlugins.setErrorHandler { it.printStackTrace() }
    }


    final override fun onLowMemory() {
        super.onLowMemory()
        // Both decoded bitmaps and encoded bytes are dropped.
        Fresco.getImagePipeline().clearMemoryCaches()
        // System.gc only asks the runtime to collect; it does not force a collection.
        System.gc()
    }

    final override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        val group = AnimationRegistry.current
        if (group != null) {
            // Every trim level releases the items of the current animation group, and null items
            // are skipped.
            for (item in group.items) {
                item?.release()
            }
        }
        // Image memory caches are cleared only at exactly TRIM_MEMORY_RUNNING_LOW (10). Other
        // levels, such as RUNNING_CRITICAL (15), leave them alone.
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            Fresco.getImagePipeline().clearMemoryCaches()
        }
    }

    final override fun unbindService(conn: ServiceConnection) {
        try {
            // Exceptions from the platform unbind, such as unbinding a connection that is not
            // registered, are printed rather than thrown.
            super.unbindService(conn)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    companion object {
        const val FLAG = 0
    }
}
