/*
 * Shows the avatars of up to three interested users and hides the whole view when the list is null
 * or empty.
 */
package club.dratenia.mgvoice.m_room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.InterestedUser
import club.dratenia.mgvoice.core.widget.CommonAvatarView
import app.chat.view.setGone
import app.chat.view.showView

class ThreeInterestedUsersView : FrameLayout {
    val avatar1: CommonAvatarView
    val avatar2: CommonAvatarView
    val avatar3: CommonAvatarView
    /**
     * The list is built lazily, so it reads the three avatar fields after the constructor has
     * assigned them.
     */
    private val avatars: List<CommonAvatarView> by lazy {
        listOf(avatar1, avatar2, avatar3)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        LayoutInflater.from(context).inflate(R.layout.room_three_users_layout, this)
        setPadding(0, 0, 0, 0)
        avatar1 = findViewById(R.id.avatar_1)
        avatar2 = findViewById(R.id.avatar_2)
        avatar3 = findViewById(R.id.avatar_3)
    }

    fun setUsers(users: List<InterestedUser>?) {
        if (users.isNullOrEmpty()) {
            setGone()
        } else {
            // All three avatars are hidden first, then one is shown for each of the first three
            // users; two users leave avatar3 hidden, and a fourth is ignored.
            avatars.forEach { avatar -> avatar.setGone() }
            var i = 0
            users.forEach { user ->
                if (i < avatars.size) {
                    avatars[i].showView()
                    avatars[i]?.bindAvatar(user.user)
                }
                i++
            }
        }
    }
}
