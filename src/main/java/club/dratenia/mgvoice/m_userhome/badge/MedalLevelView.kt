/*
 * Builds a small medal-level cell entirely in code. A 38dp badge sits centered at the top of a
 * ConstraintLayout, with a 14dp score icon and a white 12sp score text beneath it. setData fills
 * the badge and score from a MedalLevelBean. The two setIsShow methods hide their parts with GONE,
 * so hidden parts take no space.
 */
package club.dratenia.mgvoice.m_userhome.badge

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.MedalLevelBean
import club.dratenia.mgvoice.core.widget.UserBadgesView
import app.common.bindBadge
import app.image.DpConverter as DimensionUtils
import kotlin.Pair

class MedalLevelView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {
    val badgeView: UserBadgesView
    val scoreIcon: ImageView
    val scoreView: TextView

    init {
        badgeView = UserBadgesView(context)
        ConstraintLayout.LayoutParams(
            DimensionUtils.dp(38),
            DimensionUtils.dp(38)
        ).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }.also {
            badgeView.layoutParams = it
        }
        // Ids are generated before any constraint refers to them. Without an id, a view cannot
        // serve as an anchor for the constraints below.
        badgeView.id = View.generateViewId()
        addView(badgeView)
        scoreIcon = ImageView(context)
        scoreIcon.id = View.generateViewId()
        scoreView = TextView(context)
        // scoreView gets its id now, before its own layout params exist, because the icon's
        // constraints just below already point at it.
        scoreView.id = View.generateViewId()
        ConstraintLayout.LayoutParams(DimensionUtils.dp(14), DimensionUtils.dp(14)).apply {
            topToBottom = badgeView.id
            startToStart = badgeView.id
            // The icon ends at the text's start and the text starts at the icon's end. This forms
            // a horizontal chain between the badge's edges, so the pair is centered under the
            // badge.
            endToStart = scoreView.id
            setMargins(0, DimensionUtils.dp(6), DimensionUtils.dp(2), 0)
        }.also {
            scoreIcon.layoutParams = it
        }
        scoreIcon.setImageResource(R.drawable.ic_medal_score)
        ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // Tying top and bottom to the icon centers the text vertically on it.
            topToTop = scoreIcon.id
            bottomToBottom = scoreIcon.id
            startToEnd = scoreIcon.id
            endToEnd = badgeView.id
            setMargins(DimensionUtils.dp(2), DimensionUtils.dp(0), 0, 0)
        }.also {
            scoreView.layoutParams = it
        }
        scoreView.setTextColor(Color.WHITE)
        scoreView.textSize = 12f
        // Both views are added after their constraints are in place, with the badge added first.
        addView(scoreIcon)
        addView(scoreView)
    }

    fun setData(data: MedalLevelBean) {
        // The badge size of 38dp matches its layout params. As in the details dialog, only active
        // == 2 passes false.
        if (data.active == 2) {
            badgeView.bindBadge(
                Pair(DimensionUtils.dp(38), DimensionUtils.dp(38)),
                data.activeImage,
                false
            )
        } else {
            badgeView.bindBadge(
                Pair(DimensionUtils.dp(38), DimensionUtils.dp(38)),
                data.activeImage,
                true
            )
        }
        scoreView.text = data.score.toString()
    }

    fun setIsShowMedalImage(isShowMedalImage: Boolean) {
        badgeView.visibility =
            if (isShowMedalImage) View.VISIBLE else GONE
    }

    fun setIsShowPoint(isShowPoint: Boolean) {
        scoreIcon.visibility = if (isShowPoint) View.VISIBLE else GONE
        // The icon and the text are toggled together, so the chain between them never loses one
        // end.
        scoreView.visibility = if (isShowPoint) View.VISIBLE else GONE
    }
}
