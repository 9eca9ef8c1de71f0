/*
 * Launches a free gift claim once a coin amount arrives as the function's argument. The room id is
 * the activity's room name when the activity is a RoomController; otherwise it stays empty.
 */
package app.gift.countdown;

import club.dratenia.mgvoice.core.model.RoomFreeGift;

public final class ClaimFreeGiftAction implements kotlin.jvm.functions.Function1<Long, kotlin.Unit> {

    public final androidx.fragment.app.FragmentActivity activity;
    public final RoomFreeGift gift;
    public final kotlin.jvm.functions.Function0 onSuccess;

    public ClaimFreeGiftAction(androidx.fragment.app.FragmentActivity activity, RoomFreeGift gift,
                               kotlin.jvm.functions.Function0 onSuccess) {
        this.activity = activity;
        this.gift = gift;
        this.onSuccess = onSuccess;
    }

    @Override
    public kotlin.Unit invoke(Long p0) {
        long mCoin = p0.longValue();
        String roomId = "";
        androidx.fragment.app.FragmentActivity rawActivity = activity;
        if (rawActivity instanceof app.room.contract.RoomController) {
            String roomName = ((app.room.contract.RoomController) rawActivity).getRoomName();
            roomId = roomName != null ? roomName : "";
        }
        // When kotlin.text.StringsKt.isBlank(roomId) holds, no claim is launched.
        if (kotlin.text.StringsKt.isBlank(roomId)) return kotlin.Unit.INSTANCE;
        // The coin amount, gift and success callback are passed on unchanged. For example, an
        // activity that is not a RoomController never reaches this call, because its room id stays
        // empty.
        RoomFreeGiftClaimDialogHelper.launchClaim(activity, roomId, mCoin, gift, onSuccess);
        return kotlin.Unit.INSTANCE;
    }
}
