/*
 * Lifecycle and LiveData helpers that register observers directly on the main thread. From any
 * other thread they post the registration through EventBus, so it is not yet in place when the
 * call returns. launchTimeout starts the 4-second ExtTimeoutCoroutine in a lifecycle scope. The
 * JvmName keeps the Java class name LifecycleExtKt.
 */
@file:JvmName("LifecycleExtKt")

package app.util3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.image.EventBus
import app.chat.view.isMainThread
import kotlinx.coroutines.Job

fun Lifecycle.addObserverSafely(observer: androidx.lifecycle.LifecycleObserver) {
    if(isMainThread()) {
        addObserver(observer)
    } else {
        EventBus.post(ObserverAddRunnable(this, observer))
    }
}

fun launchTimeout(coroutine: Job, scope: androidx.lifecycle.LifecycleCoroutineScope, process: () -> Unit) {
    // The timeout only starts counting once the lifecycle has reached at least CREATED.
    scope.launchWhenCreated {
        ExtTimeoutCoroutine(coroutine, process).run()
    }
}

fun <T> MutableLiveData<T>.observeForeverSafely(observer: androidx.lifecycle.Observer<in T>) {
    if(isMainThread()) {
        observeForever(observer)
    } else {
        EventBus.post { observeForever(observer) }
    }
}

fun <T> androidx.lifecycle.LiveData<T>.observeSafely(owner: LifecycleOwner, observer: androidx.lifecycle.Observer<in T>) {
    if(isMainThread()) {
        observe(owner, observer)
    } else {
        EventBus.post(LiveDataObserveRunnable(owner, this, observer))
    }
}
