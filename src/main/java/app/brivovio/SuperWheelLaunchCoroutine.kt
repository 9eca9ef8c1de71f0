/*
 * Calls block with scope as receiver in the current coroutine; nothing new is launched.
 */
package app.brivovio

import kotlinx.coroutines.CoroutineScope

internal suspend fun launchCoroutine(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit){
    scope.block()
}
