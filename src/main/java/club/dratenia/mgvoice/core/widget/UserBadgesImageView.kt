/*
 * Shows a badge as one static image: init inflates the layout and finds the image child, and
 * setTagSize applies the same width and height to both the container and the image, recording them
 * in tagWidth and tagHeight.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView

/**
 * 用户勋章组件，只显示图片
 */
class UserBadgesImageView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {
    var tagWidth: Int = 0
    var tagHeight: Int = 0
    val imageView: BaseImageView?

    init {
        LayoutInflater.from(context).inflate(R.layout.view_user_badges_image, this, true)
        imageView = findViewById(R.id.image_view)
    }

    /**
     * 设置勋章尺寸
     */
    fun setTagSize(size: Pair<Int, Int>) {
        tagWidth = size.first
        tagHeight = size.second
        // Each assignment is skipped while layoutParams is null, so the size only takes effect on
        // views that already have params.
        layoutParams?.width = tagWidth
        layoutParams?.height = tagHeight
        imageView?.layoutParams?.width = tagWidth
        imageView?.layoutParams?.height = tagHeight
    }
}
