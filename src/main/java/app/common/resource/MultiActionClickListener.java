/*
 * One click listener type serves three screens, chosen by mode. Mode 0 confirms a user-title
 * dialog and mode 1 checks the party-create user's phone number. Any other mode deletes the
 * current image in an image preview, asking first in one pick mode. Each branch casts target to
 * its own type, so mode and target must be paired correctly at construction.
 */
package app.common.resource;

import android.os.Bundle;
import android.view.View;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.core.dialog.DialogSetUserTitle;
import club.dratenia.mgvoice.core.dialog.UserTitleAdapter;
import club.dratenia.mgvoice.core.media.imagepicker.ui.ImagePreviewActivity;
import club.dratenia.mgvoice.core.model.StoreGoodsDetail;
import club.dratenia.mgvoice.core.model.find.party.RoomPartyConfig;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.m_room.party.PartyCreateActivity;

import app.about.handlers.RouteNavigator;
import app.imagepicker.ImagePreviewDialogListener;

public final class MultiActionClickListener implements View.OnClickListener {
    // mode selects which click action runs; target is the screen it acts on
    public final int mode;
    public final Object target;

    public MultiActionClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                {
                    // A missing adapter or no selection skips the callback, but the dialog is
                    // dismissed either way.
                    DialogSetUserTitle dialog = (DialogSetUserTitle) this.target;
                    UserTitleAdapter adapter = dialog.userTitleAdapter;
                    StoreGoodsDetail selected;
                    if (adapter != null) {
                        selected = adapter.getSelectedGoods();
                    } else {
                        selected = null;
                    }
                    if (selected != null) {
                        dialog.onSelectedCallback.invoke(selected);
                    }
                    dialog.dismiss();
                    return;
                }
            case 1:
                {
                    RoomPartyConfig partyConfig = ((PartyCreateActivity) this.target).partyConfig;
                    User user;
                    // The party config's user is preferred. When the config or its user is null,
                    // the current user from UserCenterManager is used instead.
                    if (partyConfig == null || (user = partyConfig.getUser()) == null) {
                        user = UserCenterManager.getUser();
                    }
                    String phone;
                    if (user != null) {
                        phone = user.phone;
                    } else {
                        phone = null;
                    }
                    // Users without a phone number are sent to the account page first
                    if (phone == null || phone.length() == 0) {
                        RouteNavigator.navigate("/login/account_place");
                    }
                    // When a phone number is present, this branch does nothing further.
                    return;
                }
            default:
                {
                    ImagePreviewActivity activity = (ImagePreviewActivity) this.target;
                    // In pick mode 22, deletion waits for confirmation in a ConfirmDialog whose
                    // listener is an ImagePreviewDialogListener for this activity. In every other
                    // mode the current image is deleted at once.
                    if (activity.pickMode == 22) {
                        String message = activity.getResources().getString(R.string.delete_image_confirm_message);
                        ConfirmDialog dialog = new ConfirmDialog();
                        Bundle bundle = new Bundle();
                        // The confirmation text reaches the dialog as its "message" argument, and
                        // the OK label is set directly on the dialog.
                        bundle.putString("message", message);
                        dialog.setArguments(bundle);
                        dialog.listener = new ImagePreviewDialogListener(activity);
                        dialog.okText = activity.getResources().getString(R.string.common_ok);
                        dialog.show(activity);
                    } else {
                        activity.deleteCurrentImage();
                    }
                    return;
                }
        }
    }
}
