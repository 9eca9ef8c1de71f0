/*
 * Shows the user's linked login accounts in a list and keeps that list current. loadData fetches
 * bind info over HTTP, stores it in bindInfo and replaces the adapter's rows. It runs on startup,
 * on two event-bus events and after a successful bind reported through bindCallback. Activity
 * results are passed on to SocialLoginHelper's current provider, and finish detaches the helper's
 * callback delegate. The companion maps channel keys to display names and action types to
 * statuses.
 */
package club.dratenia.mgvoice.m_login

import android.content.Intent
import android.text.TextUtils
import eventbus.EventListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.BaseToolbarActivity
import app.common.fragment.ResultCallback
import app.common.resource.ResourceHelper
import app.common.withHttpContext
import account.api.getBindInfo
import club.dratenia.lib_ui.widget.recyclerview.TorririxRecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.net.exception.BanFeedbackException
import club.dratenia.mgvoice.m_login.model.BindInfoBean
import com.alibaba.android.arouter.facade.annotation.Route
import logging.Logger
import eventbus.EventBus

//账号设置、绑定、解绑
@Route(path = "/login/account")
class AccountActivity : BaseToolbarActivity(){
    /**
     * Built lazily by invoking a factory made with this activity, then cast; first touched when
     * initViews2 attaches it to the list.
     */
    private val adapter:AccountAdapter by lazy { AccountAdapterFactory(this)() as AccountAdapter }
    @JvmField val bindHelper:BindInfoSelectHandler=BindInfoSelectHandler(this)
    var bindInfo:BindInfoBean?=null
    var channel ="" //第三方登录类型

    override fun getLayoutId2(): Int {
        return R.layout.activity_account
    }

    override fun initViews2() {
        setTitleRes(R.string.setting_account)
        val recyclerView:TorririxRecyclerView=findViewById(R.id.account_recyclerview)
        recyclerView.setLayoutManager(LinearLayoutManager(this))
        recyclerView.adapter=adapter
        loadData()
        // This event and the unbind event below both trigger a full reload rather than a local
        // update of the rows.
        EventBus.instance.observe(this,"data_need_refresh",EventListener<Any?> {
            loadData()
        })
        //解绑
        EventBus.instance.observe(this,"account_unbind_success",EventListener<Any?> {
            loadData()
        })
    }
    fun loadData(){
        // Runs once the activity is at least created. A null result leaves bindInfo and the
        // current rows untouched after the loading indicator is hidden; otherwise rows are
        // replaced wholesale, and a null objects list gives an empty list.
        lifecycleScope.launchWhenCreated {
            showLoading()
            val result=withHttpContext<BindInfoBean> { getBindInfo() }
            dismissLoading()
            if(result==null)return@launchWhenCreated
            bindInfo=result
            adapter.data.clear()
            adapter.data.addAll(result.objects?: arrayListOf())
            adapter.notifyDataSetChanged()
        }
    }
    /**
     * A success reloads the list so the new binding shows, then records a bind stat for channel.
     */
    val bindCallback:ResultCallback<User> =object :ResultCallback<User>{
        override fun onSuccess(user: User) {
            loadData()
            ConnectAccountStats.trackConnectAccountSuccess(channel, "bind")

        }

        override fun isActive(): Boolean {
            return true
        }

        // Does nothing once the activity is finishing; a ban error gets its feedback dialog, and
        // any other non-empty message is only logged.
        override fun onError(code: Int, errMsg: String, e: Throwable?) {
            if (!isFinishing) {
                if (e is BanFeedbackException) {
                    e.showFeedbackDialog(this@AccountActivity)
                } else if (!TextUtils.isEmpty(errMsg)) {
                    Logger.log(errMsg)
                }
            }
        }

        override fun onCancel() {
            isFinishing
        }
    }

    override fun getPageName(): String {
        return "connectAccountPage"
    }
    override fun isMainActivity(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without a current provider the result is ignored.
        val provider = SocialLoginHelper.SingletonHolder.INSTANCE.currentProvider ?: return
        provider.onActivityResult(requestCode, resultCode, data)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish: the shared helper's delegate is cleared, then the provider, if
        // any, gets onPrepare.
        SocialLoginHelper.SingletonHolder.INSTANCE.loginCallback.delegate = null
        val provider: BaseRequestCallback<*>? = SocialLoginHelper.SingletonHolder.INSTANCE.currentProvider
        provider?.onPrepare()
    }

    companion object AccountUtil{
        const val NO_FLAGS = 0

        /**
         * Matches case-insensitively, so "TEL" gives "Phone"; any unlisted channel, including an
         * empty one, gives the localized unknown string.
         */
        fun toChannelName(channel:String):String{
            return when (channel?.lowercase()) {
                "facebook" -> {
                    "Facebook"
                }
                "tel" -> {
                    "Phone"
                }
                "google" -> {
                    "Google"
                }
                "snapchat" -> {
                    "Snapchat"
                }
                else -> {
                    ResourceHelper.getString(R.string.unknown)
                }
            }
        }
        /**
         * Phone bind and change actions override bindStatus, and unbind_third_account returns
         * third_unbind at once. Example: ("bind_phone", "unbound") gives "bound"; a null or
         * unlisted action returns bindStatus unchanged.
         */
        fun resolveStatus(actionType: String?, bindStatus: String): String {
            var newStatus = bindStatus
            if ("bind_phone" == actionType) {
                newStatus = "bound"
            }
            if ("change_phone_unbind" == actionType) {
                newStatus = "unbind"
            }
            if ("change_phone_bind" == actionType) {
                newStatus = "bound"
            }
            if ("unbind_third_account" == actionType) {
                return "third_unbind"
            }
            return newStatus
        }
        /**
         * True for the four action types checked in resolveStatus plus change_password; null gives
         * false.
         */
        fun isBindAction(actionType: String?): Boolean {
            if ("bind_phone" == actionType) {
                return true
            }
            if ("change_phone_unbind" == actionType) {
                return true
            }
            if ("change_phone_bind" == actionType) {
                return true
            }
            if ("unbind_third_account" == actionType) {
                return true
            }
            return "change_password" == actionType
        }
    }

}
