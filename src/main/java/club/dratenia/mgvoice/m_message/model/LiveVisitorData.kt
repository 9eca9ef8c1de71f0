/*
 * VisitorData that can also be observed. update copies fields from another VisitorData and then
 * posts this same instance through a LiveDataObservable. Each observe and remove method is
 * forwarded to that observable.
 */
package club.dratenia.mgvoice.m_message.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import club.dratenia.mgvoice.core.model.observe.EventObservable
import club.dratenia.mgvoice.core.model.observe.LiveDataObservable

class LiveVisitorData : VisitorData(), EventObservable<LiveVisitorData> {
    private val observable = LiveDataObservable<LiveVisitorData>()

    override fun postValue(data: LiveVisitorData) {
        observable.postValue(data)
    }

    /**
     * Copies six fields and then posts this object itself, so observers receive the same mutable
     * instance rather than a snapshot.
     */
    fun update(data: VisitorData) {
        icon = data.icon
        count = data.count
        userList = data.userList
        oldOffset = data.oldOffset
        newOffset = data.newOffset
        newVisitorAt = data.newVisitorAt
        postValue(this)
    }

    override fun getLiveData(): LiveData<LiveVisitorData> = observable.liveData

    override fun observe(owner: LifecycleOwner, observer: Observer<LiveVisitorData>) {
        observable.observe(owner, observer)
    }

    override fun observeForever(observer: Observer<LiveVisitorData>) {
        observable.observeForever(observer)
    }

    override fun removeObserver(observer: Observer<LiveVisitorData>) {
        observable.removeObserver(observer)
    }
}
