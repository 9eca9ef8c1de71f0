/*
 * Card section on the user home page: it inflates view_user_home_card into itself and gives the
 * header label a trailing arrow and a click handler. It lays the card list out as a four-column
 * grid. Nothing in this class reads the listener field; callers assign it.
 */
package club.dratenia.mgvoice.m_userhome.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.setMoreArrowDrawable
import app.userhome.medal.CardLabelClickListener
import app.fenrilia.listeners.HomeOrSearchClickAction
import club.dratenia.mgvoice.R

/**
 * 用户主页卡片 widget
 */
class UserHomeCardWidget(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, DEFAULT_VALUE) {
    /**
     * Both views are nullable because findViewById returns null when an id is absent from the
     * inflated layout.
     */
    val label: TextView?
    val cardList: RecyclerView?
    var listener: HomeOrSearchClickAction? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_user_home_card, this, true)
        label = findViewById(R.id.tv_user_home_label)
        cardList = findViewById(R.id.rv_user_home_card)
        label?.setMoreArrowDrawable()
        label?.setOnClickListener(CardLabelClickListener(this, 0))
        cardList?.layoutManager = GridLayoutManager(context, 4)
    }
}
