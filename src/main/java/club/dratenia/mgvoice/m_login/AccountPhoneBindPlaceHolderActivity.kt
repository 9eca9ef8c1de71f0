/*
 * Routed screen that only starts a phone login through SocialLoginHelper and passes activity
 * results on to the current provider. Its callback updates UserCenterManager only when the
 * returned user's id matches the current id. Success, error and cancel all finish the activity.
 */
package club.dratenia.mgvoice.m_login

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.common.fragment.ResultCallback
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import com.alibaba.android.arouter.facade.annotation.Route
import club.dratenia.mgvoice.m_login.SocialLoginHelper

/**
 * 用于电话绑定的占位 activity。
 * 由占位 activity 发起手机号登录，登录成功后若为当前用户则更新用户信息；
 * 无论成功、失败或取消，都会将占位 activity finish 掉。
 */
@Route(path = "/login/account_place")
class AccountPhoneBindPlaceHolderActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Consuming every touch on the decor view means taps on this screen do nothing while the
        // login runs.
        window.decorView.setOnTouchListener { v, event ->
            return@setOnTouchListener true
        }
        // "phone" selects the login channel, and this activity is passed as the last argument.
        SocialLoginHelper.SingletonHolder.INSTANCE.startLogin("phone",
            object : ResultCallback<User> {
                override fun isActive(): Boolean {
                    return true
                }

                override fun onSuccess(result: User?) {
                    val userToken = result as User?
                    if (userToken != null) {
                        // A user with a different id is ignored, so logging into another account
                        // does not overwrite the current one.
                        if (userToken.id == UserCenterManager.getId()) {
                            UserCenterManager.update(userToken)
                        }
                    }
                    // finish runs whether the result was null, matched or ignored.
                    finish()
                }

                override fun onError(errCode: Int, errMsg: String, t: Throwable?) {
                   // Errors are not reported here; the screen simply closes.
                   finish()
                }

                override fun onCancel() {
                    finish()
                }
            },
            this
        )
    }


    /**
     * The phone page's result goes to the phone login handler, which calls back above; the
     * callback finishes the placeholder.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If no provider is active, the result is not forwarded and the callback never fires.
        SocialLoginHelper.SingletonHolder.INSTANCE.currentProvider?.onActivityResult(requestCode, resultCode, data)
    }
}
