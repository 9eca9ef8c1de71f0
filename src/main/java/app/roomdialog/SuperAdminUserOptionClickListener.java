/*
 * Turns a tapped option in the super-admin user sheet into the matching follow-up dialog. The
 * user, room, in-room info and activity all come from the SuperAdminUserOptionDialog this listener
 * holds. Codes 0, 1 and 6 open a ConfirmDialog whose listener is built from the option dialog and
 * acts when the user confirms. Codes 2, 3, 4, 5 and 7 open the mute, ban, kick-time, device-ban
 * and limit dialogs, with the ids they need in the arguments. Each branch checks its own ids and
 * shows nothing when one is null.
 */
package app.roomdialog;

import android.os.Bundle;
import android.view.View;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.model.BaseRoomBean;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.m_room.model.UserInRoomInfo;
import club.dratenia.mgvoice.m_room.room.super_admin.SuperAdminUserOptionDialog.DeleteNameConfirmListener;
import club.dratenia.mgvoice.m_room.room.super_admin.BanDeviceDialog;
import club.dratenia.mgvoice.m_room.room.super_admin.BanUserDialog;
import club.dratenia.mgvoice.m_room.room.super_admin.SuperAdminUserOptionDialog.DeleteSignConfirmListener;
import club.dratenia.mgvoice.m_room.room.super_admin.SuperAdminUserOptionDialog.DeleteAvatarConfirmListener;
import club.dratenia.mgvoice.m_room.room.super_admin.LimitUserEditDialog;
import club.dratenia.mgvoice.m_room.room.super_admin.SuperAdminUserOptionDialog;
import club.dratenia.mgvoice.m_room.room.user_info_dialog.MuteSetDialog;
import club.dratenia.mgvoice.m_room.room.user_info_dialog.SetKickTimeDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import androidx.core.os.BundleKt;
import app.common.resource.ResourceHelper;
import app.roomlock.BundleUtils;

/**
 * Maps the Integer at the clicked adapter position to a super-admin action. Each action opens a
 * dialog on the option dialog's activity. A null item or an unknown code does nothing.
 */
public final class SuperAdminUserOptionClickListener
implements BaseQuickAdapter.OnItemClickListener {
    public final SuperAdminUserOptionDialog dialog;

    public SuperAdminUserOptionClickListener(SuperAdminUserOptionDialog superAdminUserOptionDialog) {
        this.dialog = superAdminUserOptionDialog;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int n) {
        Integer item;
        // The field is read once into a local, and each branch uses that local for data and for
        // the activity.
        SuperAdminUserOptionDialog optionDialog = this.dialog;
        BaseQuickAdapter adapter = optionDialog.getAdapter();
        // If there is no adapter, the item is null and the click is ignored.
        item = adapter != null ? (Integer) adapter.getItem(n) : null;
        // Code 0: the confirm message is built from the nick_name label, and confirming is handled
        // by DeleteNameConfirmListener.
        if (item != null && item == 0) {
            String message = ResourceHelper.getFormattedString(R.string.set_something_invalid, ResourceHelper.getString(R.string.nick_name));
            ConfirmDialog dialog = new ConfirmDialog();
            Bundle bundle = new Bundle();
            bundle.putString("message", message);
            dialog.setArguments(bundle);
            dialog.listener = new DeleteNameConfirmListener(optionDialog);
            dialog.show(optionDialog.getActivity());
        } else if (item != null && item == 1) {
            // Code 1 formats the same template with the avatar_icon label, and
            // DeleteAvatarConfirmListener does the work when the user confirms.
            String message = ResourceHelper.getFormattedString(R.string.set_something_invalid, ResourceHelper.getString(R.string.avatar_icon));
            ConfirmDialog dialog = new ConfirmDialog();
            Bundle bundle = new Bundle();
            bundle.putString("message", message);
            dialog.setArguments(bundle);
            dialog.listener = new DeleteAvatarConfirmListener(optionDialog);
            dialog.show(optionDialog.getActivity());
        } else if (item != null && item == 2) {
            // Muting needs both the user id and the room id; if either is null, no dialog appears.
            User user = optionDialog.getUser();
            if (user != null) {
                String userId = user.id;
                if (userId != null) {
                    BaseRoomBean room = optionDialog.getRoom();
                    if (room != null) {
                        String roomId = room.id;
                        if (roomId != null) {
                            MuteSetDialog setDialog = new MuteSetDialog();
                            Bundle bundle = new Bundle();
                            // MuteSetDialog is given the keys "userId" and "room_id", which use
                            // different naming styles.
                            bundle.putString("userId", userId);
                            bundle.putString("room_id", roomId);
                            setDialog.setArguments(bundle);
                            setDialog.show(optionDialog.getActivity());
                        }
                    }
                }
            }
        } else if (item != null && item == 4) {
            // Code 4 needs the room id and the in-room info but never checks the user.
            BaseRoomBean room = optionDialog.getRoom();
            if (room != null) {
                String roomId = room.id;
                if (roomId != null) {
                    UserInRoomInfo userInRoom = optionDialog.getUserInRoom();
                    if (userInRoom != null) {
                        String creatorId = room.creator_id;
                        // A null creator id becomes "", so "host_id" always holds a string.
                        String hostId = creatorId == null ? "" : creatorId;
                        User user = optionDialog.getUser();
                        SetKickTimeDialog kickTimeDialog = new SetKickTimeDialog();
                        // The two string entries come from BundleUtils, and the two parcelables
                        // are then added to the same bundle.
                        Bundle bundle = BundleUtils.createBundle("room_id", roomId, "host_id", hostId);
                        // The user is stored as it is and may be null, because this branch does
                        // not check it.
                        bundle.putParcelable("UserInfo", user);
                        bundle.putParcelable("UserInfo_in_room", userInRoom);
                        kickTimeDialog.setArguments(bundle);
                        kickTimeDialog.show(optionDialog.getActivity());
                    }
                }
            }
        } else if (item != null && item == 3) {
            // Code 3 is tested after code 4, which changes nothing because each branch compares
            // for equality with a distinct value.
            User user = optionDialog.getUser();
            if (user != null) {
                String userId = user.id;
                if (userId != null) {
                    // The ban dialog gets only the user id; its ban is submitted through
                    // BanUserUploadListener.
                    BanUserDialog banUserDialog = new BanUserDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", userId);
                    banUserDialog.setArguments(bundle);
                    banUserDialog.show(optionDialog.getActivity());
                }
            }
        } else if (item != null && item == 5) {
            User user = optionDialog.getUser();
            if (user != null) {
                String userId = user.id;
                if (userId != null) {
                    // The device ban, like the user ban, is given only the user id.
                    BanDeviceDialog banDeviceDialog = new BanDeviceDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", userId);
                    banDeviceDialog.setArguments(bundle);
                    banDeviceDialog.show(optionDialog.getActivity());
                }
            }
        } else if (item != null && item == 6) {
            User user = optionDialog.getUser();
            // The user id is checked here but not passed on, because DeleteSignConfirmListener
            // works from the option dialog.
            if (user != null && user.id != null) {
                // Unlike codes 0 and 1, this message is the delete_user_sign string itself, not
                // the formatted template.
                String message = ResourceHelper.getString(R.string.delete_user_sign);
                ConfirmDialog dialog = new ConfirmDialog();
                Bundle bundle = new Bundle();
                bundle.putString("message", message);
                dialog.setArguments(bundle);
                dialog.listener = new DeleteSignConfirmListener(optionDialog);
                dialog.show(optionDialog.getActivity());
            }
        } else if (item != null && item == 7) {
            User user = optionDialog.getUser();
            if (user != null) {
                String userId = user.id;
                if (!(userId == null)) {
                    // bundleOf with a kotlin Pair builds a one-entry bundle, the same result as
                    // new Bundle plus putString.
                    Bundle b = BundleKt.bundleOf(new kotlin.Pair<>("userId", userId));
                    LimitUserEditDialog limitDialog = new LimitUserEditDialog();
                    limitDialog.setArguments(b);
                    limitDialog.show(optionDialog.getActivity());
                    return;
                }
            }
        }
    }
}
