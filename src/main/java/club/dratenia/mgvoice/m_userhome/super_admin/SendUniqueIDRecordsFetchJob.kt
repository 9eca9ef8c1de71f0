/*
 * Loads the super-admin unique-ID records from the server and hands them to FetchRecordsObserver
 * for display. The list response is flat-mapped through KickMicLoadMoreListener, which wraps a
 * SendUniqueIdRecordsMapper for the activity. The request runs on the io scheduler, and results
 * are delivered on the main thread.
 */
package club.dratenia.mgvoice.m_userhome.super_admin

import club.dratenia.mgvoice.m_room.room.settings.KickMicLoadMoreListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.net.ApiServices
import superadmin.ui.SendUniqueIdRecordsMapper

class SendUniqueIDRecordsFetchJob(private val activity: SendUniqueIDRecordsActivity) {

    /**
     * Each call subscribes anew and starts a fresh request, and the result reaches the activity
     * only through the observer.
     */
    fun invokeSuspend() {
        ApiServices.getService()
            .getBaseList(
                "/super_admin/unique_id/record",
                HashMap<String, String>(),
                "",
                1,
                "",
                100
            )
            .flatMap(KickMicLoadMoreListener(SendUniqueIdRecordsMapper(activity)) as io.reactivex.functions.Function<club.dratenia.mgvoice.core.model.BaseListBean, io.reactivex.ObservableSource<Any>>)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FetchRecordsObserver(activity))
    }

}
