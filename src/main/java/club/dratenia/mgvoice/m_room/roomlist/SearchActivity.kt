/*
 * Runs a search screen with two parts: a history list, stored as a JSON array string in private
 * SharedPreferences, and a ViewPager2 with tabs holding a room fragment and a user fragment.
 * initViews2 wires the search box, the history list, the clear button and the pager, then shows
 * the history. search() trims the box text and moves it to the front of the history, capped at
 * MAX_HISTORY. It writes the history back, hides the history views and hands the keyword to the
 * fragment picked by mode. historyStore is lateinit, so showHistory and search only work after
 * initViews2.
 */
package club.dratenia.mgvoice.m_room.roomlist

import android.content.SharedPreferences
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.common.BaseActivity
import app.prefs.PrefLiveData
import app.room.search.SearchPageChangeListener
import app.room.search.SearchResultChildClickListener
import app.room.search.SearchResultObserver
import club.dratenia.lib_ui.widget.SearchContainerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_room.roomlist.fragment.SearchRoomListFragment
import club.dratenia.mgvoice.m_room.roomlist.fragment.SearchUserListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.io.Serializable
import org.json.JSONArray

/**
 * Search of rooms (page 0, by name) and users (page 1, by id), with the last keywords kept as a
 * history under the search box.
 */
class SearchActivity : BaseActivity() {

    /** The selected page: 0 rooms, 1 users. */
    var mode = 0
    @JvmField val historyList = ArrayList<String>()
    var historyAdapter: BaseQuickAdapter<String, BaseViewHolder>? = null
    lateinit var historyStore: PrefLiveData<List<String>>

    private var searchView: SearchContainerView? = null
    private var historyTitle: ConstraintLayout? = null
    private var historyListView: RecyclerView? = null
    private var viewPager: ViewPager2? = null
    /**
     * Each fragment is created once with the activity and reused by the pager, so search() can set
     * keywords on them directly.
     */
    private val roomFragment = SearchRoomListFragment()
    private val userFragment = SearchUserListFragment()

    override fun getLayoutId2(): Int = R.layout.room_activity_search

    override fun initViews2() {
        // The whole history lives under one key in a private preferences file.
        historyStore = SearchHistoryStore(getSharedPreferences("room_search", Context.MODE_PRIVATE), "search_history")
        // The same callback serves the search box and the history-row click listener.
        val callback = SearchCallback(this)
        searchView = findViewById<SearchContainerView>(R.id.room_search_container).also {
            it.onSearchListener = callback
        }
        historyTitle = findViewById(R.id.room_search_history_title)
        historyListView = findViewById(R.id.room_search_history_list)
        findViewById<View>(R.id.room_search_history_clear).setOnClickListener {
            // The clear button only asks for confirmation here. The clearing is done by the
            // dialog's listener.
            ConfirmDialog().apply {
                arguments = Bundle().apply { putString("message", getString(R.string.room_search_clear_history)) }
                listener = ClearSearchHistoryListener(this@SearchActivity)
            }.show(this)
        }

        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.room_item_search_history, historyList) {
            override fun convert(helper: BaseViewHolder, item: String) {
                helper.setText(R.id.room_search_history_text, item)
                // The text view is registered as a child-click target, so a tap arrives through
                // the item-child listener set below, not through an item click.
                helper.addOnClickListener(R.id.room_search_history_text)
            }
        }
        adapter.setOnItemChildClickListener(SearchResultChildClickListener(this, searchView!!, callback))
        historyAdapter = adapter
        historyListView?.adapter = adapter
        // The observer is bound to this activity's lifecycle.
        historyStore.observe(this, SearchResultObserver(historyTitle, this))

        val pages = listOf<Fragment>(roomFragment, userFragment)
        viewPager = findViewById<ViewPager2>(R.id.room_search_view_pager).also { pager ->
            pager.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int = pages.size
                // Returns the same instance on every call, so the pager never gets a fresh
                // fragment for a position.
                override fun createFragment(position: Int): Fragment = pages[position]
            }
            pager.registerOnPageChangeCallback(SearchPageChangeListener(this, searchView!!))
            // Position 0 is titled as rooms and every other position as users.
            TabLayoutMediator(findViewById<TabLayout>(R.id.room_search_tabs), pager) { tab, position ->
                tab.setText(if (position == 0) R.string.room else R.string.room_search_user)
            }.attach()
        }
        showHistory()
    }

    fun showHistory() {
        historyTitle?.visibility = View.VISIBLE
        historyListView?.visibility = View.VISIBLE
        // Runs the observer at once with the stored value, so the list is filled without waiting
        // for a change. A null value skips this.
        historyStore.value?.let { SearchResultObserver(historyTitle, this).onChanged(it) }
    }

    /** Searches the box's text on the selected page and puts it first in the history. */
    fun search() {
        // A missing box or empty text becomes an empty string, so a blank or whitespace-only
        // keyword does nothing.
        val keyword = searchView?.editText?.text?.toString()?.trim().orEmpty()
        if (keyword.isEmpty()) return
        // With history [a, b, c] and keyword b, removing gives [a, c] and inserting at 0 gives [b,
        // a, c]. A keyword never appears twice, and take drops the oldest entries beyond ten.
        val history = ArrayList(historyStore.value.orEmpty())
        history.remove(keyword)
        history.add(0, keyword)
        // Written straight to the preferences as a JSON array string, the same format readValue
        // parses.
        historyStore.preferences.edit().putString(historyStore.key, JSONArray(history.take(MAX_HISTORY)).toString()).apply()
        historyTitle?.visibility = View.GONE
        historyListView?.visibility = View.GONE
        // Mode 0 searches rooms. Any other value searches users.
        if (mode == 0) {
            // The keyword is set both on the fragment and in its loader's query map before the
            // reload.
            roomFragment.keyword = keyword
            roomFragment.presenter.query["keyword"] = keyword
            roomFragment.refreshData()
        } else {
            userFragment.keyword = keyword
            userFragment.userSearchLoader.query["keyword"] = keyword
            userFragment.loadData()
        }
    }

    /** The history as a JSON array of strings; an empty or unreadable value is an empty list. */
    private class SearchHistoryStore(preferences: SharedPreferences, key: String) :
        PrefLiveData<List<String>>(preferences, key, "") {

        override fun readValue(key: String?, defaultValue: Serializable?): List<String> {
            // A default that is not a String becomes null and then an empty string.
            val text = preferences.getString(key, defaultValue as? String).orEmpty()
            if (text.isEmpty()) return emptyList()
            // Text that does not parse as a JSON array of strings gives an empty list, not an
            // exception.
            return try {
                val array = JSONArray(text)
                (0 until array.length()).map { array.getString(it) }
            } catch (e: Exception) {
                emptyList()
            }
        }
    }

    companion object {
        /**
         * The most keywords kept in the history.
         */
        private const val MAX_HISTORY = 10
    }
}
