package statusbar

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Status bar builder of an activity: pick the bar colour and the icon style, then [apply] writes
 * them to the window. [destroy] puts back the colour and icon style the window had at [with].
 */
class StatusBarConfig private constructor(activity: Activity) {

    /** Layout options applied with the colours. */
    class Params {
        /** True: content is laid out below the status bar; false: it draws edge to edge under it. */
        @JvmField
        var enabled = false
    }

    @JvmField
    val params = Params()

    private var activity: Activity? = activity

    private var colorRes = android.R.color.transparent

    private var darkIcons = false

    /** How far the bar colour is darkened when dark icons cannot be shown (before API 23). */
    private var alpha = 0f

    private val originalColor: Int = activity.window.statusBarColor

    private val originalDarkIcons: Boolean =
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars

    fun statusBarColor(colorRes: Int): StatusBarConfig {
        this.colorRes = colorRes
        return this
    }

    /** [darkIcons] asks for dark status bar icons (for a light bar); [alpha] darkens the bar where that is unsupported. */
    fun statusBarStyle(alpha: Float, darkIcons: Boolean): StatusBarConfig {
        this.alpha = alpha.coerceIn(0f, 1f)
        this.darkIcons = darkIcons
        return this
    }

    fun apply() {
        val activity = activity ?: return
        val window = activity.window
        var color = ContextCompat.getColor(activity, colorRes)
        if (darkIcons && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            color = ColorUtils.blendARGB(color, Color.BLACK, alpha)
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        WindowCompat.setDecorFitsSystemWindows(window, params.enabled)
        window.statusBarColor = color
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = darkIcons
    }

    /** Restores the window's bar colour and icon style and lets go of the activity. */
    fun destroy() {
        val activity = activity ?: return
        val window = activity.window
        window.statusBarColor = originalColor
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = originalDarkIcons
        this.activity = null
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): StatusBarConfig = StatusBarConfig(activity)
    }
}
