package club.dratenia.mgvoice.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.LibCommonProvider
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.sign.SignManager
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.push.fcm.PushResModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.fm.openinstall.OpenInstall
import com.fm.openinstall.listener.AppWakeUpAdapter
import com.fm.openinstall.model.AppData
import app.net.ApiServices
import app.remote.reqConfig
import com.alibaba.android.arouter.launcher.ARouter
import app.common.ActivityConfig
import app.common.BaseActivity
import app.common.IntentHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.image.StringFormatter
import app.about.handlers.RouteHelper
import app.binding.BannerBinding
import app.util3.FestivalCrystalManager
import app.util3.ReadGiftDataCoroutine
import app.util3.ReceiveGiftRecorder
import app.splash.ad.LoadSplashAdJob
import app.splash.ad.SplashBackgroundLoader
import app.splash.ad.SplashHomeFactory
import app.splash.ad.SplashRouteCallback
import app.splash.ad.UserInfoObserver

/**
 * SplashActivity
 */
@Route(path = "/splash/splash")
class SplashActivity : BaseActivity(), ActivityConfig, IntentHandler {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * 初始化一个懒加载的服务持有类
     */
    private val lazyServiceHolder by lazy(SplashHomeFactory(this))

    /**
     * 保存ViewBinding
     */
    var binding: BannerBinding? = null

    /**
     * One listener instance serves the wake-up calls in both onCreate and onNewIntent.
     */
    val wakeUpListener = WakeUpListener()

    override fun initViews2() {
        FestivalCrystalManager.launchFestivalTask(this)
        //启动一个协程
        GlobalScope.launch(Dispatchers.Main) { reqConfig() }
        // binding!! is only reached once the safe-call chain has found a non-null bannerImage;
        // post queues the loader to run later on the view's UI thread.
        binding?.bannerImage?.post(SplashBackgroundLoader(this, binding!!.bannerImage))
        // Cached gift records are written out directly; with an empty cache they are read on the
        // IO dispatcher in the recorder's own scope instead.
        if (ReceiveGiftRecorder.cache.isNotEmpty()) {
            ReceiveGiftRecorder.saveDataToNative()
        } else {
            ReceiveGiftRecorder.scope.launch(Dispatchers.IO, block = ReadGiftDataCoroutine(2, null) as suspend CoroutineScope.() -> Unit)
        }
        SignManager.startSignWorkIfNeeded(intent)
        //从启动参数中取出deeplink，没有extras时为null，找不到时为空串
        val extras = intent.extras
        var deeplink: String? = null
        if (extras != null) {
            deeplink = ""
            // Only a String value under the deeplink key counts; any other type keeps the empty
            // string and the scan goes on.
            for (key in extras.keySet()) {
                val value = extras.get(key)
                if (key == PushResModel.KEY_DEEPLINK && value is String) {
                    deeplink = value
                    break
                }
            }
        }
        if (StringFormatter.isValid(deeplink) && deeplink != null && deeplink.startsWith("msalam://")) {
            val map = hashMapOf<String, Any>()
            // MyFirebaseMessagingService put these extras on the intent, and the map keys match
            // its show event so each click pairs with a show.
            val reportTitleStr =
                intent.getStringExtra(PushResModel.KEY_REPORT_TITLE)
            reportTitleStr?.let { _it ->
                map["torririx_pushTitle_var"] = _it
            }
            val reportContentStr =
                intent.getStringExtra(PushResModel.KEY_REPORT_CNT)
            reportContentStr?.let { _it ->
                map["torririx_pushContent_var"] = _it
            }
            val reportPushIdStr =
                intent.getStringExtra(PushResModel.KEY_REPORT_PUSH_ID)
            reportPushIdStr?.let { _it ->
                map["pushId_var"] = _it
            }
            SalamStatManager.getInstance().statEvent("torririx_pushClick", map)
            // "back" is passed as true to the target; finish() drops the splash screen and return
            // skips the login and ad routing below.
            ARouter.getInstance().build(Uri.parse(deeplink)).withBoolean("back", true)
                .navigation(this@SplashActivity)
            finish()
            return
        }
        // Logged-out users go to the login route, with SplashRouteCallback given this activity to
        // handle the navigation result.
        if (!UserCenterManager.isLogin()) {
            RouteHelper
                .buildPostcard("/login/main")
                .navigation(this, SplashRouteCallback(this))
        } else {
            //用户已登录
            lifecycleScope.launchWhenCreated { LoadSplashAdJob(this@SplashActivity).load() }
            // User info is fetched on the IO scheduler and delivered on the main thread.
            // AutoDispose ends the subscription at the lifecycle event matching the one it started
            // in, so UserInfoObserver is not called after teardown.
            val source = ApiServices.getService().getMyUserInfoRx()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .unsubscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            val converter = com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)
            source.`as`(com.uber.autodispose.AutoDispose.autoDisposable(converter)).subscribe(UserInfoObserver())
        }
    }

    /**
     * 禁用状态栏
     */
    override fun needsDefaultStatusBar(): Boolean = false
    override fun isImagePickerActivity(): Boolean = true
    override fun isMainActivity(): Boolean = true
    override fun getLayoutId2(): Int = R.layout.activity_splash

    /**
     * 调用ViewBinding
     */
    override fun getViewBinding(): androidx.viewbinding.ViewBinding {
        // The binding is kept in the field so initViews2 and onDestroy can reach bannerImage.
        binding = BannerBinding.inflate(layoutInflater)
        return binding!!
    }

    /**
     * Not calling super keeps Back from closing the splash screen.
     */
    override fun onBackPressed() {
        //do nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-root splash started by a launcher MAIN intent means the app's task already exists.
        // Finishing returns the user to that task, and the early return also skips the OpenInstall
        // call.
        if (!this.isTaskRoot) {
            val intent: Intent = getIntent()
            val action: String? = intent.getAction()
            //startIntent logic
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(
                    Intent.ACTION_MAIN, false)
            ) {
                finish()
                return
            }
        }
        //init openInstall
        OpenInstall.getWakeUp(intent, wakeUpListener)
    }

    override fun onDestroy() {
        //置空系统资源
        binding?.bannerImage?.setImageDrawable(null)
        // Nulling the field after the image is cleared drops this activity's hold on the view
        // tree.
        binding = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // lazyServiceHolder is built by SplashHomeFactory on first use, and subscribeService runs
        // on every start and every new intent.
        lazyServiceHolder.subscribeService()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        lazyServiceHolder.subscribeService()
        // The newly delivered intent is passed to OpenInstall so its wake-up data is parsed too.
        OpenInstall.getWakeUp(intent, wakeUpListener)
    }

    class WakeUpListener : AppWakeUpAdapter() {
        override fun onWakeUp(appData: AppData) {
            // Wake-up data goes to LibCommonProvider for parsing, tagged "getWakeUp".
            LibCommonProvider.instance.parseOpenInstall("getWakeUp", appData)
        }
    }
}
