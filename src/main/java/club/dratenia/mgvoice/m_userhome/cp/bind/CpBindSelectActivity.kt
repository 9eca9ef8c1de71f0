/*
 * Lets the user pick a CP partner from a searchable, paged user list. initViews2 inflates and
 * shows the binding and reads the "cpUids" list from the intent. It then sets up the toolbar, the
 * number-only search box, and the list with load-more and empty views. Finally it forces the lazy
 * paged loader and calls refresh for the first page. As a PageDataView, the activity receives
 * pages through showData (replace) and appendData (append), both routed to updateList. JsonParser
 * turns each raw response string into an ObservableUser with Gson.
 */
package club.dratenia.mgvoice.m_userhome.cp.bind

import android.text.InputType
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.ObservableUser
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.widget.EmptyView
import club.dratenia.mgvoice.m_userhome.databinding.ActivityCpSelectBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import app.common.BaseToolbarActivity
import app.room.ui2.BottomSpaceDecoration
import app.room.ui2.CpSearchTextListener
import app.room.ui2.CpSelectAdapterFactory
import app.room.ui2.CpSelectLoadMoreListener
import app.room.ui2.DialogLazyProvider
import app.paging.PageDataView
import app.paging.PageState
import app.paging.PagedDataLoader
import qsbk.app.chat.common.support.recyclerview.ExceptionLinearLayoutManager
import app.common.resource.ResourceHelper
import userhome.SwitchClickListener
import app.image.LoadMoreViewInstaller

// 选择CP的界面
@Route(path = "/me/cp_bind_select", extras = 1)
class CpBindSelectActivity : BaseToolbarActivity(), PageDataView<ObservableUser> {

    companion object{
        const val DEFAULT_INDEX = 0
    }

    lateinit var vb:ActivityCpSelectBinding
    var emptyView: EmptyView? = null
    var user: User? = null
    var cpUids = arrayListOf<String>()

    /**
     * Built lazily by DialogLazyProvider; initViews2 reads value and calls refresh, which starts
     * the first page load.
     */
    @JvmField val presenter = lazy(DialogLazyProvider(this, 0))
    val gson = Gson()
    val jsonParser = JsonParser()
    val loadMoreHelper = PageState()

    inner class JsonParser :
        PagedDataLoader.ResponseParser<ObservableUser> {
        // Gson.fromJson returns null for a null or empty string, and the nullable return type
        // passes that null on.
        override fun parse(s: String?): ObservableUser? {
            return gson.fromJson(s, ObservableUser::class.java)
        }
    }

    val fragmentManagerHolder = app.paging.AlwaysTruePredicate<ObservableUser>()
    val selectAdapterLazy = lazy(CpSelectAdapterFactory(this))
    /**
     * The cast throws if the factory's value is anything other than a CpSelectAdapter.
     */
    val selectAdapter get() = selectAdapterLazy.value as CpSelectAdapter

    override fun initViews2() {
        // vb is reassigned to this new binding and its root becomes the content view, so every
        // view used below belongs to this binding.
        vb = ActivityCpSelectBinding.inflate(layoutInflater)
        vb.apply {
            setContentView(root)
            // Falls back to an empty list when the intent or the extra is missing.
            cpUids = this@CpBindSelectActivity.intent?.getStringArrayListExtra("cpUids") ?: arrayListOf()

            setupToolbar(ResourceHelper.getStr(R.string.userhome_cp_select_title), -1)
            user = UserCenterManager.getUser()

            llSearchLayout.setHint(ResourceHelper.getStr(R.string.userhome_cp_select_hint))
            // Only numeric input is accepted in the search box.
            llSearchLayout.setInputType(InputType.TYPE_CLASS_NUMBER)
            llSearchLayout.onTextChanged = CpSearchTextListener(this@CpBindSelectActivity) as (CharSequence?, Int, Int, Int) -> Unit
            btnSearch.setOnClickListener(SwitchClickListener(this@CpBindSelectActivity, 1))

            recyclerView.layoutManager = ExceptionLinearLayoutManager(this@CpBindSelectActivity)
            recyclerView.adapter = selectAdapter
            with(LoadMoreViewInstaller) { selectAdapter.installLoadMoreView() }

            selectAdapter.setOnLoadMoreListener(
                CpSelectLoadMoreListener(this@CpBindSelectActivity),
                recyclerView
            )

            recyclerView.addItemDecoration(BottomSpaceDecoration())
            // Built once here and given to the adapter; updateList later switches it between
            // hide() and empty() after each page.
            emptyView = EmptyView(recyclerView.context).apply {
                imageRes = R.drawable.ic_empty_view_common
                titleText = ResourceHelper.getStr(R.string.common_empty_desc)
            }
            selectAdapter.emptyView = emptyView
            (presenter.value as PagedDataLoader<*>).refresh()
        }
    }

    override fun getViewBinding( ) :ViewBinding {
        vb = ActivityCpSelectBinding.inflate(layoutInflater)
        return vb
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_cp_select
    }

    override fun showData(data: List<ObservableUser>, hasMore: Boolean) {
        updateList(true, data, hasMore)
    }

    override fun appendData(data: List<ObservableUser>, hasMore: Boolean) {
        updateList(false, data, hasMore)
    }

    override fun getLiftCycleOwner(): LifecycleOwner {
        return this
    }

    override fun onError(e: Throwable) {}

    /**
     * isReset true (from showData) replaces all rows; false (from appendData) adds rows after the
     * existing ones. hasMore true completes the current load-more so the next one can trigger.
     * false ends paging, and loadMoreEnd(true) also hides the load-more footer.
     */
    fun updateList(isReset: Boolean, result: List<ObservableUser>, hasMore: Boolean) {
        if (isReset) {
            selectAdapter.setNewData(result.toMutableList<Any>())
        } else {
            selectAdapter.addData(result)
        }
        if (hasMore) {
            selectAdapter.loadMoreComplete()
        } else {
            selectAdapter.loadMoreEnd(true)
        }
        //没有用户页提示
        if(result.isNotEmpty()){ emptyView?.hide() } else {emptyView?.empty() }
    }

   override fun isRulesPage(): Boolean = true

}
