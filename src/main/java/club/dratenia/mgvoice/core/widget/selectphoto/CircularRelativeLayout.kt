/*
 * Clips the drawing of each child to a rounded rectangle that sits inside the padding, with one
 * radius for all four corners. The radius is read once at construction from the cornerRadius
 * attribute, defaulting to 10 pixels, and copied into the radii array that drawChild passes to the
 * clip path.
 */
package club.dratenia.mgvoice.core.widget.selectphoto

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import club.dratenia.mgvoice.R

class CircularRelativeLayout(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {
    private var cornerRadius = 10f
    private val bounds = RectF()
    /**
     * Eight entries because addRoundRect takes an x and a y radius for each of the four corners.
     */
    private val radii: FloatArray = FloatArray(8)
    private val clipPath: Path = Path()

    init {
        // 默认圆角，可以根据需要调整
        cornerRadius = 10f
        // SelectPhotoView reads the photo limit from the same attribute set.
        context?.obtainStyledAttributes(attrs, R.styleable.SelectPhotoView)?.apply {
            try {
                // 从 XML 的自定义属性获取圆角值
                cornerRadius =
                    getDimension(R.styleable.SelectPhotoView_cornerRadius, cornerRadius)
            } finally {
                recycle()
            }
        }
        // 设置每个角的圆角半径值
        for (i in radii.indices) {
            radii[i] = cornerRadius
        }
    }

    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        // 使用自定义绘制裁剪区域
        bounds.left = paddingLeft.toFloat()
        bounds.top = paddingTop.toFloat()
        bounds.right = (width - paddingRight).toFloat()
        bounds.bottom = (height - paddingBottom).toFloat()
        // Reset first, or each draw would add another rectangle to the same path.
        clipPath.reset()
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW)
        // Applied before super.drawChild so the child's pixels outside the rounded rectangle are
        // dropped.
        canvas.clipPath(clipPath)

        // 绘制子视图
        return super.drawChild(canvas, child, drawingTime)
    }
}
