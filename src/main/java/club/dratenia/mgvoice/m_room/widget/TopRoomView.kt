/*
 * Inflates a layout holding hot-country, three-item recommendation and interested-users sections,
 * and exposes each one as a nullable field for callers to bind.
 */
package club.dratenia.mgvoice.m_room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import club.dratenia.mgvoice.R

class TopRoomView : LinearLayout {
    val hotCountryView: HotCountryView?
    val recomThreeItemView: RecomThreeItemView?
    val interestView: InterestedUsersView?

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // With attachToRoot set to true, the layout's views become children of this LinearLayout,
        // so the id lookups below search it.
        LayoutInflater.from(context).inflate(R.layout.include_top_view_room, this, true)
        hotCountryView = this.findViewById(R.id.hot_country_view)
        hotCountryView?.layoutParams
        recomThreeItemView = this.findViewById(R.id.recom_three_item)
        recomThreeItemView?.layoutParams
        interestView = this.findViewById(R.id.interest_view)
        interestView?.layoutParams
    }
}
