/*
 * Builds an outgoing dial event in which the caller is the current user.
 */
package club.dratenia.mgvoice.core.model.ovo

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager

/**
 * 请求呼叫或请求被叫，也是主动发起请求的场景
 * @param toUser 被叫用户
 * @param from 发起请求的场景
 */
class OvoDialEvent(toUser: User, @Transient val from: String) : OvoEvent() {
    init {
        this.toUser = toUser
        fromUser = UserCenterManager.getUser()
    }
}
