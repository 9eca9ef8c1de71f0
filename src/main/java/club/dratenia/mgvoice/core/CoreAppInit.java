package club.dratenia.mgvoice.core;

import android.app.Application;
import android.content.IntentFilter;

import club.dratenia.mgvoice.common.appinit.BaseSimpleAppInit;
import club.dratenia.mgvoice.core.arouter.provider.config.ConfigManagerCenter;
import club.dratenia.mgvoice.core.arouter.provider.config.IConfigProvider;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.core.js.JsCallCommontMethodForSalam;

import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;

import app.lib.core.base.im.msg.handler.MsgHandlerManager;
import app.lib.core.base.logger.LogConfig;
import app.lib.core.base.logger.Logger;
import app.lib.core.base.network.NetworkStateManager;
import app.lib.core.base.network.NetworkStateReceiver;
import app.lib.core.base.report.status.ReportAgent;
import app.lib.core.base.report.status.ReportPreferences;
import app.lib.core.base.report.status.ReportRequestManager;
import app.lib.core.base.report.status.Reporter;
import app.lib.core.base.report.status.StatusMonitor;
import app.lib.core.base.report.status.video.AlphaVideoUtils;
import app.lib.core.base.support.ApplicationModule;
import app.lib.core.base.support.ComponentModule;
import app.lib.core.base.support.LogUtils;
import app.lib.core.base.support.ServiceModule;
import app.lib.core.kit.js.JsBridge;
import app.lib.core.kit.js.JsCommonMethod;
import app.lib.core.kit.net.ssl.SslConfig;
import app.lib.core.kit.net.state.NetworkChangeCallback;
import app.lib.core.kit.net.state.NetworkTracker;
import app.lib.core.kit.stat.event.TrackerRegistry;

import java.io.File;
import java.lang.ref.WeakReference;

import m0.z.t;

import o0.i.b.x.e;
import o0.p.a.a.f;

import t0.x;

import w0.a.a.a.d.b.a;
import w0.a.a.a.i.b;

public final class CoreAppInit extends BaseSimpleAppInit {
  @Override
  public void onAppCreate(Application application, boolean isDebug) {
      String TAG = "init";
      LogUtils.info(TAG,
        "\n\n\n---------"
        + (char)8595 + (char)8595 + (char)8595 + (char)8595 + (char)8595 + (char)8595 + (char)8595 + (char)8595 + " app start " +
            (char)8595 + (char)8595 + (char)8595 + (char)8595 + (char)8595 + (char)8595 + (char)8595 + (char)8595 + "--------- \n\n\n",
         true);
      LogUtils.debug(TAG, CoreAppInit.class.getSimpleName() + " onCreate, isDebug: " + isDebug, true);
      // The flush interval is in milliseconds: 15 * 1000 = 15000 ms, so 15 seconds.
      GrowingIO.startWithConfiguration(application, (new Configuration())
              .trackAllFragments()
              .setChannel(b.a)//设置渠道
              .setDeviceId(a.c)//设置设备Id
              .setFlushInterval(15 * 1000L)//设置上传间隔
              .setDebugMode(isDebug)
              .setDeeplinkCallback(DeeplinkReceiver.instance));

      // A user id is attached only if someone is already logged in at startup.
      if (UserCenterManager.isLogin()) {
         AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
         growingIO.setUserId(UserCenterManager.getId());
      }

      w0.a.a.a.b.a.a(new ApplicationModule(application));
      w0.a.a.a.b.a.a(new ServiceModule());

      NetworkStateManager networkStateManager = NetworkStateManager.getInstance();
      application.getApplicationContext();
      NetworkTracker networkTracker = NetworkTracker.getInstance();
      f networkReceiver = f.a();
      e.a_5 = application.getApplicationContext();
      f.a().a(application);
      // Register networkReceiver.
      IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
      // Two receivers listen for the same connectivity action: this one feeds NetworkTracker, and
      // the one below feeds NetworkStateManager.
      application.registerReceiver(networkReceiver.c, filter);
      o0.p.a.a.c networkListener = new o0.p.a.a.a();
      networkListener.a = new NetworkChangeCallback(networkTracker);
      f.a().d = networkListener;
      application.registerReceiver(new NetworkStateReceiver(networkStateManager),
              new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
      // The instance field app is used here, not the application parameter, so the status runner
      // and reporter context depend on it being set.
      Application application2 = this.app;
      ReportAgent.appKey = "REPORT_APP_ID";
      StatusMonitor statusMonitor = StatusMonitor.getInstance();
      if (application2 != null) {
         if (statusMonitor.runner == null) {
            statusMonitor.runner = statusMonitor.new Runner(application2);
         }
         StatusMonitor.Runner runner = statusMonitor.runner;
         // started is set before the thread starts, so a later call never starts it twice. A
         // failed start still leaves started true.
         if (runner != null && !runner.started) {
            runner.started = true;
            try {
               runner.thread.start();
            } catch (Exception ignored) {
               // a failed start is not reported
            }
         }
      }
      Reporter reporter = ReportAgent.reporter;
      String appKey = ReportAgent.appKey;
      // A null appKey marks the reporter as not yet initialised. Once it is set, this block never
      // runs again.
      if (reporter.appKey == null) {
         reporter.appKey = appKey;
         if (application2 != null && reporter.contextRef == null) {
            reporter.contextRef = new WeakReference<>(application2);
         }
         if (reporter.contextRef.get() != null) {
            Reporter.handler.post(reporter.new InitTask(reporter.contextRef.get()));
         }
      }
      Reporter delayReporter = ReportAgent.reporter;
      // The delay is kept in memory and in preferences. Preferences are written only when the
      // value differs from 5.
      if (5 != delayReporter.reportDelay) {
         delayReporter.reportDelay = 5;
         ReportPreferences.getInstance().getPreferences(application2).edit().putInt("report_time_delay", 5).apply();
      }

      String channel = b.a;
      String userId = UserCenterManager.getId();
      ReportRequestManager.getInstance().request.headObj.setAppChannel(channel);
      ReportRequestManager.getInstance().request.headObj.setAppVersionName("3.0.3");
      ReportRequestManager.getInstance().request.headObj.setExtra(userId);
      w0.a.a.a.b.a.a(new ComponentModule());

      TrackerRegistry.tracker = EventTrackerCallback.instance;

      // init Logger
      LogConfig.logEnabled = w0.a.a.a.i.f.c;
      Logger.Level logLevel = Logger.Level.VERBOSE;
      Logger.getInstance();
      Logger.Holder.INSTANCE.level = logLevel;
      File file = t.a(w0.a.a.a.i.f.a, "log");
      // Messages below DEBUG reach the logger, since its level is VERBOSE, but are not written to
      // the file.
      Logger.FileHandler fileHandler = new Logger.FileHandler(file.getPath(), Logger.Level.DEBUG);
      Logger logger = Logger.Holder.INSTANCE;
      logger.handlers.add(fileHandler);
      // init msg handler list
      MsgHandlerManager.initMsgHandler();
      // bridge the js native
      JsBridge jsBridge = JsBridge.INSTANCE;
      JsCallCommontMethodForSalam jsCommonCallMethod = new JsCallCommontMethodForSalam();
      jsBridge.register(jsCommonCallMethod, JsCommonMethod.class, JsBridge.defaultScope);
      ConfigManagerCenter configManagerCenter = ConfigManagerCenter.INSTANCE;
      IConfigProvider provider = ConfigManagerCenter.provider;
      if (provider != null) {
         provider.syncConfig();
      }
      // The cache setup is only scheduled while no cache exists yet.
      if (AlphaVideoUtils.cache == null) {
         Runnable runnable = AlphaVideoUtils::initCache;
         q0.a.c0.a.b_3.a(runnable);
      }
      // for download manager
      x.b clientBuilder = new x.b();
      // Full request and response bodies are logged only when this flag is set.
      if (w0.a.a.a.i.f.d) {
         t0.m0.a loggingInterceptor = new t0.m0.a();
         okhttp3.logging.HttpLoggingInterceptor.Level level = okhttp3.logging.HttpLoggingInterceptor.Level.BODY;
         if (level == null) {
            throw new NullPointerException("level == null. Use Level.NONE instead.");
         }
         loggingInterceptor.b_3 = level;
         clientBuilder.a(loggingInterceptor);
      }
      clientBuilder.a(SslConfig.createSocketFactory(), SslConfig.trustManager);
      clientBuilder.a(SslConfig.hostnameVerifier);
      // The connection factory must hold the configured builder before downloadBuilder.a() runs,
      // or the downloader will not use these SSL and logging settings.
      o0.m.a.g.f.b.a connectionFactory = new o0.m.a.g.f.b.a();
      connectionFactory.a = clientBuilder;
      o0.m.a.e.a downloadBuilder = new o0.m.a.e.a(application);
      downloadBuilder.d = connectionFactory;
      downloadBuilder.a();
      o0.m.a.g.g.b dispatcher = o0.m.a.e.a().a_5;
      // The class must match exactly; a subclass of the dispatcher is rejected.
      if (dispatcher.getClass() != o0.m.a.g.g.b.class) {
         throw new IllegalStateException("The current dispatcher is " + dispatcher + " not DownloadDispatcher exactly!");
      }
      // The value is floored at 1; here Math.max(1, 10) gives 10.
      dispatcher.a_5 = Math.max(1, 10);
  }
}
