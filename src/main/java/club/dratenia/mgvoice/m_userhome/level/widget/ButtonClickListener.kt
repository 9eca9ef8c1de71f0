/*
 * Routes a click through ARouter: a non-empty url is parsed as a Uri and opened from the given
 * activity, while a null or empty url falls back to the fixed user-level route.
 */
package club.dratenia.mgvoice.m_userhome.level.widget

import android.net.Uri
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter

class ButtonClickListener(
    private val url: String?,
    private val activity: FragmentActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (!TextUtils.isEmpty(url)) {
            ARouter.getInstance().build(Uri.parse(url)).navigation(activity)
        } else {
            ARouter.getInstance().build("/me/user_level").navigation(activity)
        }
    }

}
