/*
 * Acts as a two-mode function chosen by type. With 0 it handles a failed feedback submission on a
 * FeedbackActivity. With any other value it turns a BaseListBean of PK search results into a room
 * list emitted by an Observable. The host activity is cast to the class that mode needs, so a
 * mismatched activity and type throws ClassCastException.
 */
package feedback

import app.common.BaseToolbarActivity
import app.toast.ToastFactory
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.BaseListBean
import club.dratenia.mgvoice.m_room.room.minigame.roompk.PKSearchRoomActivity
import club.dratenia.mgvoice.m_userhome.feedback.FeedbackActivity
import kotlin.jvm.functions.Function1
import io.reactivex.Observable

/**
 * type 为 0 时处理反馈提交失败，否则把 PK 搜索结果转换为房间列表
 */
class ActivityCallback(private val mRef: BaseToolbarActivity, private val type: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        return when (type) {
            0 -> {
                val activity = mRef as FeedbackActivity
                val throwable = p1 as Throwable
                activity.showLoading(true)
                // pageType 0 shows the feedback failure text, and any other pageType shows the
                // report failure text.
                if (activity.pageType == 0) {
                    ToastFactory.makeToast(activity, activity.getString(R.string.feedback_fail), 1).show()
                } else {
                    ToastFactory.makeToast(activity, activity.getString(R.string.report_fail), 1).show()
                }
                activity.showLoading(false)
                // Resets the submitting flag so the activity no longer reads as mid-submission.
                activity.submitting = false
                Unit
            }
            else -> {
                val activity = mRef as PKSearchRoomActivity
                val baseListBean = p1 as BaseListBean
                val list2 = ArrayList<Any>()
                // Each object is turned into JSON by gson, parsed by roomParser and checked by
                // searchRequest.test before it is added. A null parse result throws at the
                // non-null assertion, and null objects yields an empty list.
                baseListBean.objects?.forEach { o ->
                    val baseRoomBean = activity.roomParser.parse(activity.gson.toJson(o))!!
                    activity.searchRequest.test(baseRoomBean)
                    list2.add(baseRoomBean)
                }
                Observable.just<List<Any>>(list2)
            }
        }
    }
}
