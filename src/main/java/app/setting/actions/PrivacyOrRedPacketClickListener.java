/*
 * Handles clicks for two different screens, chosen by the mode set at construction. Mode 0 sends
 * the privacy settings activity's current choices. Any other mode opens a coin recharge dialog
 * over the red packet dialog. The target must match the mode, because it is cast without a check
 * and a mismatch throws ClassCastException.
 */
package app.setting.actions;

import android.view.View;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.core.arouter.provider.userhome.UserHomeManager;
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RoomRedPacketDialog;
import club.dratenia.mgvoice.m_userhome.databinding.ActivitySettingPrivacyBinding;
import club.dratenia.mgvoice.m_userhome.setting.SettingPrivacyActivity;

import callbacks.PrivacyUpdateErrorCallback;
import callbacks.PrivacyUpdateSuccessCallback;

public final class PrivacyOrRedPacketClickListener implements View.OnClickListener {
    public final Object target;
    // 0: target is a SettingPrivacyActivity, otherwise a RoomRedPacketDialog
    public final int mode;

    public PrivacyOrRedPacketClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                SettingPrivacyActivity activity = (SettingPrivacyActivity) this.target;
                ActivitySettingPrivacyBinding nobleBinding = activity.getBinding();
                // Both controls are disabled before the request is sent, so they can't be changed
                // while it is in flight; each binding and view may be null and is skipped if so.
                if (nobleBinding != null) {
                    View settingNoblePrivacy = nobleBinding.settingNoblePrivacy;
                    if (settingNoblePrivacy != null) {
                        settingNoblePrivacy.setEnabled(false);
                    }
                }
                ActivitySettingPrivacyBinding checkBoxBinding = activity.getBinding();
                if (checkBoxBinding != null) {
                    View settingCheckBox = checkBoxBinding.settingCheckBox;
                    if (settingCheckBox != null) {
                        settingCheckBox.setEnabled(false);
                    }
                }
                // The pending flag is sent as 1 when true and 2 when false, so pending false sends
                // 2. The success and error callbacks both get the activity.
                activity.setPrivacy(activity.getViewInRoomStatus(), activity.getPrivacyStatus(), activity.getPending() ? 1 : 2, new PrivacyUpdateSuccessCallback(activity, 1), new PrivacyUpdateErrorCallback(activity, 1));
                break;
            }
            default: {
                RoomRedPacketDialog redPacketDialog = (RoomRedPacketDialog) this.target;
                // The recharge dialog is requested with redPacket as its source; a null result
                // means nothing is shown.
                BaseDialogFragment rechargeDialog = UserHomeManager.getRechargeDialog(UserHomeManager.instance, "redPacket");
                if (rechargeDialog != null) {
                    // The dialog is attached through the red packet dialog's child fragment
                    // manager under a fixed tag.
                    rechargeDialog.show(redPacketDialog.getChildFragmentManager(), "coin_recharge_dialog");
                }
                break;
            }
        }
    }
}
