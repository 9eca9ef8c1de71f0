package f5

import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils

/** Opens a deep link (a recall or config link) through the router, from the top activity when there is one. */
object DeeplinkRouter {

    @JvmStatic
    fun route(uri: Uri) {
        ARouter.getInstance().build(uri).navigation(ActivityUtils.getTopActivity())
    }

    @JvmStatic
    fun handle(uri: Uri) = route(uri)
}
