/*
 * Event source backed by LiveData: it posts values and adds or removes observers, with or without
 * a lifecycle owner.
 */
package club.dratenia.mgvoice.core.model.observe;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public interface EventObservable<T> {
    LiveData<T> getLiveData();

    void observe(LifecycleOwner lifecycleOwner, Observer<T> observer);

    void observeForever(Observer<T> observer);

    void postValue(T value);

    void removeObserver(Observer<T> observer);
}
