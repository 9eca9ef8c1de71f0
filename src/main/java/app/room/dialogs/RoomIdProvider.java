/*
 * Supplies the roomId of the loading handler's activity, reading the field on each invoke so that
 * later changes are picked up.
 */
package app.room.dialogs;

import kotlin.jvm.functions.Function0;

public final class RoomIdProvider implements Function0<String> {
    
    public final RoomLoadingDialogHandler holder;
    
    public RoomIdProvider(RoomLoadingDialogHandler target) {
        this.holder = target;
    }
    
    @Override
    public String invoke() {
        return holder.activity.roomId;
    }
}
