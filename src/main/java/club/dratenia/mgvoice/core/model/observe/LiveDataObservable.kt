/*
 * Implements EventObservable by sending every call to one private MutableLiveData. Values posted
 * here reach observers added through observe, through observeForever, or through the exposed
 * LiveData.
 */
package club.dratenia.mgvoice.core.model.observe

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.util3.observeSafely

/**
 * 基于 [LiveData] 的可观察对象
 */
class LiveDataObservable<T> : EventObservable<T> {
    private val mutableLiveData = MutableLiveData<T>()
    override fun getLiveData(): LiveData<T> {
        return mutableLiveData
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<T>) {
        mutableLiveData.observeSafely(owner, observer)
    }

    override fun observeForever(observer: Observer<T>) {
        // The observer is not bound to a lifecycle, so it stays registered until removeObserver
        // gets the same instance.
        mutableLiveData.observeForever(observer)
    }

    override fun postValue(value: T) {
        // Callers can post from any thread. Observers get the value on the main thread, and rapid
        // posts may collapse into only the last one.
        mutableLiveData.postValue(value)
    }

    override fun removeObserver(observer: Observer<T>) {
        mutableLiveData.removeObserver(observer)
    }
}
