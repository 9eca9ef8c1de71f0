/*
 * List item that shows a user's avatar, name and a status line, and has a click listener built
 * from this view and a number. bindUser stores the user, so it stays reachable through the public
 * user field.
 */
package club.dratenia.mgvoice.m_room.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.widget.BaseCoreTextView
import club.dratenia.mgvoice.core.widget.CommonAvatarView
import userhome.NobleClickListener

class RoomKickMicView : ConstraintLayout {

    var user: User? = null
    private val descView: BaseCoreTextView?
    private val nameView: BaseCoreTextView?
    private val avatarView: CommonAvatarView?

    constructor(context: Context, attribute: AttributeSet) : super(context, attribute) {
        LayoutInflater.from(context).inflate(R.layout.kick_mic_item, this, true)
        avatarView = findViewById(R.id.avatar_view)
        nameView = findViewById(R.id.name_view)
        descView = findViewById(R.id.desc_view)
        setOnClickListener(NobleClickListener(this, 1))
    }


    fun bindUser(user: User?, canOprate: Boolean?) {
        this.user = user
        // Only an explicit true picks operate_name, and false and null both fall to operated_name.
        if (canOprate == true) {
            descView?.setText(R.string.operate_name)
        } else {
            descView?.setText(R.string.operated_name)
        }

        // A null user leaves the name text null and still passes null to bindAvatar.
        nameView?.text = user?.name
        avatarView?.bindAvatar(user)
    }
}
