package lorralin

import android.net.Uri
import android.view.View
import app.navigation.DailyTaskUrls
import com.alibaba.android.arouter.launcher.ARouter

/** The toast's "get" button: opens the daily task page, where the reward is collected. */
class DailyTaskGetClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        val url = DailyTaskUrls.buildDailyTaskUrl("doneTaskToast")
        ARouter.getInstance().build(Uri.parse(url)).navigation(v?.context)
    }
}
