/*
 * Displays up to 12 "hot" countries in a horizontal list inside a vertical layout, with an
 * optional navigation view and a "more" control. setCountries fills the list or hides the whole
 * view; selectCountry moves the chosen country near the front, trims the list and highlights it
 * through HotCountryAdapter's selected name. Touch dispatch keeps the parent from intercepting
 * gestures while a finger is down, so horizontal scrolling stays with this list.
 */
package club.dratenia.mgvoice.m_room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.view.setGone
import app.chat.view.showView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.CountryCode
import app.room.callbacks.HotCountryClickListener
import app.room.callbacks.HotCountryItemClickListener

class HotCountryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    // 导航视图
    var navigateView: View? = null

    var moreView: View? = null

    @JvmField var onMoreClickListener: (() -> Unit)? = null

    // 选中国家回调
    var onSelectedCountryCallback: ((CountryCode) -> Unit)? = null

    private val mAdapter: HotCountryAdapter by lazy {
        HotCountryAdapter(R.layout.country_item_layout, ArrayList())
    }

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hot_country_list_layout, this)
        navigateView = findViewById(R.id.navigate_view)
        moreView = findViewById(R.id.more)
        moreView?.setOnClickListener(HotCountryClickListener(this))
        findViewById<RecyclerView>(R.id.rv_hotCountry).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener(HotCountryItemClickListener(this))
    }

    /**
     * Down and move ask the parent not to intercept; up and cancel release it, so the parent can
     * intercept again after the gesture.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> parent.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_MOVE -> parent.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
            MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 高亮显示选中国家
     */
    private fun highLightCountry(code: CountryCode) {
        mAdapter.setSelectedCountryName(code.name)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 选中国家，要更新到"热门国家"中
     */
    fun selectCountry(code: CountryCode) {
        // The "ALL" entry is never inserted into the list but is still highlighted below.
        if (code.name != "ALL") {
            // An existing entry matching both name and code is removed first, so a country never
            // appears twice.
            val existIndex = mAdapter.data.indexOfFirst {
                it.name == code.name && it.code == code.code
            }
            if (existIndex != -1) {
                mAdapter.data.removeAt(existIndex)
            }
            // Inserts at index 1, or 0 when the list is empty, keeping the first entry in place:
            // [A,B,C] with D gives [A,D,B,C], and selecting C gives [A,B] then [A,C,B].
            mAdapter.data.add(mAdapter.data.size.coerceAtMost(1), code)
            // At most one entry was added, so removing one keeps the list at 12.
            if (mAdapter.data.size > 12) {
                mAdapter.data.removeAt(mAdapter.data.lastIndex)
            }
        }
        highLightCountry(code)
    }

    fun setCountries(countries: ArrayList<CountryCode>?, canSelectDefaultCity: Boolean = true, needAll: Boolean = false) {
        // A null, empty or single-country list, or canSelectDefaultCity set to false, hides the
        // view and leaves the adapter data unchanged.
        if (countries.isNullOrEmpty() || countries.size == 1 || !canSelectDefaultCity) {
            setGone()
            return
        }

        showView()
        val countryCodes = ArrayList<CountryCode>().apply {
            // Only the first 12 countries are kept, matching the limit in selectCountry.
            if (countries.size > 12) {
                addAll(countries.subList(0, 12))
            } else {
                addAll(countries)
            }
        }

        // Replaces the data in place; the selected name in the adapter is not cleared, so a
        // previous highlight remains if that country is still listed.
        mAdapter.data.clear()
        mAdapter.data.addAll(countryCodes)
        mAdapter.notifyDataSetChanged()

        if (needAll) {
            navigateView?.showView()
        } else {
            navigateView?.setGone()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
