/*
 * On a phone bind event, copies the phone and nation code into the activity's user and shows them
 * joined with a plus sign. It then records a success stat for the phone change.
 */
package club.dratenia.mgvoice.m_login

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import eventbus.EventListener
import app.chat.view.isRtlLocale
import text.StringJoiner

/**
 * 手机号绑定成功
 */
class PhoneBindObserver(val activity: AccountBindActivity) : EventListener<User>() {
    override fun onEvent(user: User) {
        activity.user?.phone = user.phone
        activity.user?.nationCode = user.nationCode
        activity.binding?.bindPhone?.text =
                if (this.isRtlLocale())
                    StringJoiner.join(activity.user?.nationCode, activity.user?.phone, "+")
                else
                    StringJoiner.join("+", activity.user?.nationCode, activity.user?.phone)
        ConnectAccountStats.trackConnectAccountSuccess("Phone", "changePhone")
    }
}
