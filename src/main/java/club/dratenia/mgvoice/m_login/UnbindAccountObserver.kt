/*
 * On an unbind event, shows a loading state, waits 200 ms, then asks the server to unbind the
 * activity's channel. On success it records a stat, posts account_unbind_success with the channel
 * name and closes the screen. On failure it shows the error message.
 */
package club.dratenia.mgvoice.m_login

import account.api.unBind
import androidx.lifecycle.lifecycleScope
import app.common.withHttpResultContext
import eventbus.EventBus
import eventbus.EventListener
import kotlinx.coroutines.delay
import logging.Logger

/**
 * 解绑账号事件监听
 */
class UnbindAccountObserver(val activity: AccountBindActivity) : EventListener<String>() {
    override fun onEvent(channel: String) {
        activity.lifecycleScope.launchWhenCreated {
            activity.showLoading()
            delay(200)
            activity.apply {
                // The request uses the activity's channelName, with the event's value as the
                // second argument.
                val response = withHttpResultContext { unBind(channelName
                        ?: "", channel) }
                dismissLoading()
                if (response.isSuccessFulAndDataNotNull()) {
                    ConnectAccountStats.trackConnectAccountSuccess(AccountActivity.toChannelName(channelName
                            ?: ""), "unbind")
                    EventBus.post("account_unbind_success", channelName ?: "")
                    finish()
                } else {
                    Logger.show(response.errMsg ?: "")
                }
            }
        }
    }
}
