package app.room.dialogs;

import kotlin.jvm.functions.Function0;

/**
 * Reads the host id at each call, so the current value is returned.
 */
public final class RoomOwnerProvider implements Function0<String> {
    
    public final RoomLoadingDialogHandler holder;
    
    public RoomOwnerProvider(RoomLoadingDialogHandler target) {
        this.holder = target;
    }
    
    @Override
    public String invoke() {
        return holder.activity.getHostId();
    }
}
