/*
 * Converts between the full User model and this lighter SimpleUser in both directions, copying id,
 * name, avatar, icon_plus and the avatar box.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.model.StoreGoodsDetail

@Keep
class SimpleUser(
    val simpleId: String,
    var simpleIcon: String? = "",
    var simpleName: String? = "",
    var iconPlus: String? = "",
    var imAvatarBox: StoreGoodsDetail? = null,
    var imChatBox: StoreGoodsDetail? = null
) {
    fun transToUser(): User {
        return User().apply {
            id = simpleId
            name = simpleName
            avatar = simpleIcon
            icon_plus = iconPlus
            avatarBox = imAvatarBox
        }
    }

    /**
     * A null id or avatar becomes an empty string. A null name or icon_plus stays null, and the
     * chat box is copied from the user.
     */
    constructor(user: User) : this(
        simpleId = user.id ?: "",
        simpleIcon = user.avatar ?: "",
        simpleName = user.name,
        iconPlus = user.icon_plus,
        imAvatarBox = user.avatarBox,
        imChatBox = user.chatBox
    )
}
