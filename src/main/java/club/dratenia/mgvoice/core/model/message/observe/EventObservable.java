/*
 * Sets out a lifecycle-aware event source: callers observe it with or without a LifecycleOwner,
 * post values, remove observers, and read the underlying LiveData.
 */
package club.dratenia.mgvoice.core.model.message.observe;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public interface EventObservable<T> {
    LiveData<T> getLiveData();

    void observe(LifecycleOwner owner, Observer<T> observer);

    void observeForever(Observer<T> observer);

    void postValue(T value);

    void removeObserver(Observer<T> observer);
}
