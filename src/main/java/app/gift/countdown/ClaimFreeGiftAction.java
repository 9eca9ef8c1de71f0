package app.gift.countdown;

import club.dratenia.mgvoice.core.model.RoomFreeGift;

public final class ClaimFreeGiftAction implements ex.l_2 {

    public final androidx.fragment.app.t_2 activity;
    public final RoomFreeGift gift;
    public final ex.a_2 onSuccess;

    public ClaimFreeGiftAction(androidx.fragment.app.t_2 activity, RoomFreeGift gift,
                               ex.a_2 onSuccess) {
        this.activity = activity;
        this.gift = gift;
        this.onSuccess = onSuccess;
    }

    @Override
    public Object invoke(Object p0) {
        // p0 must be a Long; it is the coin amount passed into the claim request.
        long mCoin = ((Long) p0).longValue();
        String roomId = "";
        androidx.fragment.app.t_2 rawActivity = activity;
        // Only a RoomController host supplies a room; otherwise roomId stays empty.
        if (rawActivity instanceof app.room.contract.RoomController) {
            String roomName = ((app.room.contract.RoomController) rawActivity).getRoomName();
            roomId = roomName != null ? roomName : "";
        }
        // When mx.n_2.x(roomId) holds, no claim is launched.
        if (mx.n_2.x(roomId)) return kotlin.Unit.INSTANCE;
        ir.o_2.c(androidx.lifecycle.a0_2.a(activity),
                null,
                new ClaimRequestCoroutine(roomId, mCoin, gift, activity, onSuccess, null),
                3);
        return kotlin.Unit.INSTANCE;
    }
}
