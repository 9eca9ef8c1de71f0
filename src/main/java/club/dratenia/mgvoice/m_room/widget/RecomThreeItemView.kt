/*
 * Builds a row of equal-width recommendation entries, one per RecommendPosition, and marks
 * activity entries that changed since the stored read time. updatePositions sets visibility on
 * every call but rebuilds the children only when the new list differs from the stored one. Each
 * rebuild first cancels the old items' rotation animators, then inflates fresh item views with a
 * title, an animated icon, a corner mark and a new flag.
 */
package club.dratenia.mgvoice.m_room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.room.callbacks.RecommendOrManageMicClickListener
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.model.RecommendPosition
import club.dratenia.mgvoice.core.widget.AutoPauseLottieView
import app.chat.helper.loadInside
import storage.KeyValueStore
import app.image.DpConverter as DensityUtils
import app.chat.view.setGone
import app.chat.view.showView

class RecomThreeItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    var positions: List<RecommendPosition>? = null
    var lastReadTime = -1L

    init {
        setPadding(DensityUtils.dpToPx(15), 0, DensityUtils.dpToPx(15), 0)
        orientation = HORIZONTAL
    }

    fun updatePositions(p: List<RecommendPosition>?, show: Boolean) {
        if (show) this.showView() else this.setGone()
        // Read on every call, but only used when the list changes and the items are rebuilt.
        lastReadTime = KeyValueStore.getInstance("__user__").getLongValue(-1L, "key_find_activity_update_time")
        // Compared with equals, so an equal list keeps the existing children, their flags and any
        // running animation.
        if (positions != p) {
            positions = p
            // The removed items' endless wobble stops with them
            for (i in 0 until childCount) (getChildAt(i) as? RecommendPositionItemView)?.rotationAnimator?.cancel()
            removeAllViews()
            p?.forEach { position ->
                val needShowRotation = position.module == "activity" && position.lastUpdatedAt != null && lastReadTime < position.lastUpdatedAt!!
                val itemView = RecommendPositionItemView(context, null, 0).apply {
                    LayoutInflater.from(context).inflate(R.layout.room_recommend_position_item, this, true)
                    val title = findViewById<TextView>(R.id.title)
                    val icon = findViewById<AutoPauseLottieView>(R.id.icon).also {
                        lottieView = it
                    }
                    val extra = findViewById<BaseImageView>(R.id.extra)
                    val flag = findViewById<View>(R.id.new_flag).also {
                        view = it
                    }
                    setOnClickListener(RecommendOrManageMicClickListener(this, 0))
                    title?.text = position.title
                    icon?.setAnimationFromUrl(position.icon)
                    extra?.let { loadInside(it, position.cornerMark, 0) }
                    (extra?.layoutParams as? ConstraintLayout.LayoutParams)?.circleAngle = 55f
                    flag?.apply { if (needShowRotation) this@apply.showView() else this@apply.setGone() }
                    if (needShowRotation) {
                        startRotateAnimation()
                    } else {
                        // Unflagged items have any rotation stopped and the icon reset to upright.
                        rotationAnimator?.cancel()
                        icon?.rotation = 0f
                    }
                    this.position = position
                }
                // Zero width with weight 1 splits the row evenly, so three items each take a third
                // of the space inside the 15dp side padding.
                val layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
                    weight = 1f
                }
                addView(itemView, layoutParams)

            }
        }
    }
}
