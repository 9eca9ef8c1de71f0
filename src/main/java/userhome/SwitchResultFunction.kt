/*
 * Function whose type picks both the target and the input it expects. Type 0 takes a
 * StoreGoodsDetail, sets the style of the profile avatar box, and then either binds a preview of
 * the goods or clears it, returning Unit. Any other type takes a page of users, copies its paging
 * fields into the activity's load-more helper, and returns the users as an Observable.
 */
package userhome

import club.dratenia.mgvoice.core.arouter.provider.usercenter.ObservableUser
import club.dratenia.mgvoice.core.model.BaseListBean
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import club.dratenia.mgvoice.m_userhome.MyProfileFragment
import club.dratenia.mgvoice.m_userhome.cp.bind.CpBindSelectActivity
import io.reactivex.Observable

class SwitchResultFunction(private val target: Any, private val type: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val fragment = target as MyProfileFragment
                val goodsDetail = p1 as StoreGoodsDetail
                // Only goods that are owned and dressed up get a preview, and everything else
                // clears it; the style is set in both cases.
                if (goodsDetail.isOwnAndDressedUp) {
                    fragment.avatarBox?.apply {
                        style = "mePage"
                        bindPreview(goodsDetail)
                    }
                } else {
                    fragment.avatarBox?.apply {
                        style = "mePage"
                        clearPreview()
                    }
                }
            }
            else -> {
                val fragment = target as CpBindSelectActivity
                val temp = p1 as BaseListBean
                // The next_* values are copied before the list is read, so the helper holds the
                // paging state of the page just received.
                fragment.loadMoreHelper.apply {
                    keyword = temp.next_offset
                    loaded = temp.next_page
                    pageSize = temp.next_count
                    query = temp.next_order
                }
                val userList = arrayListOf<ObservableUser>()
                // Each item is turned into JSON with gson, parsed back as an ObservableUser,
                // passed to fragmentManagerHolder.test and collected. A null objects list gives an
                // empty Observable.
                temp.objects?.forEach { item ->
                    val userInfo = fragment.jsonParser.parse(
                        fragment.gson.toJson(item)
                    ) as ObservableUser
                    fragment.fragmentManagerHolder.test(userInfo)
                    userList.add(userInfo)
                }
                return Observable.fromIterable(userList)
            }
        }

        return Unit
    }
}
