/*
 * Hosts a MembersFragment for searching one family's members, opened through the
 * "/family/members/search" route with the family id, the family name and the viewer's own member
 * record as extras. A PagedDataLoader fetches "/family/member/search" pages, and the PageDataView
 * methods pass rows and errors on to the fragment. The fragment's retry lands in refresh, which
 * rebuilds the query from keyword and familyId. showMember opens a management dialog when the
 * viewer may manage the tapped member, and otherwise that member's home page.
 */
package club.dratenia.mgvoice.family.home.members

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import app.family.chart.ChartSeriesFactory
import club.dratenia.lib_ui.widget.SearchContainerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.family.model.TodayStarModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.BaseActivity
import app.about.handlers.RouteHelper
import app.image.StringFormatter
import family.members.MembersView
import family.members.SearchMemberActions
import family.members.SearchMembersFragmentFactory
import app.paging.PageDataView
import app.paging.PagedDataLoader
import org.parceler.Parcels

@Route(path = "/family/members/search")
class SearchMemberActivity : BaseActivity(), PageDataView<TodayStarModel>, MembersView {

    val searchLoader = PagedDataLoader(this, "/family/member/search", TodayStarModel::class.java)
    val membersFragment: MembersFragment by lazy(SearchMembersFragmentFactory())
    var searchContainer: SearchContainerView? = null
    var myMemberInfo: TodayStarModel? = null
    /**
     * Added to the query only by refresh; the first query in initViews2 carries just the family
     * id.
     */
    var keyword = ""

    @JvmField
    @Autowired(name = "family_id")
    var familyId: String? = ""

    @JvmField
    @Autowired(name = "family_name")
    var familyName = ""

    @JvmField
    @Autowired(name = "member_info")
    var myMemberInfoModelParcelable: Parcelable? = null
    override fun isMainActivity(): Boolean {
        return true
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_search_member
    }

    override fun initViews2() {
        // Without a family id there is nothing to search, so the screen closes before any view is
        // set up.
        if (StringFormatter.isEmpty(familyId)) {
            finish()
            return
        }
        searchContainer = findViewById(R.id.search_container_id)
        // Stays null when the extra is absent, and a null value later sends every tap to the home
        // page.
        myMemberInfo = myMemberInfoModelParcelable?.let { Parcels.unwrap(it) as TodayStarModel }
        searchContainer?.onSearchListener = SearchMemberActions(this)
        val searchQuery = HashMap<String, String>()
        searchQuery["family_id"] = familyId ?: ""
        searchLoader.query = searchQuery
        // Lets the fragment's retry reach refresh here.
        membersFragment.presenter = this
        // commitAllowingStateLoss commits even after state is saved, at the risk of the
        // transaction being lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.family_members_search_content, membersFragment)
            .commitAllowingStateLoss()
    }

    override fun getLiftCycleOwner(): LifecycleOwner {
        return this
    }


    override fun showEmpty() {
        searchLoader.load(false)
    }

    override fun showData(data: MutableList<TodayStarModel>, hasMore: Boolean) {
        membersFragment.setData(data, hasMore)
    }

    override fun appendData(data: MutableList<TodayStarModel>, hasMore: Boolean) {
        membersFragment.appendData(data, hasMore)
    }

    override fun refresh() {
        val searchQuery = HashMap<String, String>()
        searchQuery["keyword"] = keyword
        searchQuery["family_id"] = familyId ?: ""
        searchLoader.query = searchQuery
        searchLoader.refresh()
    }

    override fun onError(e: Throwable) {
        membersFragment.onError(e)
    }

    override fun onDestroy() {
        // The listener was built around this activity, so clearing it stops the search view from
        // holding on to the destroyed activity.
        searchContainer?.onSearchListener = null
        super.onDestroy()
    }

    override fun showMember(model: TodayStarModel?) {
        if (StringFormatter.isEmpty(familyId)) {
            return
        }
        val myModel = myMemberInfo
        // Both models are required; familyId!! relies on the empty check above returning first.
        val isManager = myModel != null && model != null && ChartSeriesFactory.canManageMember(familyId!!, myModel, model)
        if (isManager) {
            FamilyMemberInfoDialog().apply {
                val bundle = Bundle()
                bundle.putParcelable("model", model)
                bundle.putParcelable("myModel", myModel)
                arguments = bundle
                pendingData = membersFragment
                show(this@SearchMemberActivity)
            }
        } else {
            // A null model sends a null userId.
            RouteHelper.buildPostcard("/me/home_page").withString("userId", model?.user?.id)
                .navigation(this)
        }
    }
}
