/*
 * Models each phase of a one-to-one call as a sealed subclass that carries the event which
 * produced it. Any when expression over an OvoState therefore has to cover every phase. The
 * called, dialing and reverse-dial phases fix a narrower event type, while the remaining phases
 * accept any OvoEvent. The three no-coin states also keep the dial or answer parameters next to
 * the event.
 */
package club.dratenia.mgvoice.ovo.call.model

import club.dratenia.mgvoice.core.model.ovo.OvoCalledEvent
import club.dratenia.mgvoice.core.model.ovo.OvoDialEvent
import club.dratenia.mgvoice.core.model.ovo.OvoEvent
import club.dratenia.mgvoice.core.model.ovo.OvoInviteEvent

sealed class OvoState<EVENT : OvoEvent>(val event: EVENT) {

    /**
     * The when lists all thirteen subclasses, so a new state does not compile until it gets a case
     * here. The no-coin states print without their event.
     */
    override fun toString(): String {
        return when (this) {
            is OvoState.OvoCalledState -> "OvoCalledState[event=$event]"
            is OvoState.OvoDialingState -> "OvoDialingState[event=$event]"
            is OvoState.OvoReverseDialingState -> "OvoReverseDialingState[event=$event]"
            is OvoState.OvoReverseDialBeforeState -> "OvoReverseDialBeforeState[event=$event]"
            is OvoState.OvoReverseDialedWaitState -> "OvoReverseDialedWaitState[event=$event]"
            is OvoState.OvoDialedAndWaitState -> "OvoDialedAndWaitState[event=$event]"
            is OvoState.OvoAnsweredAndWaitState -> "OvoAnsweredAndWaitState[event=$event]"
            is OvoState.OvoConnectedState -> "OvoConnectedState[event=$event]"
            is OvoState.OvoClosingState -> "OvoClosingState[event=$event]"
            is OvoState.OvoClosedState -> "OvoClosedState[event=$event]"
            is OvoDialNoCoinState -> "OvoDialNoCoinState"
            is OvoAnswerNoCoinState -> "OvoAnswerNoCoinState"
            is OvoReverseDialNoCoinState -> "OvoReverseDialNoCoinState"
        }
    }

    /**
     * Because these three take narrower event types, reading event from them gives an
     * OvoCalledEvent, an OvoDialEvent or an OvoInviteEvent without a cast.
     */
    class OvoCalledState(event: OvoCalledEvent) : OvoState<OvoCalledEvent>(event) {}
    class OvoDialingState(event: OvoDialEvent) : OvoState<OvoDialEvent>(event) {}
    class OvoReverseDialingState(event: OvoInviteEvent) : OvoState<OvoInviteEvent>(event) {}
    class OvoReverseDialBeforeState(event: OvoInviteEvent) : OvoState<OvoInviteEvent>(event) {}
    class OvoReverseDialedWaitState(event: OvoEvent) : OvoState<OvoEvent>(event) {}
    class OvoDialedAndWaitState(event: OvoEvent) : OvoState<OvoEvent>(event) {}
    class OvoAnsweredAndWaitState(event: OvoEvent) : OvoState<OvoEvent>(event) {}
    class OvoConnectedState(event: OvoEvent) : OvoState<OvoEvent>(event) {}
    class OvoClosingState(event: OvoEvent) : OvoState<OvoEvent>(event) {}
    class OvoClosedState(event: OvoEvent) : OvoState<OvoEvent>(event) {}
    /**
     * The no-coin states keep the DialParams or AnswerParams passed at construction next to the
     * event.
     */
    class OvoDialNoCoinState(event: OvoEvent, val dialParams: DialParams) : OvoState<OvoEvent>(event) {}
    class OvoAnswerNoCoinState(event: OvoEvent, val answerParams: AnswerParams) : OvoState<OvoEvent>(event) {}
    class OvoReverseDialNoCoinState(event: OvoEvent, val dialParams: DialParams) : OvoState<OvoEvent>(event) {}
}
