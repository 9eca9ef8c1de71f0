/*
 * Extends User with an observable value: copyUser and update run the base logic and then post this
 * same instance to a LiveDataObservable delegate, so observers registered through observe,
 * observeForever or getLiveData are notified after each change. The observation methods check
 * their arguments for null and pass them to the delegate.
 */
package club.dratenia.mgvoice.core.arouter.provider.usercenter;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import club.dratenia.mgvoice.core.model.observe.EventObservable;
import club.dratenia.mgvoice.core.model.observe.LiveDataObservable;

import org.parceler.Parcel;

import kotlin.jvm.internal.Intrinsics;

/**
 * 被观测类
 */
@Parcel
public final class LiveUser extends User implements EventObservable<LiveUser> {

    @Override
    public User copyUser(User user) {
        super.copyUser(user);
        postValue(this);
        return this;
    }

    @Override
    public void update(User user) {
        super.update(user);
        postValue(this);
    }

    /**
     * Transient and not written by the generated parcel code, so a rebuilt user gets a fresh
     * delegate with no observers.
     */
    private final transient LiveDataObservable<LiveUser> delegate = new LiveDataObservable<>();

    @Override
    public LiveData<LiveUser> getLiveData() {
        return delegate.getLiveData();
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<LiveUser> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        delegate.observe(owner, observer);
    }

    @Override
    public void observeForever(Observer<LiveUser> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        delegate.observeForever(observer);
    }

    @Override
    public void postValue(LiveUser value) {
        Intrinsics.checkNotNullParameter(value, "newValue");
        delegate.postValue(value);
    }

    @Override
    public void removeObserver(Observer<LiveUser> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        delegate.removeObserver(observer);
    }
}
