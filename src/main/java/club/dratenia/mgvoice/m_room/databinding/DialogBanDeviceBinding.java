/*
 * Builds the view holder for the dialog_ban_device layout: inflate creates the tree and bind finds
 * six views under the root. These are the checkable ban option, cancel and confirm buttons, the
 * title text, the upload title and the photo picker. Lookups follow a fixed order. The first null
 * result stops binding with a NullPointerException naming the missing id. The root must be a
 * ConstraintLayout.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.lib_ui.widget.CheckableLinearLayout;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.DrawableButton;
import club.dratenia.mgvoice.core.widget.selectphoto.SelectPhotoView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class DialogBanDeviceBinding implements ViewBinding {

    /**
     * Found under ban_device and cast to CheckableLinearLayout, so bind throws ClassCastException
     * if the layout uses any other type there.
     */
    public final CheckableLinearLayout banDevice;

    /**
     * Cancel and confirm use the ban_room_cancel and ban_room_confirm ids, the same ids
     * DialogBanRoomBinding and DialogBanUserBinding look up in their own layouts.
     */
    public final DrawableButton banRoomCancel;

    public final DrawableButton banRoomConfirm;

    public final TextView banRoomTitle;
    private final ConstraintLayout rootView;

    public final TextView uploadScreenTitle;

    public final SelectPhotoView uploadScreenView;

    private DialogBanDeviceBinding(ConstraintLayout rootView, CheckableLinearLayout banDevice, DrawableButton banRoomCancel, DrawableButton banRoomConfirm, TextView banRoomTitle, TextView uploadScreenTitle, SelectPhotoView uploadScreenView) {
        this.rootView = rootView;
        this.banDevice = banDevice;
        this.banRoomCancel = banRoomCancel;
        this.banRoomConfirm = banRoomConfirm;
        this.banRoomTitle = banRoomTitle;
        this.uploadScreenTitle = uploadScreenTitle;
        this.uploadScreenView = uploadScreenView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, no container layout params are applied and the root is left detached.
     */
    public static DialogBanDeviceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogBanDeviceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed false. The parent only shapes layout params, and addView below
        // performs the attach. A true flag with a null parent throws a NullPointerException there.
        View root = inflater.inflate(R.layout.dialog_ban_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id tracks the lookup in progress so the message names the first failure. Example: if
     * upload_screen_title is absent, the first four lookups succeed and id is left at
     * upload_screen_title. The upload_screen_view lookup is never made, and the exception ends
     * with that resource name.
     */
    public static DialogBanDeviceBinding bind(View rootView) {
        // id of the view being looked up, reported when it is missing
        int id = R.id.ban_device;
        CheckableLinearLayout checkableLinearLayout = (CheckableLinearLayout) WebViewUtils.findViewByIdRecursive(R.id.ban_device, rootView);
        if (checkableLinearLayout != null) {
            id = R.id.ban_room_cancel;
            DrawableButton cancelButton = (DrawableButton) WebViewUtils.findViewByIdRecursive(R.id.ban_room_cancel, rootView);
            if (cancelButton != null) {
                id = R.id.ban_room_confirm;
                DrawableButton confirmButton = (DrawableButton) WebViewUtils.findViewByIdRecursive(R.id.ban_room_confirm, rootView);
                if (confirmButton != null) {
                    id = R.id.ban_room_title;
                    TextView titleView = (TextView) WebViewUtils.findViewByIdRecursive(R.id.ban_room_title, rootView);
                    if (titleView != null) {
                        id = R.id.upload_screen_title;
                        TextView uploadTitleView = (TextView) WebViewUtils.findViewByIdRecursive(R.id.upload_screen_title, rootView);
                        if (uploadTitleView != null) {
                            id = R.id.upload_screen_view;
                            SelectPhotoView selectPhotoView = (SelectPhotoView) WebViewUtils.findViewByIdRecursive(R.id.upload_screen_view, rootView);
                            if (selectPhotoView != null) {
                                // rootView is cast to ConstraintLayout only after all six views
                                // are found; any other root type fails here with
                                // ClassCastException.
                                return new DialogBanDeviceBinding((ConstraintLayout) rootView, checkableLinearLayout, cancelButton, confirmButton, titleView, uploadTitleView, selectPhotoView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last assigned id
        // into a readable resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
