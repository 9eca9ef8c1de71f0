package app.ui.actions2

import android.view.View
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.RelationLiveBean
import club.dratenia.mgvoice.core.model.updateFromServer
import club.dratenia.mgvoice.ovo.call.ui.UserInfoLayout
import kotlin.jvm.internal.Ref

/**
 * Load the followed user information
 */
suspend fun bindUserRelation(
    liveRelation: Ref.ObjectRef<RelationLiveBean?>,
    userInfoLayout: UserInfoLayout,
    user: User,
) {
    // The bean is created once and kept in the shared ref, so later calls reuse it and only
    // refresh it from the server.
    if (liveRelation.element == null) {
        liveRelation.element = RelationLiveBean().apply {
            init(UserCenterManager.getId(), user.id)
        }
    }
    liveRelation.element?.updateFromServer()

    val onLineBean: RelationLiveBean? = liveRelation.element
    userInfoLayout.followView
        ?.apply {
            // A missing bean or unknown follow state counts as not followed, so the follow view
            // stays visible.
            if (onLineBean?.is_follow == true) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        }
}
