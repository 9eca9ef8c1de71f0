package app.ui.actions2

import android.view.View
import app.net.followUser
import app.net.getRelationWithUser
import callview.UserInfoHolder
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.model.RelationBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Shows the follow button while the current user does not follow the other user. A relation not
 * cached yet is asked from the server and kept in the Ref; a tap follows.
 */
class UserRelationBinder(
    private val relation: Ref.ObjectRef<Any?>,
    private val holder: UserInfoHolder,
    private val user: User,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (relation.element == null) {
            relation.element = getRelationWithUser(user.id).data
        }
        val followed = (relation.element as? RelationBean)?.is_follow ?: return
        val button = holder.followButton ?: return
        if (followed) {
            button.visibility = View.GONE
            return
        }
        button.visibility = View.VISIBLE
        button.setOnClickListener {
            scope.launch {
                if (followUser(user.id).data?.relationBean?.is_follow == true) {
                    button.visibility = View.GONE
                }
            }
        }
    }
}
