/*
 * Shows one labelled row of numeric options for a lucky wheel config entry and tracks which option
 * is selected. bindConfig sets the title colour and builds one TextView per value, each tagged
 * with its index. A click on any option reselects it and reports the new index to the
 * LuckWheelConfigView listener. curValue always holds the chosen value, not its index.
 */
package club.dratenia.mgvoice.m_room.room.minigame.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.BaseCoreTextView

import androidx.core.content.ContextCompat

import app.common.resource.ResourceHelper

import app.common.context.AppContextHolder

class NewGameConfigItemLayout : ConstraintLayout, View.OnClickListener {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        LayoutInflater.from(context).inflate(R.layout.lucky_wheel_config_new_item, this, true)
        // The row itself consumes clicks, not just its option views.
        isClickable = true
        titleView = findViewById(R.id.title_view)
        selectContainer = findViewById(R.id.select_container)
    }

    private val titleView: BaseCoreTextView?
    private val selectContainer: LinearLayout?

    var listener: LuckWheelConfigView? = null

    /*初始选择的值的下标*/
    var initSelect = 0
    /**
     * The selected value itself; bindConfig sets it from values[select], and onClick from the
     * clicked index.
     */
    var curValue = 0

    /**
     * Stays -1 until bindConfig assigns an id.
     */
    var configId = -1
    var values: List<Int> = ArrayList()

    /**
     * When values is non-empty, select must be a valid index or values[select] throws; an empty
     * list leaves curValue and the existing option views as they were. specialTitle picks the coin
     * wheel title colour, otherwise white.
     */
    fun bindConfig(id: Int, listener: LuckWheelConfigView?, title: String, select: Int, values: List<Int>, specialTitle: Boolean) {
        this.configId = id
        this.listener = listener
        this.initSelect = select

        this.titleView?.let {
            it.text = title
            if (specialTitle) {
                it.setTextColor(
                    ContextCompat.getColor(
                        AppContextHolder.appContext,
                        R.color.coin_wheel_config_title_color
                    )
                )
            } else {
                it.setTextColor(
                    ContextCompat.getColor(
                        AppContextHolder.appContext,
                        R.color.white
                    )
                )
            }
        }

        this.values = values

        if (!values.isNullOrEmpty()) {
            this.curValue = values[select]
            this.selectContainer?.let {
                it.removeAllViews()
                var index = 0
                // For example, values [5, 10, 20] with select 1 give three views tagged 0, 1 and 2
                // showing 5, 10 and 20; the second is marked selected and curValue becomes 10.
                values.forEach {
                    it.addSelectItem(index, index == select)
                    index++
                }
            }
        }
    }

    /**
     * Non-TextView views and out-of-range tags are ignored. Clearing every option first, then
     * marking the clicked one, leaves exactly one option highlighted. The listener gets the index,
     * not the value.
     */
    override fun onClick(view: View?) {
        val v = view as? TextView
        v?.let {
            val idx = (it.tag as? Int ?: 0)
            if (idx < values.size && idx >= 0) {
                curValue = values[idx]

                selectContainer?.let {
                    for (index in 0 until it.childCount) {
                        val item = it.getChildAt(index) as? TextView
                        item?.updateSelectItem(false)
                    }
                }

                v.updateSelectItem(true)
                listener?.onValueChanged(this, idx)
            }
        }
    }

    /**
     * The receiver Int is the text shown; index goes into the tag, which onClick reads back.
     */
    private fun Int.addSelectItem(index: Int, select: Boolean) {
        selectContainer?.let {
            val view = TextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                background = ResourceHelper.getDrawable(R.drawable.shape_select_item_bg)
                ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_8)
                gravity = Gravity.CENTER
                val str = this@addSelectItem.toString()
                text = str
                tag = index
                updateSelectItem(select)
                setOnClickListener(this@NewGameConfigItemLayout)
            }

            // Each option has a fixed size taken from dimension resources, with an end margin
            // between options.
            val itemWidth = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_35)
            val itemHeight = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_27)
            val itemLP = LinearLayout.LayoutParams(itemWidth, itemHeight)
            itemLP.marginEnd = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_8)
            it.addView(view, itemLP)
        }
    }

    /**
     * Sets isSelected and switches between the selected and unselected text colour.
     */
    private fun TextView.updateSelectItem(select: Boolean) {
        this.isSelected = select
        if (select) {
            this.setTextColor(Color.parseColor("#FF4800"))
        } else {
            this.setTextColor(Color.parseColor("#F8E71C"))
        }
    }
}
