package club.dratenia.mgvoice.core.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import club.dratenia.mgvoice.core.model.observe.EventObservable
import club.dratenia.mgvoice.core.model.observe.LiveDataObservable
import app.common.withHttpContext as withHttpContextSimple
import kotlinx.coroutines.launch
import app.net.ApiServices
import kotlinx.coroutines.CoroutineScope

class RelationLiveBean : RelationBean(), EventObservable<RelationLiveBean> {
    /**
     * All observation goes through this delegate. The bean posts itself, so observers get this
     * same instance.
     */
    private val liveDataObservable = LiveDataObservable<RelationLiveBean>()

    override fun postValue(bean: RelationLiveBean) {
        liveDataObservable.postValue(bean)
    }

    override val liveData: LiveData<RelationLiveBean>
        get() = liveDataObservable.liveData

    override fun observe(owner: LifecycleOwner, observer: Observer<RelationLiveBean>) {
        liveDataObservable.observe(owner, observer)
    }

    override fun observeForever(observer: Observer<RelationLiveBean>) {
        liveDataObservable.observeForever(observer)
    }

    override fun removeObserver(observer: Observer<RelationLiveBean>) {
        liveDataObservable.removeObserver(observer)
    }

    var isBlank: Boolean = false

    /**
     * isBlank is cleared before posting, so observers never see updated data still marked blank.
     */
    override fun update(bean: RelationBean) {
        super.update(bean)
        isBlank = false
        postValue(this)
    }
}

/**
 * Does nothing when coroutineScope is null.
 */
fun RelationBean.update(coroutineScope: CoroutineScope?) {
    coroutineScope?.let {
        it.launch {
            // A null response leaves this bean unchanged.
            withHttpContextSimple { ApiServices.getService().getRelation(rel_uid) }?.let { bean ->
                this@update.update(bean)
            }
        }
    }
}

suspend fun RelationBean.updateFromServer() {
    // A null response leaves this bean unchanged.
    withHttpContextSimple {
        ApiServices.getService().getRelation(rel_uid)
    }?.let { update(it) }
}
