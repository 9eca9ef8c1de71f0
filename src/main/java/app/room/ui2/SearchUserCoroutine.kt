/*
 * Runs a user search for the CP select screen. It resets the activity's paging helper and sends
 * the keyword to the user search endpoint. The response is converted into a list of users and
 * delivered on the main thread. An empty result shows a toast, but the list is still passed to
 * updateList.
 */
package app.room.ui2

import app.net.ApiServices
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.ObservableUser
import club.dratenia.mgvoice.m_userhome.cp.bind.CpBindSelectActivity
import app.observer.BaseObserver
import toast.ToastUtil
import userhome.SwitchResultFunction

/**
 * 搜索User
 */
fun CpBindSelectActivity.`searchUserCoroutine`(key: String) {

    val helper = loadMoreHelper
    // The reset runs before the paging fields are read below, so the request is built from their
    // reset values.
    helper.reset()

    val params = hashMapOf("keyword" to key)
    ApiServices.getService()
        .getBaseList("/user/search", params, helper.keyword, helper.loaded, helper.query, helper.pageSize)
        .flatMap { SwitchResultFunction(this, 1)(it) as io.reactivex.Observable<ObservableUser> }
        .toList().toObservable()
        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(object : BaseObserver<List<ObservableUser>>() {
            override fun onStart() {
            }

            override fun onNext(t: List<ObservableUser>) {
                if (t.isEmpty()) {
                    ToastUtil.show(R.string.userhome_cp_search_empty)
                }

                updateList(true, t, false)
            }

            override fun onError(e: Throwable) {
            }
        })

}
