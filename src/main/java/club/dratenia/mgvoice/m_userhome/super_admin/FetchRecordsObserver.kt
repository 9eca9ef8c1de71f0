/*
 * Receives the unique-ID records result on the main thread and shows it on
 * SendUniqueIDRecordsActivity. A non-empty list hides the empty view and replaces the adapter's
 * data. An empty list or any error shows the common empty image and text.
 */
package club.dratenia.mgvoice.m_userhome.super_admin

import android.view.View
import club.dratenia.mgvoice.R
import app.observer.BaseObserver
import app.common.resource.ResourceHelper

class FetchRecordsObserver(private val activity: SendUniqueIDRecordsActivity) : BaseObserver<Any>() {

    override fun onStart() {
    }

    override fun onNext(t: Any) {
        t as List<club.dratenia.mgvoice.core.model.SaSendUniqueIDRecord>
        if (t.isNotEmpty()) {
            activity.binding?.emptyView?.visibility = View.GONE
            // If the adapter is not set yet, the records are dropped, but the empty view is still
            // hidden.
            if (activity.adapter != null) {
                activity.adapter?.setNewData(t.toMutableList<Any?>())
            }
        } else {
            activity.binding?.emptyView?.imageRes = R.drawable.ic_empty_view_common
            activity.binding?.emptyView?.titleText = ResourceHelper.getStr(R.string.common_empty_desc)
            activity.binding?.emptyView?.empty()
        }
    }

    /**
     * Errors show the empty state, so the screen is not left blank.
     */
    override fun onError(e: Throwable) {
        activity.binding?.emptyView?.imageRes = R.drawable.ic_empty_view_common
        activity.binding?.emptyView?.titleText = ResourceHelper.getStr(R.string.common_empty_desc)
        activity.binding?.emptyView?.empty()
    }
}
