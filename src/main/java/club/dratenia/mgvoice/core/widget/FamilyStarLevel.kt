/*
 * An image view whose level setter shows the star icon for family levels 1 to 5.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import club.dratenia.mgvoice.R

class FamilyStarLevel : ImageView {
   /**
    * Values outside 1 to 5 are stored but leave the image unchanged. For example, setting 0 after
    * 3 still shows the level-3 star.
    */
   var level =0
       set(value) {
           field = value
           when (value) {
               1 -> setImageResource(R.drawable.ic_family_star_level_1)
               2 -> setImageResource(R.drawable.ic_family_star_level_2)
               3 -> setImageResource(R.drawable.ic_family_star_level_3)
               4 -> setImageResource(R.drawable.ic_family_star_level_4)
               5 -> setImageResource(R.drawable.ic_family_star_level_5)
           }
       }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr)

}
