/*
 * Shows one recommended user as a card with an avatar, name, country flag, gender icon and follow
 * button, inflated from a layout. bind copies a user's data into these views and keeps that user,
 * while the owning container sets position. Click handlers for the card and for its follow button
 * are attached once, at construction.
 */
package club.dratenia.mgvoice.m_message.ui.widget.recommend

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.ImagePipelineInitializer
import app.common.resource.ResourceHelper
import app.ui.handlers.SettingClickListener
import app.ui.recall.RecallClickListener
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.core.widget.BaseCoreTextView
import club.dratenia.mgvoice.m_message.model.RecommendUser
import app.image.DpConverter as DensityUtils

class IMRecommendItem(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0) {
    @JvmField var position: Int? = null
    @JvmField var user: RecommendUser? = null

    var avatarBoxView: AvatarBoxView? = null
    @JvmField var followButton: IMRecommendFollowButton? = null
    var countryView: BaseImageView? = null
    var genderView: ImageView? = null
    var nameView: BaseCoreTextView? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.contact_recommend_item, this, true)

        avatarBoxView = findViewById(R.id.avatar)
        followButton = findViewById<IMRecommendFollowButton>(R.id.follow)?.apply {
            setOnClickListener(RecallClickListener(this@IMRecommendItem, this, 1))
        }
        countryView = findViewById(R.id.country)
        genderView = findViewById(R.id.gender)
        nameView = findViewById(R.id.name)

        setBackgroundResource(R.drawable.bg_recommend_item)

        setOnClickListener(SettingClickListener(this, 1))
    }


    fun bind(user: RecommendUser) {
        avatarBoxView?.bindUser(user)

        nameView?.text = user.name
        countryView?.let {
            // Loads the country icon at 22 by 16 dp with rounded corners and a border width of 1,
            // and starts the load at once.
            ImagePipelineInitializer.createViewUrlRequest(it, user.countryIcon).apply {
                setRadiusPx(ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_3))
                borderWidth = 1
                setSize(DensityUtils.dpToPx(22f), DensityUtils.dpToPx(16f))
                setBorderColorRes(R.color.common_bg_color)
                load()
            }
        }
        setSex(user.gender)

        // Resetting to unfollowed first clears any state an earlier bind left on this card, so a
        // user who is not followed never keeps a followed or loading look.
        followButton?.showUnfollowed()

        if (user.isFollowed) {
            followButton?.showFollowed()
        }

        this.user = user
    }

    fun setSex(gender: String?) {
        if ((User.isGenderUnset(gender))) {
            genderView?.setVisibility(View.GONE)
            return
        }
        // Only the exact string F counts as female, and any other set value, lower-case f
        // included, shows the male icon.
        val isFemale: Boolean = "F" == gender
        genderView?.setVisibility(View.VISIBLE)
        genderView?.setImageResource(if (isFemale) R.drawable.ic_sex_woman else R.drawable.ic_sex_man)
    }
}
