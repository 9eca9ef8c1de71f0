/*
 * Kotlin callback that sends a wish gift, given a gift id as a Long. It refuses when the dialog's
 * supported user is the current user. Otherwise, if the dialog sits in a room activity, it sends
 * the gift to the room owner with the host-wish source. It then closes the dialog and logs a click
 * event.
 */
package app.room.dialog2;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.core.model.ShowGiftPanelFrom;
import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import club.dratenia.mgvoice.m_room.room.RoomActivity;
import club.dratenia.mgvoice.m_room.room.dialog.ShowWishDialog;

import androidx.fragment.app.FragmentActivity;

import app.room.contract.RoomController;

import toast.ToastUtil;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import torririx.TorririxStatsKt;

import java.util.Map;

public final class WishSendCallback implements Function1 {
    public final ShowWishDialog dialog;

    public WishSendCallback(ShowWishDialog dialog){
        this.dialog=dialog;
    }

    @Override public final Object invoke(Object obj) {
        long l=((Long)obj).longValue();
        ShowWishDialog dialog=this.dialog;
        // The lazy value is resolved on first access. A match ends the call with a toast, with no
        // send, dismiss or stats event.
        if(UserCenterManager.isMe(dialog.supportLazy.getValue())){
            ToastUtil.show(R.string.owner_cannot_make_yourself_wish);
            return Unit.INSTANCE;
        }
        FragmentActivity activity=dialog.getActivity();
        // Any other host activity, or none, skips the send, but the dismiss and stats steps below
        // still run.
        RoomActivity roomActivity=activity instanceof RoomActivity?(RoomActivity)activity:null;
        if(roomActivity!=null){
            RoomController controller=TorririxStatsKt.getActivityFromFragment(dialog);
            // If no room controller is found, the owner passed is null.
            roomActivity.sendGift(l,controller!=null?controller.getOwner():null,
                    ShowGiftPanelFrom.Companion.getHOST_WISH());
        }
        dialog.dismiss();
        // The event is logged with an empty parameter map each time the send path is reached,
        // whether or not a gift went out.
        Map<String, Object> params=kotlin.collections.MapsKt.emptyMap();
        SalamStatManager.getInstance().statEvent("torririx_clickWishModule",params);
        return Unit.INSTANCE;
    }
}
