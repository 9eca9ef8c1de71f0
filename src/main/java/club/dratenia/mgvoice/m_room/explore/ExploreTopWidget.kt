/*
 * A vertical LinearLayoutCompat that holds a RecommendRooms value; its setter only stores it.
 */
package club.dratenia.mgvoice.m_room.explore

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import club.dratenia.mgvoice.m_room.model.RecommendRooms
import app.image.DpConverter.dpToPx

class ExploreTopWidget(context: Context, attrs: AttributeSet?) :
    LinearLayoutCompat(context, attrs, 0) {

    companion object {
        const val ZERO_VALUE = 0
    }

    var recommendRooms: RecommendRooms? = null
        set(recommendRooms) {
            field = recommendRooms
        }

    init {
        orientation = VERTICAL
        val bottomPadding = dpToPx(10)
        // Keeps the left, top and right padding already set, and sets bottom padding to 10 dp
        // converted to pixels.
        setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
    }
}
