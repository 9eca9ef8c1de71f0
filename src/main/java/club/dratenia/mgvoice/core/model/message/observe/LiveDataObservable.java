/*
 * Implements EventObservable by passing each call to a single MutableLiveData. Observers added
 * with an owner follow that owner's lifecycle, and observers added with observeForever stay until
 * they are removed. The Intrinsics checks throw on a null owner or observer.
 */
package club.dratenia.mgvoice.core.model.message.observe;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;


public final class LiveDataObservable<T> implements EventObservable<T> {
    public final MutableLiveData<T> liveData = new MutableLiveData<>();

    @Override
    public LiveData<T> getLiveData() {
        // Returned as the read-only LiveData type, so callers cannot set values except through
        // postValue.
        return this.liveData;
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<T> observer) {
        Intrinsics.checkParameterIsNotNull(owner, "owner");
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        this.liveData.observe(owner, observer);
    }

    @Override
    public void observeForever(Observer<T> observer) {
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        // With no lifecycle attached, the observer keeps receiving values until removeObserver is
        // called.
        this.liveData.observeForever(observer);
    }

    @Override
    public void removeObserver(Observer<T> observer) {
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        this.liveData.removeObserver(observer);
    }

    @Override
    public void postValue(T value) {
        // postValue delivers on the main thread; if several posts arrive before it runs, only the
        // last value is dispatched.
        this.liveData.postValue(value);
    }
}
