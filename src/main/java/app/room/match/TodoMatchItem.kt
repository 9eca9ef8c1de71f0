/*
 * View factory for one match slot: it inflates an avatar view and loads user's avatar into it.
 */
package app.room.match

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.match.animation.ViewFactory
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import app.chat.helper.loadAvatar
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

class TodoMatchItem : ViewFactory {
    var user: User? = null
    var itemView: View? = null
    /**
     * Each call inflates a new view and replaces itemView, so bindUser only updates the latest
     * one.
     */
    override fun makeView(context: Context): View {
        itemView =
            LayoutInflater.from(context).inflate(R.layout.item_todo_match_view, null)
        bindUser()
        return itemView!!
    }

    /**
     * Can be called again after user changes. It does nothing when itemView is null or not a
     * BaseImageView.
     */
    fun bindUser() {
        (itemView as? BaseImageView)?.run {
            loadAvatar(this, user?.avatar)
        }
    }
}
