/*
 * Handles a click on one of four screens, chosen by type. It can close a CP intro dialog, open an
 * image picker for a family avatar, confirm before clearing the cache in settings, or step back
 * through a red-packet dialog. In the red-packet case, each click undoes one level: it hides the
 * task panel, hides the message input, returns from the rules, or dismisses, whichever comes
 * first.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.family.create.CreateFamilyFragment;
import club.dratenia.mgvoice.m_room.databinding.DialogRoomRedPacketBinding;
import club.dratenia.mgvoice.m_room.databinding.ViewRedPacketMessageInputBinding;
import club.dratenia.mgvoice.m_room.databinding.ViewRoomRedPacketTaskBinding;
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RoomRedPacketDialog;
import club.dratenia.mgvoice.m_userhome.cp.dialog.CpEquityIntroduceDialog;
import club.dratenia.mgvoice.m_userhome.setting.SettingActivity;
import c6.ImagePickerLauncher;
import app.setting.actions.ClearAllCacheConfirmListener;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                ((CpEquityIntroduceDialog) target).dismissAllowingStateLoss();
                break;
            case 1:
                CreateFamilyFragment createFamilyFragment = (CreateFamilyFragment) target;
                // getActivity is null while the fragment is detached, and the click is then
                // ignored.
                FragmentActivity activity = createFamilyFragment.getActivity();
                if (activity != null) {
                    // Only the activity and the fragment's avatar callback vary. The other picker
                    // arguments are fixed values.
                    ImagePickerLauncher.startImageSelect(activity, 1, 15, createFamilyFragment.getAvatarPickCallback(), null, 1.0f, false);
                    break;
                }
                break;
            case 2:
                SettingActivity activity2 = (SettingActivity) target;
                String string = activity2.getString(R.string.userhome_ask_to_clear_cache);
                ConfirmDialog confirmDialog = new ConfirmDialog();
                Bundle bundle = new Bundle();
                // The message travels in the arguments bundle. The OK text and the listener are
                // set as fields before show.
                bundle.putString("message", string);
                confirmDialog.setArguments(bundle);
                confirmDialog.okText = activity2.getString(R.string.common_ok);
                // Accepting the prompt hands the work to a ClearAllCacheConfirmListener that holds
                // the settings activity.
                confirmDialog.listener = new ClearAllCacheConfirmListener(activity2);
                confirmDialog.show(activity2);
                break;
            default:
                // Back press closes the innermost visible panel first, then the dialog itself.
                RoomRedPacketDialog roomRedPacketDialog = (RoomRedPacketDialog) target;
                ViewRoomRedPacketTaskBinding viewRoomRedPacketTaskBinding;
                View clTask;
                ViewRedPacketMessageInputBinding viewRedPacketMessageInputBinding;
                View clTaskMsgInput;
                // binding can be null. Each check below treats a null binding or a null view as
                // not visible.
                DialogRoomRedPacketBinding dialogRoomRedPacketBinding = roomRedPacketDialog.binding;
                if (dialogRoomRedPacketBinding != null) {
                    viewRoomRedPacketTaskBinding = dialogRoomRedPacketBinding.includeTask;
                } else {
                    viewRoomRedPacketTaskBinding = null;
                }
                // The task panel is checked first and hidden when
                // shown.
                if (viewRoomRedPacketTaskBinding == null || (clTask = viewRoomRedPacketTaskBinding.clTask) == null || clTask.getVisibility() != View.VISIBLE) {
                    // Reached when the task panel is missing or not visible. The message input is
                    // checked next.
                    DialogRoomRedPacketBinding dialogRoomRedPacketBinding2 = roomRedPacketDialog.binding;
                    if (dialogRoomRedPacketBinding2 != null) {
                        viewRedPacketMessageInputBinding = dialogRoomRedPacketBinding2.includeInput;
                    } else {
                        viewRedPacketMessageInputBinding = null;
                    }
                    if (viewRedPacketMessageInputBinding == null || (clTaskMsgInput = viewRedPacketMessageInputBinding.clTaskMsgInput) == null || clTaskMsgInput.getVisibility() != View.VISIBLE) {
                        // Reached when neither the task panel nor the input is visible. The rules
                        // container decides the last step.
                        DialogRoomRedPacketBinding dialogRoomRedPacketBinding3 = roomRedPacketDialog.binding;
                        View flRulesContainer;
                        if (dialogRoomRedPacketBinding3 != null) {
                            flRulesContainer = dialogRoomRedPacketBinding3.flRulesContainer;
                        } else {
                            flRulesContainer = null;
                        }
                        // When the rules are hidden, the dialog is dismissed. When the rules are
                        // visible, showMainPanel returns to the main panel and the dialog stays
                        // open.
                        if (flRulesContainer == null || flRulesContainer.getVisibility() != View.VISIBLE) {
                            roomRedPacketDialog.dismissAllowingStateLoss();
                            break;
                        } else {
                            roomRedPacketDialog.showMainPanel();
                            break;
                        }
                    } else {
                        // For example, with the task panel gone and the input visible, only the
                        // input is hidden.
                        roomRedPacketDialog.hideMessageInput();
                        break;
                    }
                } else {
                    roomRedPacketDialog.hideTaskPanel();
                    break;
                }
        }
    }
}
