/*
 * Click listener whose type picks both the target class and the action. Type 0 confirms a
 * BackTipsDialog, and type 1 asks for confirmation of a new mic count on RoomMicCountActivity.
 * Type 2 runs a SignFloatView's click callback, type 3 requests audio permission and scans on
 * MusicScanActivity, and any other type opens the current room from
 * SuperAdminIntroductionActivity. The target is held as KeyEvent.Callback and each branch casts
 * it, so a mismatched type and target throw ClassCastException.
 */
package app.chat.helper;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.room.IRoomProvider;
import club.dratenia.mgvoice.core.arouter.provider.room.RoomProviderManager;
import club.dratenia.mgvoice.core.model.BaseRoomBean;
import club.dratenia.mgvoice.core.model.SelectedBean;
import club.dratenia.mgvoice.core.sign.SignFloatView;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.core.model.MikeNumItemBean;
import club.dratenia.mgvoice.m_room.room.bgmusic.MusicScanActivity;
import club.dratenia.mgvoice.m_room.room.settings.MicCountConfirmListener;
import club.dratenia.mgvoice.m_room.room.settings.RoomMicCountActivity;
import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminIntroductionActivity;

import app.common.resource.ResourceHelper;
import app.roomlock.BundleUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import toast.ToastUtil;

import java.util.ArrayList;

public final class RoomActionClickListener implements View.OnClickListener {
    public final int type;
    public final KeyEvent.Callback target;

    public RoomActionClickListener(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0: {
                BackTipsDialog backTipsDialog = (BackTipsDialog) this.target;
                PairCallback dismissListener = backTipsDialog.dismissListener;
                if (dismissListener != null) {
                    // The confirm callback runs before the dialog is dismissed.
                    dismissListener.onPrimary();
                }
                backTipsDialog.dismiss();
                return;
            }
            case 1: {
                RoomMicCountActivity activity = (RoomMicCountActivity) this.target;
                ArrayList<SelectedBean<MikeNumItemBean>> list = activity.getSelectedItems();
                int size = list.size();
                // first selected item, or null when nothing is selected
                SelectedBean selected = null;
                for (int i = 0; i < size; i++) {
                    SelectedBean item = list.get(i);
                    if (item.isSelected()) {
                        selected = item;
                        break;
                    }
                }
                // Nothing happens unless some item is selected and has data. The counts themselves
                // come from the activity, not from that data.
                if (selected != null) {
                    MikeNumItemBean data = (MikeNumItemBean) selected.mData;
                    if (data != null) {
                        {
                            int selectedCount = activity.getSelectedMicNum();
                            // Picking the count already in use only shows a toast.
                            if (selectedCount == activity.getOriginalMicNum()) {
                                ToastUtil.show(R.string.room_mic_already_in_use);
                            } else {
                                // The title is formatted with the selected count.
                                String upTitle = ResourceHelper.getString(R.string.room_mic_count_changed, selectedCount);
                                int newCount = activity.getSelectedMicNum();
                                int oldCount = activity.getOriginalMicNum();
                                // The increase text gets (old, new) and the decrease text gets
                                // (old, new, new + 1, old). For example, going from 8 to 5 passes
                                // 8, 5, 6 and 8.
                                String tmpMsg = newCount > oldCount
                                        ? ResourceHelper.getString(R.string.room_mic_count_increase, Integer.valueOf(oldCount),
                                        Integer.valueOf(newCount))
                                        : ResourceHelper.getString(R.string.room_mic_count_decrease, Integer.valueOf(oldCount),
                                        Integer.valueOf(newCount), Integer.valueOf(newCount + 1), Integer.valueOf(oldCount));
                                ConfirmDialog confirmDialog = new ConfirmDialog();
                                Bundle args = BundleUtils.createBundle("title", upTitle, "message", tmpMsg);
                                // Both flags travel in the same bundle as the title and message.
                                args.putBoolean("more_lines", true);
                                args.putBoolean("multi_text", true);
                                confirmDialog.setArguments(args);
                                confirmDialog.cancelText = activity.getString(R.string.common_cancel);
                                confirmDialog.okText = activity.getString(R.string.common_ok);
                                // The count change itself is left to MicCountConfirmListener,
                                // which is built with the activity.
                                confirmDialog.listener = new MicCountConfirmListener(activity);
                                confirmDialog.show(activity);
                            }
                        }
                    }
                }
                return;
            }
            // The callback is invoked without a null check, so getOnClickCallback must not return
            // null.
            case 2:
                ((SignFloatView) this.target).getOnClickCallback().invoke();
                return;
            case 3:
                ((MusicScanActivity) this.target).requestAudioPermissionAndScan();
                return;
            default: {
                SuperAdminIntroductionActivity activity = (SuperAdminIntroductionActivity) this.target;
                IRoomProvider roomProvider = RoomProviderManager.sIRoomProvider;
                BaseRoomBean currRoom;
                // With no room provider or no current room, a new BaseRoomBean is used instead,
                // and its id is passed as it is.
                if (roomProvider == null || (currRoom = roomProvider.getCurrentRoom()) == null) {
                    currRoom = new BaseRoomBean();
                }
                String roomId = currRoom.id;
                ARouter.getInstance();
                // Routes to "/room/room" with only room_id, unlike the recommend-room clicks,
                // which also pass "from".
                ARouter.getInstance().build("/room/room")
                    .withString("room_id", roomId)
                    .navigation(activity);
                return;
            }
        }
    }
}
