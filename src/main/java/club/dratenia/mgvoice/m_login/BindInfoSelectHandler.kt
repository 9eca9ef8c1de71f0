/*
 * Handles the choice of a login channel in AccountActivity. It first records a stat event with the
 * channel name and bind state. It then either opens the account bind screen for a channel that is
 * already bound or starts a social login for one that is not. A null choice counts as an unbound
 * empty channel, which matches no login branch, so only the stat is sent.
 */
package club.dratenia.mgvoice.m_login

import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_login.model.BindInfo
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 选择登录方式事件监听
 */
class BindInfoSelectHandler(val activity: AccountActivity) : (BindInfo?) -> Unit {
    override fun invoke(t: BindInfo?) {
        val isBind = t?.is_bind ?: false
        val channel = t?.channel ?: ""
        val channelName = AccountActivity.toChannelName(channel)
        val map = hashMapOf(
            Pair("torririx_loginChannel_var", channelName),
            Pair("torririx_isBind_var", if (isBind) "Y" else "N")
        )
        SalamStatManager.getInstance().statEvent("torririx_selectConnectAccount", map)

        val toChannel = t?.channel ?: ""
        val toIsBind = t?.is_bind ?: false
        val callbackManager = activity.bindCallback
        // The bind screen needs the user from the activity's bind info; without it, nothing opens.
        if (toIsBind) {
            val user = activity.bindInfo?.extra?.user
            if (user != null) {
                ARouter.getInstance()
                    .build("/login/account_bind")
                    .withString("channel", toChannel)
                    .withParcelable("user", user)
                    .withBoolean("isBind", toIsBind)
                    .withBoolean(
                        "isBindPhone",
                        activity.bindInfo?.objects
                            ?.firstOrNull { bindInfo -> bindInfo.channel?.lowercase() == "tel" }
                            ?.is_bind ?: false
                    )
                    .navigation()
            }
        } else {
            // Matching ignores case. Tel is passed on as phone, and the activity's channel field
            // is set to the same name before the login starts. Any channel not listed here does
            // nothing.
            when (toChannel.lowercase()) {
                "snapchat" -> {
                    activity.channel = "snapchat"
                    SocialLoginHelper.SingletonHolder.INSTANCE
                            .startLogin("snapchat", callbackManager, activity)
                }
                "facebook" -> {
                    activity.channel = "facebook"
                    SocialLoginHelper.SingletonHolder.INSTANCE
                            .startLogin("facebook", callbackManager, activity)
                }
                "google" -> {
                    activity.channel = "google"
                    SocialLoginHelper.SingletonHolder.INSTANCE
                            .startLogin("google", callbackManager, activity)
                }
                "tel" -> {
                    activity.channel = "phone"
                    SocialLoginHelper.SingletonHolder.INSTANCE
                            .startLogin("phone", callbackManager, activity)
                }
            }
        }
    }
}
