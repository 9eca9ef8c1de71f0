/*
 * Dispatches on kind to one of three unrelated jobs, casting both the stored target and the
 * argument to the types that branch expects, so a mismatched pair throws ClassCastException at the
 * cast. The return type differs by branch: a product list, Unit, or an Observable holding the
 * parsed rooms.
 */
package club.dratenia.mgvoice.core.model

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.room.minigame.roompk.PKSearchRoomActivity
import club.dratenia.mgvoice.m_userhome.feedback.FeedbackActivity

import app.toast.ToastFactory
import app.billing2.ProductDetailsProduct
import com.android.billingclient.api.ProductDetails

import io.reactivex.Observable

/**
 * Shared callback: kind 0 maps products, kind 1 handles a feedback result,
 * any other kind turns a PK room search page into rooms.
 */
class MultiResultHandler(val target: Any, val kind: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                // The target's product ids, in order, each with its store details where the query found them.
                val details = p1 as Map<String, ProductDetails>
                // Output follows the order of the target list, not the map, and ids absent from
                // the map are dropped, so ["a","b"] with only "b" in details gives one product.
                return (target as List<String>).mapNotNull { id -> details[id]?.let { ProductDetailsProduct().apply { productDetails = it } } }
            }
            1 -> {
                val targetObj = target as FeedbackActivity
                // pageType 0 shows the feedback message; any other value shows the report message.
                if (targetObj.pageType == 0) {
                    ToastFactory.makeToast(targetObj, targetObj.getString(R.string.feedback_success), 1).show()
                } else {
                    ToastFactory.makeToast(targetObj, targetObj.getString(R.string.report_success), 1).show()
                }
                targetObj.finish()
                return Unit
            }
            else -> {
                val targetObj = target as PKSearchRoomActivity
                val baseListBean = p1 as BaseListBean
                // Copies the four next_* paging fields of the response onto the activity's
                // roomListState.
                targetObj.roomListState.also {
                    it.keyword = baseListBean.next_offset
                    it.loaded = baseListBean.next_page
                    it.pageSize = baseListBean.next_count
                    it.query = baseListBean.next_order
                }
                // Each raw object is serialized back to JSON and parsed; objects the parser
                // returns null for are left out, and a null objects list gives an empty list.
                // searchRequest.test runs on every parsed room, but its result does not filter the
                // list.
                val list = baseListBean.objects?.mapNotNull {
                    targetObj.roomParser.parse(targetObj.gson.toJson(it))?.apply {
                        targetObj.searchRequest.test(this)
                    }
                } ?: ArrayList()
                return Observable.just(list)
            }
        }
    }
}
