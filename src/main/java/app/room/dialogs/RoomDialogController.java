/*
 * Owns the room screen's dialogs and its exit path for one FragmentActivity and its
 * RoomController. The show methods build a dialog, store it in a field and show it on the
 * activity; showCrystalInfo first dismisses the crystal dialog it already holds. leaveRoom logs a
 * leave statistic and finishes the activity. handleRoomBean leaves when no room data arrives, and
 * otherwise starts a coroutine that shows the floating window.
 */
package app.room.dialogs;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.common.MapUtils;
import app.room.contract.RoomController;
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.core.model.FullRoomBean;
import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import club.dratenia.mgvoice.m_room.room.RoomActivity;
import club.dratenia.mgvoice.m_room.room.boss.BossSeatDialog;
import club.dratenia.mgvoice.m_room.room.dialog.MakeWishDialog;
import club.dratenia.mgvoice.m_room.room.dialog.ShowWishDialog;
import club.dratenia.mgvoice.m_room.room.dialog.WishDialog;
import club.dratenia.mgvoice.m_room.room.dialog.crystal.CrystalInfoDialog;
import club.dratenia.mgvoice.m_room.room.latest.RoomLatestDialog;
import club.dratenia.mgvoice.m_room.room.minimize.MiniRoomDialog;
import club.dratenia.mgvoice.m_room.room.user_info_dialog.UserInfoDialog;

import kotlin.Unit;

import java.util.HashMap;

public final class RoomDialogController {
    public final RoomController presenter;
    public UserInfoDialog userInfoDialog;
    /**
     * Set back to null by DismissClearListener when the mini room dialog closes.
     */
    public MiniRoomDialog miniRoomDialog;
    public WishDialog wishDialog;
    public CrystalInfoDialog crystalInfoDialog;
    public RoomLatestDialog roomLatestDialog;
    public BossSeatDialog bossSeatDialog;
    public boolean leaving;
    public final FragmentActivity activity;
    
    public RoomDialogController(RoomController roomController, FragmentActivity owner) {
        this.presenter = roomController;
        this.activity = owner;
    }
    
    /**
     * Returns null when the activity is not a RoomActivity, so callers have to check the result.
     */
    public RoomActivity getRoomActivity() {
        if (activity instanceof RoomActivity) {
            return (RoomActivity) activity;
        }
        return null;
    }
    
    public void leaveRoom() {
        // The statistic is sent only while the activity is not already finishing, so a second call
        // does not log again. finish runs either way.
        if (!activity.isFinishing()) {
            HashMap<String, Object> m = MapUtils.createMap("torririx_leaveWay_var", "mini");
            // The room-id key takes getRoomName and the host-id key takes getRoomId; an empty host
            // id is logged as "-1".
            m.put("torririx_roomId_var", presenter.getRoomName());
            String hostId = presenter.getRoomId();
            m.put("torririx_hostId_var", hostId.length() == 0 ? "-1" : hostId);
            Unit unit = Unit.INSTANCE;
            SalamStatManager.getInstance().statEvent("torririx_leaveRoom", m);
        }
        activity.finish();
    }
    
    public void handleRoomBean(FullRoomBean data) {
        if (data == null) {
            leaveRoom();
        } else {
            // Runs in the activity's lifecycle scope, so the float-window work is cancelled if the
            // activity is destroyed first.
            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(
                    activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> {
                        ShowFloatWindowCoroutineKt.showFloatWindowCoroutine(presenter, RoomDialogController.this, data);
                        return Unit.INSTANCE;
                    });
        }
    }
    
    public void showWishDialog(boolean results) {
        // 1 opens the make-a-wish dialog, 2 shows the existing wishes
        int openType = results ? 2 : 1;
        RoomController presenter = this.presenter;
        // The make-a-wish dialog (results false) opens only when UserCenterManager.isMe accepts
        // getRoomId. The show-wishes dialog (results true) has no such check.
        if (openType == 1 && !UserCenterManager.isMe(presenter.getRoomId())) {
            return;
        }
        String roomId = presenter.getRoomName();
        User owner2 = presenter.getOwner();
        // With no owner, the name and id are stored as null, and the wish-dialog branch of
        // MultiValueSupplier then reads the owner id back as an empty string.
        String ownerName = owner2 != null ? owner2.name : null;
        User owner = presenter.getOwner();
        String ownerId = owner != null ? owner.id : null;
        Bundle bundle = new Bundle();
        // These keys are read back by the wish-dialog branches: DialogArgSupplier reads open_type,
        // DialogRoomSupplier reads room_id and MultiValueSupplier reads room_owner_id.
        bundle.putInt("open_type", openType);
        bundle.putString("room_id", roomId);
        bundle.putString("room_owner_name", ownerName);
        bundle.putString("room_owner_id", ownerId);
        WishDialog instance;
        if (openType == 1) {
            instance = new MakeWishDialog();
            instance.setArguments(bundle);
        } else {
            instance = new ShowWishDialog();
            instance.setArguments(bundle);
        }
        wishDialog = instance;
        instance.show(activity);
    }
    
    public void showCrystalInfo() {
        // Dismissing the old dialog before the field is replaced keeps at most one crystal dialog
        // from this controller open.
        BaseDialogFragment crystalInfoDialog = this.crystalInfoDialog;
        if (crystalInfoDialog != null) {
            crystalInfoDialog.dismiss();
        }
        String roomId = presenter.getRoomName();
        CrystalInfoDialog instance = new CrystalInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        instance.setArguments(bundle);
        this.crystalInfoDialog = instance;
        instance.show(activity);
    }
}
