/*
 * Runs a two-argument block at once on the calling thread and turns its outcome into the
 * suspension marker, a plain value, or a rethrown exception.
 */
package app.image

import coroutine.Completion
import job.Failure
import job.JobState
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

object CoroutineInvoker : ComponentProvider {
    override fun provide(): Any =
        FlagRegistry.flags.run { com.google.android.gms.internal.measurement.mc_2.b.get().W().toInt() }

    @JvmStatic
    fun Completion.invokeUndispatched(c: Completion, block: (Completion, Completion) -> Any?): Any? {
        val result =
            try {
                block(c, this)
            } catch (e: Throwable) {
                // A thrown exception becomes a Failure result, so it goes through complete like
                // any other result.
                Failure(e, false)
            }
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        // complete can still report WAITING, in which case the caller is told to suspend.
        val state = complete(result)

        return when {
            state !== JobState.WAITING -> {
                if (state is Failure) throw state.cause
                else JobState.unbox(state)
            }

            // 仍需等待，按挂起返回
            else -> COROUTINE_SUSPENDED
        }
    }
}
