/*
 * Shows a four-column grid of countries handed in by the caller, with a search bar. initViews2
 * reads the list from the intent. It then wires the toolbar search icon, the cancel button and a
 * text watcher to the search views. Only when the list has entries does it build the grid:
 * adapter, row spacing and item click handler. The listener helpers receive the activity itself,
 * and its state fields are public JVM fields.
 */
package club.dratenia.mgvoice.m_room.recommend

import family.recall.ViewClickAction
import android.os.Build
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.CountryCode
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.BaseToolbarActivity
import app.ui.spacing.ClearSearchClickListener
import app.ui.spacing.CountryListIntents
import app.ui.spacing.CountrySearchWatcher
import app.ui.spacing.SpacingItemDecoration
import app.expression.ActivityClickHandler

@Route(path = "/room/more_country_list_page")
class MoreCountryListActivity : BaseToolbarActivity() {
    /**
     * Stays null when the intent carries no list; the grid is built from it only if it holds at
     * least one entry.
     */
    @JvmField var countryList: ArrayList<CountryCode>? = null
    @JvmField var countryAdapter: MoreCountryListAdapter? = null
    @JvmField var searching = false
    override fun getPageName(): String = "moreCountryListPage"

    override fun isRulesPage(): Boolean {
        return true
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_more_country_list
    }

    override fun initViews2() {
        setTitleRes(R.string.countries)
        // From API 33 (TIRAMISU) up, the list is read through CountryListIntents. Older versions
        // use the untyped getParcelableArrayListExtra, which is deprecated from 33 on.
        countryList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.intent?.let { CountryListIntents.getCountryList(it) }
        } else {
            intent?.getParcelableArrayListExtra("country_list")
        }
        val clSearch = findViewById<ConstraintLayout>(R.id.cl_search)
        val etSearch = findViewById<EditText>(R.id.et_search)
        val tvCancelSearch = findViewById<TextView>(R.id.tv_cancelSearch)
        val rvList = findViewById<RecyclerView>(R.id.rv_list)
        // The toolbar's right-hand search icon gets a click action bound to the search bar
        // container and its input field.
        setRightImage(R.drawable.ic_search, ViewClickAction(clSearch, etSearch, 1))
        tvCancelSearch?.setOnClickListener(ClearSearchClickListener(this, clSearch, etSearch))
        etSearch?.addTextChangedListener(CountrySearchWatcher(this))
        // With a null or empty list, no layout manager or adapter is set, so the RecyclerView
        // stays blank. The search and cancel wiring above still applies.
        if (!countryList.isNullOrEmpty()) {
            rvList.layoutManager = GridLayoutManager(this, 4)
            // The `!!` cannot throw here, because the check above ruled out null.
            countryAdapter = MoreCountryListAdapter(R.layout.country_code_item, countryList!!)
            rvList.adapter = countryAdapter
            //item间距
            val itemDecoration = SpacingItemDecoration()
            // The first row gets the qb_px_10 gap on top, later rows get qb_px_15, and the bottom
            // gets qb_px_15.
            itemDecoration.firstRowTop = resources.getDimensionPixelOffset(R.dimen.qb_px_10)
            itemDecoration.rowTop = resources.getDimensionPixelOffset(R.dimen.qb_px_15)
            itemDecoration.bottomSpacing = resources.getDimensionPixelOffset(R.dimen.qb_px_15)
            rvList.addItemDecoration(itemDecoration)
            countryAdapter?.setOnItemClickListener(ActivityClickHandler(this))
        }
    }

    companion object {
        const val CLASS_INIT = 0
        const val DEFAULT_INDEX = 0
    }
}
