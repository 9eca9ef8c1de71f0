/*
 * Hands every click to UserInfoDialog.onChatClicked, together with the relation info, follow flag
 * and shared reference captured when the listener was built. The listener itself holds no logic.
 */
package app.room.adapter

import android.view.View
import club.dratenia.mgvoice.m_room.model.UserRelationInfo
import club.dratenia.mgvoice.m_room.room.user_info_dialog.UserInfoDialog

/**
 * 用户信息对话框中的点击监听器，点击后交由 UserInfoDialog 处理。
 *
 * Data：被匿名类捕获的字段或初始参数。
 * - dialog：UserInfoDialog，对话框实例。
 * - relationInfo：UserRelationInfo，用户关系实体。
 * - followed：Boolean，是否已关注。
 * - callback：被捕获的可变引用，一并传给处理方法。
 */
internal class FollowUserClickListener(
    val dialog: UserInfoDialog,
    val relationInfo: UserRelationInfo,
    val followed: Boolean,
    val callback: kotlin.jvm.internal.Ref.ObjectRef<String>
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The same ObjectRef instance goes to every call, so whatever the handler stores in it can
        // be seen by later clicks.
        UserInfoDialog.onChatClicked(dialog, relationInfo, followed, callback)
    }
}
