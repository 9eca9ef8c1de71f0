/*
 * Shows a family medal, the family name plus an icon and background chosen by medal level. The
 * view starts hidden and becomes visible only when setFamilyMedal gets a bean with a non-blank
 * name.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.binding2.ImagePipelineInitializer
import app.common.resource.ResourceHelper
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.model.BaseFamilyBean

class FamilyMedalView : FrameLayout {

    val nameView: BaseCoreTextView?

    private val iconView: BaseImageView?

    private val medalContainer: FrameLayout?

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    init {
        inflate(context, R.layout.view_family_medal, this)
        // The view stays hidden until a valid bean is set.
        visibility = GONE

        nameView = findViewById(R.id.family_medal_name)
        iconView = findViewById(R.id.family_medal_icon)
        medalContainer = findViewById(R.id.fl_family_medal)
    }

    /**
     * A null bean or a blank name returns without hiding the view, so a medal shown earlier stays
     * visible with its old name, icon and background.
     */
    fun setFamilyMedal(bean: BaseFamilyBean?) {
        if (bean != null && !bean.name.isBlank()) {
            nameView?.text = bean.name
            iconView?.let {
                // Levels 1 to 3 each pick their own icon, and any other value, such as 0 or 4,
                // uses the default icon. FIT_XY is the scale type used if loading fails.
                ImagePipelineInitializer.createViewRequest(
                    when (bean.medalLevel) {
                        1 -> R.drawable.ic_family_medal_level_1
                        2 -> R.drawable.ic_family_medal_level_2
                        3 -> R.drawable.ic_family_medal_level_3
                        else -> R.drawable.ic_family_medal_default
                    }, it
                )
                    .apply { failureScaleType = ImageView.ScaleType.FIT_XY }
                    .load()
            }
            visibility = VISIBLE
            // The background uses the same level mapping, e.g. level 2 gives the level-2 shape and
            // level 5 gives the plain shape.
            medalContainer?.background = when (bean.medalLevel) {
                1 -> ResourceHelper.getDrawable(R.drawable.shape_family_medal_level_1)
                2 -> ResourceHelper.getDrawable(R.drawable.shape_family_medal_level_2)
                3 -> ResourceHelper.getDrawable(R.drawable.shape_family_medal_level_3)
                else -> ResourceHelper.getDrawable(R.drawable.shape_family_medal_level)
            }
        }
    }
}
