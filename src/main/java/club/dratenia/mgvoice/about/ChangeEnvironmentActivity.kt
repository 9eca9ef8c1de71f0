/*
 * Shows a debug screen for choosing the API host and inspecting runtime state. The host comes from
 * SharedState.currentUrl or, failing that, from KeyValueStore under a key picked by build type,
 * and it is cached back into SharedState. updateDetailText turns the host's position in
 * environmentList into a label. Tapping the environment row opens ChangeEnvironmentDialog at that
 * position, and the other rows show device, push, IM, locale and gift-channel details or write
 * debug flags into KeyValueStore and the default preferences.
 */
package club.dratenia.mgvoice.about

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Build
import android.preference.PreferenceManager
import androidx.core.app.NotificationManagerCompat
import androidx.viewbinding.ViewBinding
import app.common.BaseToolbarActivity
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.im.IMDataManager
import com.alibaba.android.arouter.facade.annotation.Route
import compat.LocaleCompat
import app.common.fragment.AppConstants
import app.common.fragment.BuildType
import app.binding.ChangeEnvBinding
import app.debug.info.DeviceInfo
import app.gift2.resolveChannel
import app.common.context.AppContextHolder
import app.about.handlers.ActivityHolder
import app.about.handlers.ApiHostsProvider
import app.chat.view.getResourceLocale
import app.net.SharedState
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import storage.KeyValueStore
import club.dratenia.mgvoice.m_room.create_room.CreateRoomActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import java.util.Locale

@Route(path = "/about/change_environment")
class ChangeEnvironmentActivity : BaseToolbarActivity() {

    /**
     * Set only by getViewBinding and cleared in onDestroy, so every use goes through ?. and does
     * nothing once the view is gone.
     */
    @JvmField
    var binding: ChangeEnvBinding? = null

    /**
     * Order matters: updateDetailText and the dialog both use a host's index in this list, so
     * indexes 0 to 6 must line up with the labels in updateDetailText.
     */
    val environmentList: List<String> by lazy(ApiHostsProvider())

    // Cached host, otherwise the stored host for the current build type
    var currentHost: String = SharedState.currentUrl ?: run {
        // The .also writes the stored host back into SharedState, so later reads of currentUrl
        // skip the store.
        KeyValueStore.getInstance("")
            .getString(
                when (BuildType.getBuildType()) {
                    // Build types 1 and 2 read the test key, and any other type reads the online
                    // key; DEFAULT_HOST is returned when the key holds nothing.
                    1,
                    2 -> "key_test_environment"
                    else -> "key_online_host"
                },
                AppConstants.Hosts.DEFAULT_HOST
            ).also { host ->
                SharedState.currentUrl = host
            }
    }

    /**
     * Backs the image debug switch under the key image_debug_overlay.
     */
    @JvmField
    val preferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(AppContextHolder.appContext)

    /**
     * indexOf returns -1 for a host missing from environmentList, which falls to the else branch,
     * so any unlisted host reads as online; a host at index 5, for example, shows CDN.
     */
    fun updateDetailText() {
        binding?.testEnvironment?.setDetailsText(
            when (environmentList.indexOf(currentHost)) {
                0 -> "test1"
                1 -> "test2"
                2 -> "test3"
                3 -> "douyu"
                4 -> "douyu-jinyong（禁止进房10000、10001）"
                5 -> "CDN"
                6 -> "preview"
                else -> "online"
            }
        )
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_change_environment
    }

    /**
     * Inflating here also stores the binding that initViews2 and updateDetailText read.
     */
    override fun getViewBinding() : ViewBinding {
        return ChangeEnvBinding.inflate(layoutInflater).also {
            binding = it
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun initViews2() {
        setTitleRes(R.string.test_environment)
        binding?.tvAppInfo?.text = DeviceInfo.getEnvironmentSummary()

        // Re-runs the initializer's rule so the host reflects SharedState as it stands when the
        // views are set up, not when the activity was constructed.
        currentHost = SharedState.currentUrl ?: run {
            KeyValueStore.getInstance("")
                .getString(
                    when (BuildType.getBuildType()) {
                        1,
                        2 -> "key_test_environment"
                        else -> "key_online_host"
                    },
                    AppConstants.Hosts.DEFAULT_HOST
                ).also { host ->
                    SharedState.currentUrl = host
                }
        }
        updateDetailText()
        // The dialog gets the current index, or -1 if the host is not listed, and reports the
        // chosen row through the ActivityHolder callback.
        binding?.testEnvironment?.setOnClickListener {
            ChangeEnvironmentDialog.newDialog(
                environmentList.indexOf(currentHost)
            ).apply {
                callback = ActivityHolder(this@ChangeEnvironmentActivity)
            }.show(supportFragmentManager, null)
        }
        // This button writes nothing itself; it only exits the app.
        binding?.testEnvironmentSave?.setOnClickListener {
            AppUtils.exitApp()
        }

        binding?.logUpload?.setOnClickListener {
            ARouter.getInstance().build("/me/feedback").navigation(this)
        }

        binding?.goBtn?.setOnClickListener {
            ARouter.getInstance().build("/home/web").withString("url", "https://www.google.com").navigation(this)
        }

        // The call returns a ConnectionResult code, where 0 means Play services are usable.
        binding?.tvAppGoogleService?.text = "Google Service可用?(0代表success，非0表示错误码): ${
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                this,
                GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
            )
        }"

        val isSystemHasPushPermission = NotificationManagerCompat.from(this).areNotificationsEnabled()
        binding?.tvAppNotificationPermission?.text = "通知权限: $isSystemHasPushPermission"

        // An absent push_token is shown and copied as an empty string.
        binding?.tvAppFcm?.text = "FCM token: ${KeyValueStore.getInstance("").getString("push_token", "")}"
        binding?.tokenCopy?.setOnClickListener {
            ClipboardUtils.copyText(KeyValueStore.getInstance("").getString("push_token", ""))
            ToastUtils.showShort("复制成功")
        }
        binding?.tvAppImStatus?.text = "IM状态: ${if (IMDataManager.isImConnected()) "连接" else "未连接"}"
        binding?.imConnect?.setOnClickListener {
                IMDataManager.checkConnection()
        }
        binding?.imDisconnect?.setOnClickListener {
            IMDataManager.onLogout()
        }

        // The switch starts from the stored value, false by default, and each toggle is written
        // back with apply, which commits asynchronously.
        binding?.imageDebug?.setChecked(preferences.getBoolean("image_debug_overlay", false))
        binding?.imageDebug?.setOnCheckedChangeListener { _, isChecked ->
            preferences.edit().putBoolean("image_debug_overlay", isChecked).apply()
        }

        // Both buttons only set their flag to true; nothing on this screen clears either one.
        binding?.disableFirstRecharge?.setOnClickListener {
            KeyValueStore.getInstance("").putValue("key_disable_first_recharge", true)
            com.blankj.utilcode.util.ToastUtils.showShort("已禁用初充")
        }

        binding?.mockFirstRecharge?.setOnClickListener {
            KeyValueStore.getInstance("").putValue("key_mock_first_recharge", true)
            com.blankj.utilcode.util.ToastUtils.showShort("已启用初充")
        }
        // The following reads compare the JVM default locale with the locale reported by each
        // context's resources, printing each one with its hash code.
        val sysLocale = Locale.getDefault()
        val activityLocale = this.getResourceLocale()
        val appLocale = application.getResourceLocale()
        val appCtxLocale = applicationContext.getResourceLocale()
        // API 24 and up exposes a locale list, so its first entry is taken; older versions only
        // have the single locale field.
        val sysResLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleCompat.firstLocale(Resources.getSystem().configuration.locales)
        } else {
            Resources.getSystem().configuration.locale
        }
        val appContextLocale = AppContextHolder.appContext.getResourceLocale()
        val globalAppLocale = AppContextHolder.appContext.getResourceLocale()
        val text = """
        系统默认Locale：Locale.getDefault()=$sysLocale(${sysLocale.hashCode()})
        Activity#Resource.Locale=$activityLocale(${activityLocale.hashCode()})
        application#Resource.Locale=$appLocale(${appLocale.hashCode()})
        applicationContext#Resource.Locale=$appCtxLocale(${appCtxLocale.hashCode()})
        Resources.getSystem()#Resource.Locale=$sysResLocale(${sysResLocale.hashCode()})
        GlobalContext.getAppContext()#Resource.Locale=$appContextLocale(${appContextLocale.hashCode()})
        GlobalContext.getApplication()#Resource.Locale=$globalAppLocale(${globalAppLocale.hashCode()})
        """.trimIndent()
        binding?.tvLocaleStatus?.text = text

        // As the label states, sendChan 1 means HTTP and 2 means WebSocket for gifts sent in a
        // room.
        val sendChan = resolveChannel("room")
        binding?.tvGiftSendChan?.text = "房间内送礼\nsendChan(1:Http 2:WebSocket)=${sendChan.sendChan}\n"

        binding?.testPartyCreate?.setOnClickListener {
            startActivity(Intent(this, CreateRoomActivity::class.java))
        }

        // Flips the stored phase between TYPE_BRODCAST and TYPE_API and treats a missing value as
        // TYPE_BRODCAST, so the first tap writes TYPE_API; the app then relaunches.
        binding?.testPtrType?.setOnClickListener {
            KeyValueStore.getInstance("").apply {
                val ptrType = getString(DefaultKeys.KEY_PTR_PHASE, PointTracker.TYPE_BRODCAST)
                val selectedType = if (ptrType == PointTracker.TYPE_BRODCAST) 0 else 1
                putString(DefaultKeys.KEY_PTR_PHASE, if (selectedType == 0) PointTracker.TYPE_API else PointTracker.TYPE_BRODCAST)
                AppUtils.relaunchApp(true)
            }
        }
    }

}
