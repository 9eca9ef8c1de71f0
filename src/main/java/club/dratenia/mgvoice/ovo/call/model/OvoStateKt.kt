/*
 * Provides type-check helpers over OvoState, some of which group several subclasses. The star
 * projection lets them work on a state of any event type.
 */
@file:JvmName("OvoStateKt")

package club.dratenia.mgvoice.ovo.call.model

fun OvoState<*>.dialing(): Boolean {
    return this is OvoState.OvoDialingState
}

fun OvoState<*>.called(): Boolean {
    return this is OvoState.OvoCalledState
}

fun OvoState<*>.connected(): Boolean {
    return this is OvoState.OvoConnectedState
}

fun OvoState<*>.closing(): Boolean {
    return this is OvoState.OvoClosingState
}

fun OvoState<*>.closed(): Boolean {
    return this is OvoState.OvoClosedState
}

/**
 * The reverse no-coin state also counts as reverse dialing.
 */
fun OvoState<*>.reverseDialing(): Boolean {
    return this is OvoState.OvoReverseDialingState || this is OvoState.OvoReverseDialNoCoinState
}

fun OvoState<*>.reverseDialBefore(): Boolean {
    return this is OvoState.OvoReverseDialBeforeState
}

/**
 * Both the forward and the reverse wait-after-dial states count as connecting.
 */
fun OvoState<*>.connecting(): Boolean {
    return this is OvoState.OvoDialedAndWaitState || this is OvoState.OvoReverseDialedWaitState
}

/**
 * True for all four reverse states, including the one before dialing and the no-coin one.
 */
fun OvoState<*>.isReverse(): Boolean {
    return this is OvoState.OvoReverseDialBeforeState
            || this is OvoState.OvoReverseDialingState
            || this is OvoState.OvoReverseDialedWaitState
            || this is OvoState.OvoReverseDialNoCoinState
}

/**
 * True for any dial phase in either direction, waits and both dial no-coin states included. The
 * called state and OvoAnswerNoCoinState return false.
 */
fun OvoState<*>.dialingIgnoreDirection(): Boolean {
    return dialing() || reverseDialing() || connecting() || dialNoCoin()
}

fun OvoState<*>.dialNoCoin(): Boolean {
    return this is OvoState.OvoDialNoCoinState || this is OvoState.OvoReverseDialNoCoinState
}
