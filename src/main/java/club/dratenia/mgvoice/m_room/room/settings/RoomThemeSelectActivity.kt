/*
 * Shows a two-column grid of room themes for the room passed in the "room" extra, and marks the
 * room's current theme. A PagedDataLoader pulls pages from "room/theme" into the themes list that
 * the adapter shares. showData replaces the list and switches load-more on or off; appendData adds
 * to it and completes or ends load-more. onError stops the refresh and clears the loading
 * placeholder when nothing has loaded. Taps go to ThemeSelectClickHandler, which receives this
 * activity.
 */
package club.dratenia.mgvoice.m_room.room.settings

import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import app.common.context.AppContextHolder
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.lib_ui.widget.LoadingLayout
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.media.imagepicker.ui.widget.CheckView
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.core.model.RoomTheme
import club.dratenia.mgvoice.core.widget.TitleBar
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseViewHolder
import decoration.GridSpacingItemDecoration
import app.binding2.ImagePipelineInitializer
import app.expression.ThemeSelectClickHandler
import app.paging.PageDataView
import app.paging.PagedDataLoader
import app.chat.view.clipToRoundedOutline

@Route(path = "/room/edit/theme")
class RoomThemeSelectActivity : RoomSettingsBaseActivity(), PageDataView<RoomTheme> {

    companion object {
        const val DEFAULT_INDEX3 = RoomSettingsBaseActivity.DEFAULT_INDEX
    }

    @JvmField
    @Autowired(name = "room")
    var room: FullRoomBean? = null

    var refreshView: RefreshRecyclerView? = null
    var themeAdapter: ThemeSelectAdapter? = null

    @JvmField
    val themes = ArrayList<RoomTheme>()
    val themePresenter = PagedDataLoader(this, "room/theme", RoomTheme::class.java)

    override fun getLayoutId2(): Int = R.layout.room_activity_theme_select

    override fun initViews2() {
        // Without a room there is no current theme to mark and no id to edit, so the screen closes
        // before any view is built.
        if (room == null) {
            finish()
            return
        }
        refreshView = findViewById(R.id.refresh_layout)
        val titleBar = findViewById<TitleBar>(R.id.title_bar)
        titleBar.setTitle(getString(R.string.theme))
        titleBar.setStartBackArrow { finish() }
        refreshView?.setOnRefreshListener {
            themePresenter.refresh()
        }
        // The column count of 2 matches the first argument of the spacing decoration below; change
        // both together.
        refreshView?.recyclerView?.layoutManager = GridLayoutManager(this, 2)
        themeAdapter = ThemeSelectAdapter(themes)
        // LoadingLayout shows while themes is empty; onError replaces it with a blank View if
        // nothing has loaded.
        themeAdapter?.setEmptyView(LoadingLayout(this))
        refreshView?.recyclerView?.adapter = themeAdapter
        refreshView?.recyclerView?.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                20,
                20,
                true,
                true
            )
        )
        themeAdapter?.setOnItemClickListener(ThemeSelectClickHandler(this))
        themePresenter.refresh()
    }

    override fun showData(data: List<RoomTheme>, hasMore: Boolean) {
        themes.clear()
        themes.addAll(data)
        themeAdapter?.notifyDataSetChanged()
        refreshView?.setRefreshing(false)
        // Load-more is switched on only when the loader reports more pages; a first page with
        // hasMore false keeps it off.
        themeAdapter?.setEnableLoadMore(hasMore)
    }

    override fun appendData(data: List<RoomTheme>, hasMore: Boolean) {
        themes.addAll(data)
        themeAdapter?.notifyDataSetChanged()
        refreshView?.setRefreshing(false)
        // loadMoreComplete lets the adapter ask for the next page; loadMoreEnd marks the end of
        // the list.
        if (hasMore) {
            themeAdapter?.loadMoreComplete()
        } else {
            themeAdapter?.loadMoreEnd()
        }
    }

    override fun onError(error: Throwable) {
        error.message
        val context = AppContextHolder.context
        refreshView?.setRefreshing(false)
        // Only an empty grid loses the loading placeholder. Themes already shown stay visible and
        // the error is only shown as a toast.
        if (themes.isEmpty()) {
            themeAdapter?.setEmptyView(View(this))
        }
        Toast.makeText(this, error.message ?: error.toString(), Toast.LENGTH_SHORT).show()
    }

    override fun getLiftCycleOwner(): LifecycleOwner = this

    /**
     * An inner class, so it can read the activity's room and compare each theme with the room's
     * current theme.
     */
    inner class ThemeSelectAdapter(data: ArrayList<RoomTheme>) :
        BaseTorririxQuickAdapter<Any, BaseViewHolder>(R.layout.room_list_item_theme, data) {

        override fun convert(helper: BaseViewHolder, item: Any?) {
            val theme = item as RoomTheme?
            helper.let { viewHolder ->
                clipToRoundedOutline(
                    mContext.resources.getDimensionPixelOffset(R.dimen.qb_px_10),
                    viewHolder.itemView
                )
                // A null price counts as 0, so the price label shows only for themes that cost
                // more than 0.
                viewHolder.getView<TextView>(R.id.price_view)
                    .visibility = if ((theme?.price ?: 0) > 0) View.VISIBLE else View.GONE
                viewHolder.setText(
                    R.id.price_view,
                    theme?.getFee(mContext) ?: ""
                )
                viewHolder.setText(R.id.name_view, theme?.name ?: "")
                // The ?.let skips the free badge whenever getView returns null for this item
                // layout.
                viewHolder.getView<View>(R.id.free_view)?.let {
                    it.visibility = if (theme?.isFree() == true) View.VISIBLE else View.GONE
                }
                // Starts loading the theme's background image into image_view.
                ImagePipelineInitializer.createViewUrlRequest(
                    viewHolder.getView<View>(R.id.image_view),
                    theme?.background ?: ""
                ).load()
                viewHolder.getView<CheckView>(R.id.check_view)?.let {
                    it.setCountable(false)
                    // Visibility and the checked state use the same id comparison, so only the
                    // current theme shows a check; two null ids also compare equal.
                    it.visibility = if (theme?.id == room?.theme?.id) View.VISIBLE else View.GONE
                    it.setChecked(theme?.id == room?.theme?.id)
                }
            }
        }
    }

}
