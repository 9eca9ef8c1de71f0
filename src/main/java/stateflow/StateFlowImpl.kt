package stateflow

import app.bridge.BaseAdapter2
import flowinternal.NullMarker
import kotlinx.atomicfu.atomic

internal class StateFlowImpl<T>(
    initialState: Any?,
) : BaseAdapter2(21), MutableStateFlow<T> {
    @Suppress("UNCHECKED_CAST")
    override var value: T
        get() {
            val state = _state.value
            return (if (state === NullMarker.NULL) null else state) as T
        }
        set(value) {
            val newState = value ?: NullMarker.NULL
            updateState(newState)
        }

    private val _state = atomic(initialState) // T | NULL

    private var sequence = 0

    /**
     * Only one caller runs the loop below at a time: an odd sequence marks an update in progress,
     * and later setters just add two and return.
     */
    private fun updateState(newState: Any) {
        var curSequence: Int
        synchronized(this) {
            val oldState = _state.value
            // Values equal by equals() are dropped, so an equal but distinct instance never
            // replaces the stored one.
            if (oldState == newState) return // Don't do anything if value is not changing
            _state.value = newState
            curSequence = sequence
            if (curSequence and 1 == 0) { // even sequence means quiescent state flow (no ongoing update)
                curSequence++ // make it odd
                sequence = curSequence
            } else {
                // update is already in process, notify it, and return
                sequence = curSequence + 2 // change sequence to notify, keep it odd
                return
            }
        }
        // Loop until no other update has changed the sequence in the meantime
        while (true) {
            synchronized(this) {
                // An unchanged sequence means no other set arrived since the last check.
                if (sequence == curSequence) { // nothing changed, we are done
                    sequence = curSequence + 1 // make sequence even again
                    return
                }
                // reread the sequence for the next loop under the lock
                curSequence = sequence
            }
        }
    }
}
