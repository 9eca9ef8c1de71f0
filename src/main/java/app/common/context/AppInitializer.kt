package app.common.context

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.BarUtils

/**
 * The application and the system bar sizes the floating views place themselves by.
 */
object AppInitializer {
    @JvmStatic
    fun getApplication(): Application = AppContextHolder.application

    @JvmStatic
    fun getStatusBarHeight(): Int = BarUtils.getStatusBarHeight()

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int = BarUtils.getStatusBarHeight()

    @JvmStatic
    fun getNavigationBarHeight(context: Context?): Int = BarUtils.getNavBarHeight()

    /** The top margin that keeps a banner below the status bar. */
    @JvmStatic
    fun topOffset(): Int = BarUtils.getStatusBarHeight()
}
