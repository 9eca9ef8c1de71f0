package app.room.dialogs;

import kotlin.jvm.functions.Function0;

/**
 * Reads getOvoCallFrom at each call, so the current value is returned.
 */
public final class RoomOwnerProvider implements Function0 {
    
    public final RoomLoadingDialogHandler holder;
    
    public RoomOwnerProvider(RoomLoadingDialogHandler target) {
        this.holder = target;
    }
    
    @Override
    public Object invoke() {
        return holder.activity.getOvoCallFrom();
    }
}
