/*
 * Shows a user's profile card. The init block inflates the card layout and caches its child views,
 * and bindUser fills them from a User. The observer follows an ObservableUser only while the view
 * is attached to a window. A field stays null if its id is not found, and every write to these
 * fields goes through a safe call.
 */
package club.dratenia.mgvoice.m_message.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.chat.helper.loadAvatar
import app.chat.ui.UserCardObserver
import club.dratenia.lib_ui.widget.GenderAndAgeView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.usercenter.ObservableUser
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.widget.BaseCoreTextView

class UserCardView(
        context: Context,
        attrs: AttributeSet?
) : ConstraintLayout(context, attrs, DEFAULT_STYLE_ATTR) {

    var textView: BaseCoreTextView? = null
    var genderAndAgeView: GenderAndAgeView? = null
    var userAvatar: BaseImageView? = null
    var locationView: View? = null
    var locationTextView: BaseCoreTextView? = null
    var userIntroView: BaseCoreTextView? = null
    /**
     * Assign this before the view is attached: the observer is registered from this field in
     * onAttachedToWindow and removed from it in onDetachedFromWindow.
     */
    var user: ObservableUser? = null
    val userObserver = UserCardObserver(this)

    init {
        LayoutInflater.from(context).inflate(R.layout.card_user, this, true)
        textView = findViewById(R.id.user_card_name)
        genderAndAgeView = findViewById(R.id.user_card_ga)
        userAvatar = findViewById(R.id.user_card_avatar)
        locationView = findViewById(R.id.user_card_location_icon)
        locationTextView = findViewById(R.id.user_card_location)
        userIntroView = findViewById(R.id.user_introduction)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        user?.observeForever(userObserver)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        user?.removeObserver(userObserver)
    }


    fun bindUser(user: User) {
        textView?.text = user.name
        // Gender code "F" maps to female, "M" maps to male, and anything else, including null,
        // maps to unknown.
        genderAndAgeView?.setGenderAndAge(
                user.age,
                when (user.gender) {
                    "F" -> "female"
                    "M" -> "male"
                    else -> "unknown"
                }
        )

        userAvatar?.let { loadAvatar(it, user.avatar) }
        // A null or empty country hides both the location icon and its text, and a non-empty one
        // shows both.
        locationView?.isVisible = user.country?.isNotEmpty() == true
        locationTextView?.isVisible = user.country?.isNotEmpty() == true
        locationTextView?.text = user.country
        // The introduction is shown only when it is non-null and non-empty, and its text is still
        // written when it is hidden.
        userIntroView?.isVisible = user.introduction?.isNotEmpty() == true
        userIntroView?.text = user.introduction

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Keeps the offered height size but makes the mode UNSPECIFIED, so the card is measured to
        // its content height rather than being held to an EXACTLY or AT_MOST limit.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.UNSPECIFIED))
    }

    companion object {
        const val DEFAULT_STYLE_ATTR = 0
    }
}
