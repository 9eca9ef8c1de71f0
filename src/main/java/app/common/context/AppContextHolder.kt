package app.common.context

import android.app.Activity
import android.app.Application
import android.content.Context
import app.lifecycle.ForegroundTracker
import retrofit2.Retrofit

/**
 * The Application and its base Context, set in AppApplication.attachBaseContext before onCreate,
 * and the app-wide values that start-up fills in.
 */
object AppContextHolder {
    lateinit var context: Context

    lateinit var application: Application

    /**
     * The build description, e.g. "..._release_v5.20.1(219)_...". Callers tell release, preview
     * and debug builds apart by the words it contains.
     */
    @JvmField
    var version: String = ""

    var deviceProfileManager: Retrofit? = null

    /**
     * Kept by NetworkChangeCallback. While it is false, requests give their offline result.
     */
    @Volatile
    var isNetworkAvailable = true

    val appContext: Context
        get() = context

    /**
     * The activity ForegroundTracker last saw resumed, or null before one was.
     */
    val activity: Activity?
        get() = ForegroundTracker.instance?.getCurrentActivity()

    // The same values in the getter form that some callers use.
    @JvmName("requireContext")
    fun getContext(): Context = context

    @JvmName("requireAppContext")
    fun getAppContext(): Context = context

    @JvmName("requireApplication")
    fun getApplication(): Application = application

    interface StateListener {
        fun onNetworkStateChanged(connected: Boolean)
    }
}
