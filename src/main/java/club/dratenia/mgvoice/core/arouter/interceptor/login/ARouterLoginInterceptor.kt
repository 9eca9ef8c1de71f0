/*
 * Holds back routes that need a login until the user is logged in. process lets the login page
 * itself through, and lets through every route whose login bit is clear or whose user is already
 * logged in. For any other route, it stores the route and its callback and opens the login page.
 * When the login event arrives on the event bus, the listener registered in init resumes the
 * stored route. Because only one route is held, a second protected route requested before login
 * replaces the first one.
 */
package club.dratenia.mgvoice.core.arouter.interceptor.login

import android.content.Context
import android.content.Intent

import app.lifecycle.ForegroundTracker
import app.image.StringFormatter
import app.login2.LoginRouteLostCallback

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor

import com.alibaba.android.arouter.launcher.ARouter

import eventbus.EventBus
import eventbus.EventListener

/**
 * 登录拦截器。
 */
@Interceptor(priority = 1)
class ARouterLoginInterceptor : IInterceptor {

    /**
     * Only one route is held at a time. Each process call that needs a login replaces the previous
     * one, and a later login event continues whichever one was stored last, then releases it.
     */
    private var pendingPostcard: Postcard? = null
    private var pendingCallback: InterceptorCallback? = null

    override fun init(context: Context) {
        // Registered once in init, so process must not run before init if a stored route is to be
        // resumed.
        EventBus.instance.observe("tag_login_event_login", object : EventListener<Any>() {
            override fun onEvent(data: Any) {
                // The cast throws for any payload that is not a User.
                data as User
                pendingPostcard?.let { p ->
                    pendingCallback?.let { cb ->
                        pendingPostcard = null
                        pendingCallback = null
                        cb.onContinue(p)
                    }
                }
            }
        })
    }

    /**
     * The operation of this interceptor.
     *
     * @param postcard meta
     * @param callback cb
     */
    override fun process(postcard: Postcard?, callback: InterceptorCallback) {
        val p = postcard ?: return
        // The login route is exempt; otherwise opening it from this interceptor would be
        // intercepted again.
        if (StringFormatter.isEqual("/login/main", p.path)) {
            callback.onContinue(p)
            return
        }
        val extra = p.extra
        val path = p.path

        val isLogin = UserCenterManager.isLogin()
        // Bit 1 of extra marks routes that need a login. For example, extra 3 gives 3 and 1 = 1,
        // so login is required; extra 2 gives 0, so it is not.
        if (extra and 1 != 0 && !isLogin) {//需要登录
            this.pendingPostcard = p
            this.pendingCallback = callback
            val topActivity = ForegroundTracker.instance.getCurrentActivity()
            if (topActivity != null) {
                // SINGLE_TOP with CLEAR_TOP reuses a login page already on the back stack instead
                // of stacking another one.
                ARouter.getInstance().build("/login/main")
                    .withBoolean("loginInterceptor", true)
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation(
                        topActivity, 1000, LoginRouteLostCallback(callback)
                    )
            } else {
                // With no foreground activity, navigation runs without a context and no lost-route
                // callback. The stored route still waits for the login event.
                ARouter.getInstance().build("/login/main")
                    .withBoolean("loginInterceptor", true).navigation()
            }
        } else {
            callback.onContinue(postcard)
        }
    }


}
