/*
 * A frame layout holding one avatar image, filled either from a user record or from a bare URL.
 * The constructor inflates a layout chosen by API level and keeps the image view found by
 * iv_avatar. Each bind method makes that view visible and starts an image load into it.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import app.binding2.ImagePipelineInitializer
import helper.postImageLoad
import app.chat.view.showView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

/**
 * 通用的用户头像展示View，
 */
class CommonAvatarView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr, 0) {

    /**
     * Null when the inflated layout has no view with that id; every bind method then does nothing.
     */
    val avatarImage: BaseImageView?

    init {
        // API 28 and later use common_avatar_view, older versions common_avatar_view_compat;
        // iv_avatar is looked up the same way in either.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LayoutInflater.from(context)
                .inflate(R.layout.common_avatar_view, this, true)
        } else {
            LayoutInflater.from(context)
                .inflate(R.layout.common_avatar_view_compat, this, true)
        }
        avatarImage = findViewById(R.id.iv_avatar)
    }

    /**
     * The user's avatar, drawn with a border of colorResource and dimenResource when both are set
     * (0 means none); circle crop as in bindAvatar.
     */
    fun setUserWithBorder(user: User?, @ColorRes colorResource: Int, @DimenRes dimenResource: Int) {
        val view = avatarImage?.showView() ?: return
        ImagePipelineInitializer.createViewUrlRequest(view, user?.avatar ?: "").apply {
            placeholderResId = R.drawable.ic_placeholder_user_avatar
            // Circular only for a noble level of 6000 or more: 6000 gives a circle, while 5999 or
            // a user without noble info does not.
            circular = (user?.nobleInfo?.nobleLevel ?: 0) >= 6000
            if (colorResource != 0 && dimenResource != 0) {
                // A non-zero id that names no resource makes these lookups throw
                // Resources.NotFoundException.
                borderColor = ContextCompat.getColor(context, colorResource)
                borderWidth = resources.getDimensionPixelSize(dimenResource)
            }
        }.load()
    }

    /**
     * Uses the companion defaults: width and height 0 and the user-avatar placeholder.
     */
    fun bindAvatar(user: User?) = bindAvatar(this, user)

    companion object {

        @JvmStatic
        fun bindAvatar(
            view: CommonAvatarView, user: User?, width: Int = 0,
            height: Int = 0, placeholderRes: Int = R.drawable.ic_placeholder_user_avatar,
        ) {
            val isCircle = (user?.nobleInfo?.nobleLevel ?: 0) >= 6000
            view.avatarImage?.showView()?.postImageLoad(
                url = user?.avatar ?: "",
                width = width,
                height = height,
                placeHolderId = placeholderRes,
                circle = isCircle
            )
        }

        // Unlike bindAvatar, the caller chooses circle directly and no noble level is checked;
        // size and placeholder are fixed.
        @JvmStatic
        fun bindAvatarUrl(view: CommonAvatarView, url: String?, circle: Boolean) {
            view.avatarImage?.showView()?.postImageLoad(
                url = url ?: "",
                width = 0,
                height = 0,
                placeHolderId = R.drawable.ic_placeholder_user_avatar,
                circle = circle
            )
        }
    }
}
