/*
 * Inflates a frame with Google and Facebook login buttons and wires each to a click listener built
 * from this view and DEFAULT_TYPE. It also reports which login channel was picked, labelled by the
 * hosting screen. LoginSuccessHelper records a logged-in user in session, storage and stats, then
 * routes to the home tab.
 */
package club.dratenia.mgvoice.m_login.internal.phone

import app.ui.actions.ActionClickListener
import app.ui.actions.ActionClickListener2
import app.ui.actions.LoginCallback
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_login.FindPasswordActivity
import club.dratenia.mgvoice.m_login.PhoneLoginRegisterActivity
import club.dratenia.mgvoice.m_login.UserSessionManager
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import app.common.MapUtils
import com.alibaba.android.arouter.launcher.ARouter
import app.session.UidUpdater
import app.stat.InstrumentStat
import storage.KeyValueStore
import app.bundle.trackLoginSuccess

class OtherLoginView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    @JvmField val loginTracker = LoginCallback(
        this
    )
    @JvmField var channel = ""
    fun trackLoginChannel(channel: String?) {
        val params = MapUtils.createMap("torririx_loginChannel_var", channel)
        // The page label depends on the context's type. Any context that is neither of the two
        // activities, including a wrapped context, is reported as registerInputCodePage.
        params["torririx_pageName_var"] =
            if (context is FindPasswordActivity) {
                "loginInputCodePage"
            } else if (context is PhoneLoginRegisterActivity) {
                "inputPhonePage"
            } else {
                "registerInputCodePage"
            }
        SalamStatManager.getInstance().statEvent("torririx_loginChannelSelect", params)
    }

    object LoginSuccessHelper {
        @JvmStatic
        fun onLoginSuccess(user: User, channel: String, activity: Activity?) {
            UserSessionManager.Holder.INSTANCE.handleLogin(user)
            UidUpdater.updateUid(user.id)
            // Saves the login channel under login_way_key for later reads.
            KeyValueStore.getInstance("").put("login_way_key", channel)
            trackLoginSuccess(channel, user.id)
            InstrumentStat.lastRequestTime = SystemClock.uptimeMillis()
            // NEW_TASK together with CLEAR_TASK replaces the whole back stack with the home tab.
            // The passed activity is finished when the route arrives, and a null activity is
            // skipped.
            ARouter.getInstance().build("/home/tab")
                .withString("page", "recommend")
                .withBoolean("isFormLogin", true)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(activity, object : NavCallback() {
                    override fun onArrival(postcard: Postcard) {
                        activity?.finish()
                    }
                })
        }
    }

    companion object {
        /**
         * Type value handed to both login click listeners.
         */
        const val DEFAULT_TYPE = 0
    }

    /**
     * Called once from the init block during construction. Inflating attaches the layout's
     * children to this frame, so findViewById finds the buttons right after.
     */
    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.other_login_way_layout, this)
        findViewById<ImageView>(R.id.login_google_id).setOnClickListener(
            ActionClickListener(this, DEFAULT_TYPE)
        )
        findViewById<ImageView>(R.id.login_facebook_id).setOnClickListener(
            ActionClickListener2(this, DEFAULT_TYPE)
        )
    }

    init {
        init(getContext())
    }
}
