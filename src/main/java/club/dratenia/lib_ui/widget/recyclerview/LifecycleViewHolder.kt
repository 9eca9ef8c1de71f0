/*
 * Turns a BaseViewHolder into a LifecycleOwner whose registry the adapters drive through create,
 * start, stop, recycle and destroy. Most steps check the current state first, so binding an
 * already created holder does not create it again. Any exception thrown by the registry is printed
 * and swallowed, so a lifecycle call never fails the adapter callback.
 */
package club.dratenia.lib_ui.widget.recyclerview

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.chad.library.adapter.base.BaseViewHolder

open class LifecycleViewHolder(view: View) : BaseViewHolder(view), LifecycleOwner {
    /**
     * The [LifecycleRegistry] for this component.
     */
    private val registry: HolderLifecycleRegistry = HolderLifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle {
        return registry
    }

    fun create() {
        try {
            // Only INITIALIZED and DESTROYED lie below CREATED, so a holder bound again after
            // creation gets no second ON_CREATE.
            if (registry.currentState < Lifecycle.State.CREATED) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    fun start() {
        try {
            // Moves to CREATED first, so attaching a holder that was never bound still reaches
            // STARTED.
            if (registry.currentState < Lifecycle.State.CREATED) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            }
            registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    open fun stop() {
        try {
            if (registry.currentState >= Lifecycle.State.CREATED) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Moves the registry to DESTROYED; LiveData observers tied to this owner are removed at that
     * state.
     */
    open fun destroy() {
        try {
            if (registry.currentState >= Lifecycle.State.CREATED) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Sends the same event as stop, which leaves the holder CREATED rather than DESTROYED so it
     * can be reused.
     */
    fun recycle() {
        try {
            if (registry.currentState >= Lifecycle.State.CREATED) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Both overrides only delegate to LifecycleRegistry.
     */
    private class HolderLifecycleRegistry(provider: LifecycleOwner) :
        LifecycleRegistry(provider) {
        override fun addObserver(observer: LifecycleObserver) {
            super.addObserver(observer)
        }

        override fun removeObserver(observer: LifecycleObserver) {
            super.removeObserver(observer)
        }
    }
}
