/*
 * Shows countries in a four-column refreshable grid and starts loading them as soon as the view is
 * set up. The adapter is created lazily by CountryListAdapterFactory and reused by every
 * getAdapter call. The empty view is put into its loading state before the load starts. The
 * loading coroutine is kept in job so that it can be ended both when the view is set up again and
 * when the fragment detaches.
 */
package club.dratenia.mgvoice.m_room.tab

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.chat.view.cancelActiveJob
import app.myroom.CountryListAdapterFactory
import app.myroom.CountryListRefreshListener
import app.myroom.refreshCountryListCoroutine
import club.dratenia.lib_ui.baseui.BaseFragment
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.EmptyView
import gift.CountryItemClickListener
import kotlinx.coroutines.Job

class CountryListFragment : BaseFragment() {

    private val adapterLazy: Lazy<CountryListAdapter> = lazy(CountryListAdapterFactory() as () -> CountryListAdapter)
    fun getAdapter() = adapterLazy.value

    var recyclerView: RefreshRecyclerView? = null
    var emptyView: EmptyView? = null
    @JvmField var job: Job? = null

    override fun getLayoutId(): Int = R.layout.fragment_country_list

    override fun setupViews(rootView: View) {
        recyclerView = rootView.findViewById(R.id.country_list)
        // The span count of 4 must match the four-item first row that CountryListItemDecoration
        // assumes.
        recyclerView?.setLayoutManager(GridLayoutManager(context, 4))
        recyclerView?.setAdapter(getAdapter())
        recyclerView?.let {
            val itemDecoration = CountryListItemDecoration()
            itemDecoration.firstRowTop = resources.getDimensionPixelOffset(R.dimen.qb_px_10)
            itemDecoration.otherRowTop = resources.getDimensionPixelOffset(R.dimen.qb_px_15)
            itemDecoration.bottom = resources.getDimensionPixelOffset(R.dimen.qb_px_15)
            it.addItemDecoration(itemDecoration)
        }

        getAdapter().setOnItemClickListener(CountryItemClickListener(this))
        recyclerView?.setOnRefreshListener(CountryListRefreshListener(this))
        emptyView = EmptyView(rootView.context)
        getAdapter().emptyView = emptyView
        emptyView?.showLoading()

        // An earlier job that has not completed is passed to cancelActiveJob first, because
        // assigning job below would drop the only reference this fragment keeps to it.
        job?.run {
            if (!isCompleted) {
                cancelActiveJob()
            }
        }
        job = lifecycleScope.launchWhenCreated { refreshCountryListCoroutine(this@CountryListFragment) }
    }

    override fun onDetach() {
        // This is the same check as in setupViews, and it runs before super.onDetach.
        job?.run {
            if (!isCompleted) {
                cancelActiveJob()
            }
        }
        super.onDetach()
    }
}
