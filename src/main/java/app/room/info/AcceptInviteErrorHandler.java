/*
 * Error callback for accepting an invite. Whatever the exception holds, it posts the
 * "tag_accept_invite_up_mic" event on the bus and returns Unit.
 */
package app.room.info;

import club.dratenia.mgvoice.common.net.CustomHttpException;

import eventbus.EventBus;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class AcceptInviteErrorHandler implements Function1 {
    
    
    @Override
    public Object invoke(Object obj) {
        CustomHttpException customHttpException = (CustomHttpException) obj;
        EventBus.instance.post("tag_accept_invite_up_mic");
        return Unit.INSTANCE;
    }
}
