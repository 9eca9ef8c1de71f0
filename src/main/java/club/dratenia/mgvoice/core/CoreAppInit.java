/*
 * Runs the core module's startup wiring once per application launch. It starts analytics, listens
 * for connectivity changes and starts the stat cache loader and stat client. It then fills the
 * stat header, installs the event tracker, registers message and JS bridge handlers, loads
 * experiments and builds the download singleton on a configured OkHttp client. The stat steps use
 * the base class's mApplication rather than the parameter, so they depend on that field being set
 * before this call.
 */
package club.dratenia.mgvoice.core;

import android.app.Application;
import android.content.IntentFilter;
import android.util.Log;

import club.dratenia.mgvoice.common.appinit.BaseSimpleAppInit;
import club.dratenia.mgvoice.core.arouter.provider.config.ConfigManagerCenter;
import club.dratenia.mgvoice.core.arouter.provider.config.IConfigProvider;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.core.js.JsCallCommontMethodForSalam;

import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;

import app.image.AppChannel;
import app.jsbridge.JsCallDispatcher;
import app.lib.core.base.im.msg.handler.MsgHandlerManager;
import app.lib.core.base.network.NetworkStateManager;
import app.lib.core.base.network.NetworkStateReceiver;
import club.dratenia.mgvoice.core.stat.torririx.StatCache;
import club.dratenia.mgvoice.core.stat.torririx.StatCacheGate;
import club.dratenia.mgvoice.core.stat.torririx.StatClient;
import club.dratenia.mgvoice.core.stat.torririx.StatPrefsHolder;
import club.dratenia.mgvoice.core.stat.torririx.TorririxStatReporter;
import app.lib.core.kit.net.ssl.SslConfig;
import app.lib.core.kit.stat.event.TrackerRegistry;

import device.DeviceInfo;

import java.lang.ref.WeakReference;

import okhttp3.OkHttpClient;

public final class CoreAppInit extends BaseSimpleAppInit {
  @Override
  public void initModule(Application application, boolean isDebug) {
      String TAG = "init";
      Log.i(TAG,
        "\n\n\n---------"
        + (char)8595 + (char)8595 + (char)8595 + (char)8595 + (char)8595 + (char)8595 + (char)8595 + (char)8595 + " app start " +
            (char)8595 + (char)8595 + (char)8595 + (char)8595 + (char)8595 + (char)8595 + (char)8595 + (char)8595 + "--------- \n\n\n");
      Log.d(TAG, CoreAppInit.class.getSimpleName() + " onCreate, isDebug: " + isDebug);
      // The flush interval is 15 * 1000L = 15000 ms, so queued analytics upload every 15 seconds;
      // debug mode follows the isDebug flag.
      GrowingIO.startWithConfiguration(application, (new Configuration())
              .trackAllFragments()
              .setChannel(AppChannel.channel)//设置渠道
              .setDeviceId(DeviceInfo.deviceCodename)//设置设备Id
              .setFlushInterval(15 * 1000L)//设置上传间隔
              .setDebugMode(isDebug)
              .setDeeplinkCallback(DeeplinkReceiver.instance));

      // A user id is attached to analytics only when someone is already logged in at startup.
      if (UserCenterManager.isLogin()) {
         AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
         growingIO.setUserId(UserCenterManager.getId());
      }

      NetworkStateManager networkStateManager = NetworkStateManager.getInstance();
      // Connectivity broadcasts go to the shared NetworkStateManager through this receiver,
      // registered on the passed-in application.
      application.registerReceiver(new NetworkStateReceiver(networkStateManager),
              new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
      Application application2 = this.mApplication;
      // The app id must be stored before the client block below reads it into appKey.
      TorririxStatReporter.appId = "REPORT_APP_ID";
      StatCacheGate statusMonitor = StatCacheGate.getInstance();
      // Without an application reference, the stat cache loader is neither created nor started.
      if (application2 != null) {
         // The load state and its loader thread are created lazily, once, and reused on later
         // calls.
         if (statusMonitor.state == null) {
            statusMonitor.state = statusMonitor.new CacheLoadState();
            statusMonitor.state.loader = statusMonitor.new CacheLoaderThread(application2);
         }
         StatCacheGate.CacheLoadState runner = statusMonitor.state;
         // The enabled flag is set before start so the loader thread is started at most once; a
         // start that throws leaves enabled true and is not retried.
         if (runner != null && !runner.enabled) {
            runner.enabled = true;
            try {
               runner.loader.start();
            } catch (Exception ignored) {
               // a failed start is not reported
            }
         }
      }
      StatClient reporter = TorririxStatReporter.client;
      String appKey = TorririxStatReporter.appId;
      // Client setup runs only while its appId is still null, so repeated init calls do not post a
      // second InitTask.
      if (reporter.appId == null) {
         reporter.appId = appKey;
         // A WeakReference keeps the client from holding the application object strongly.
         if (application2 != null && reporter.contextRef == null) {
            reporter.contextRef = new WeakReference<>(application2);
         }
         if (reporter.contextRef.get() != null) {
            StatClient.handler.post(reporter.new InitTask(reporter.contextRef.get()));
         }
      }
      StatClient delayReporter = TorririxStatReporter.client;
      // The delay is written to preferences under "report_time_delay" only when it differs from 5,
      // which avoids a write on each launch.
      if (5 != delayReporter.reportDelay) {
         delayReporter.reportDelay = 5;
         StatPrefsHolder.get().getPreferences(application2).edit().putInt("report_time_delay", 5).apply();
      }

      String channel = AppChannel.channel;
      String userId = UserCenterManager.getId();
      // These header fields come from the shared StatCache instance, so every later report carries
      // this channel and user id; the user id may be absent when nobody is logged in.
      StatCache.getInstance().data.headObj.setAppChannel(channel);
      StatCache.getInstance().data.headObj.setAppVersionName("3.0.3");
      StatCache.getInstance().data.headObj.setExtra(userId);

      // From here on, events sent through TrackerRegistry reach the stat reporter via
      // EventTrackerCallback.
      TrackerRegistry.tracker = EventTrackerCallback.instance;

      // init msg handler list
      MsgHandlerManager.initMsgHandler();
      // bridge the js native
      JsCallCommontMethodForSalam jsCommonCallMethod = new JsCallCommontMethodForSalam();
      // The new bridge object is registered with the dispatcher's existing method registry, so JS
      // calls can reach its methods.
      JsCallDispatcher.INSTANCE.registerMethods(jsCommonCallMethod, JsCallDispatcher.INSTANCE.getRegisteredMethods());
      ConfigManagerCenter configManagerCenter = ConfigManagerCenter.instance;
      IConfigProvider provider = ConfigManagerCenter.provider;
      // The config provider may be unset; experiments are then simply not loaded.
      if (provider != null) {
         provider.loadExperiments();
      }
      // for download manager
      OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
      // Only debug builds log full request and response bodies for downloads.
      if (isDebug) {
         okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
         okhttp3.logging.HttpLoggingInterceptor.Level level = okhttp3.logging.HttpLoggingInterceptor.Level.BODY;
         if (level == null) {
            throw new NullPointerException("level == null. Use Level.NONE instead.");
         }
         loggingInterceptor.setLevel(level);
         clientBuilder.addInterceptor(loggingInterceptor);
      }
      // Downloads use the app's own SSL socket factory, trust manager and hostname verifier
      // instead of OkHttp's defaults.
      clientBuilder.sslSocketFactory(SslConfig.createSocketFactory(), SslConfig.trustManager);
      clientBuilder.hostnameVerifier(SslConfig.hostnameVerifier);
      // The connection factory must hold the configured builder before downloadBuilder.build() runs,
      // or the downloader will not use these SSL and logging settings.
      com.liulishuo.okdownload.core.connection.DownloadOkHttp3Connection.Factory connectionFactory = new com.liulishuo.okdownload.core.connection.DownloadOkHttp3Connection.Factory();
      connectionFactory.setBuilder(clientBuilder);
      com.liulishuo.okdownload.OkDownload.Builder downloadBuilder = new com.liulishuo.okdownload.OkDownload.Builder(application);
      downloadBuilder.connectionFactory(connectionFactory);
      com.liulishuo.okdownload.OkDownload.setSingletonInstance(downloadBuilder.build());
      // At most 10 downloads run at once; further tasks wait in the dispatcher.
      com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher.setMaxParallelRunningCount(10);
  }
}
