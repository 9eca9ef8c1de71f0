/*
 * Builds the view holder for the dialog_ban_user layout: inflate builds the tree and bind looks up
 * nine views under the root in a fixed order. The first null result ends binding with a
 * NullPointerException naming the missing id. bind needs the same view ids as DialogBanRoomBinding
 * plus ban_reason_divider. Its root, though, must be a ConstraintLayout rather than a
 * NestedScrollView. Callers use the public final fields and getRoot.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.DrawableButton;
import club.dratenia.mgvoice.core.widget.SettingsEditText;
import club.dratenia.mgvoice.core.widget.selectphoto.SelectPhotoView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class DialogBanUserBinding implements ViewBinding {

    /**
     * Kept as a plain View: bind does no cast for it, so any view type under ban_reason_divider is
     * accepted, as long as it exists.
     */
    public final View banReasonDivider;

    /**
     * The reason and duration lists are only found here; this binding sets no adapter on either
     * RecyclerView.
     */
    public final RecyclerView banReasonSelect;

    public final DrawableButton banRoomCancel;

    public final DrawableButton banRoomConfirm;

    public final SettingsEditText banRoomDetailReason;

    public final RecyclerView banRoomTimesContainer;

    public final TextView banRoomTitle;
    /**
     * getRoot returns this as a ConstraintLayout; it is the view bind was called with, cast after
     * every lookup succeeds.
     */
    private final ConstraintLayout rootView;

    public final TextView uploadScreenTitle;

    public final SelectPhotoView uploadScreenView;

    /**
     * Private: instances come only from bind, which passes views it has already checked are
     * non-null.
     */
    private DialogBanUserBinding(ConstraintLayout rootView, View banReasonDivider, RecyclerView banReasonSelect, DrawableButton banRoomCancel, DrawableButton banRoomConfirm, SettingsEditText banRoomDetailReason, RecyclerView banRoomTimesContainer, TextView banRoomTitle, TextView uploadScreenTitle, SelectPhotoView uploadScreenView) {
        this.rootView = rootView;
        this.banReasonDivider = banReasonDivider;
        this.banReasonSelect = banReasonSelect;
        this.banRoomCancel = banRoomCancel;
        this.banRoomConfirm = banRoomConfirm;
        this.banRoomDetailReason = banRoomDetailReason;
        this.banRoomTimesContainer = banRoomTimesContainer;
        this.banRoomTitle = banRoomTitle;
        this.uploadScreenTitle = uploadScreenTitle;
        this.uploadScreenView = uploadScreenView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the root gets no container layout params and stays detached.
     */
    public static DialogBanUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogBanUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false. A non-null parent just supplies layout params, and addView
        // below attaches on request. attachToParent true with a null parent throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_ban_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is updated before each search, so the throw below reports the first null result. Example:
     * if ban_reason_divider itself is missing, the first lookup fails and id keeps its initial
     * value. No other view is searched, and the message names the divider.
     */
    public static DialogBanUserBinding bind(View rootView) {
        // id of the view being looked up, reported when it is missing
        int id = R.id.ban_reason_divider;
        View divider = WebViewUtils.findViewByIdRecursive(R.id.ban_reason_divider, rootView);
        if (divider != null) {
            id = R.id.ban_reason_select;
            RecyclerView reasonList = (RecyclerView) WebViewUtils.findViewByIdRecursive(R.id.ban_reason_select, rootView);
            if (reasonList != null) {
                id = R.id.ban_room_cancel;
                DrawableButton cancelButton = (DrawableButton) WebViewUtils.findViewByIdRecursive(R.id.ban_room_cancel, rootView);
                if (cancelButton != null) {
                    id = R.id.ban_room_confirm;
                    DrawableButton confirmButton = (DrawableButton) WebViewUtils.findViewByIdRecursive(R.id.ban_room_confirm, rootView);
                    if (confirmButton != null) {
                        id = R.id.ban_room_detail_reason;
                        SettingsEditText detailReason = (SettingsEditText) WebViewUtils.findViewByIdRecursive(R.id.ban_room_detail_reason, rootView);
                        if (detailReason != null) {
                            id = R.id.ban_room_times_container;
                            RecyclerView timesList = (RecyclerView) WebViewUtils.findViewByIdRecursive(R.id.ban_room_times_container, rootView);
                            if (timesList != null) {
                                id = R.id.ban_room_title;
                                TextView titleView = (TextView) WebViewUtils.findViewByIdRecursive(R.id.ban_room_title, rootView);
                                if (titleView != null) {
                                    id = R.id.upload_screen_title;
                                    TextView uploadTitleView = (TextView) WebViewUtils.findViewByIdRecursive(R.id.upload_screen_title, rootView);
                                    if (uploadTitleView != null) {
                                        id = R.id.upload_screen_view;
                                        SelectPhotoView selectPhotoView = (SelectPhotoView) WebViewUtils.findViewByIdRecursive(R.id.upload_screen_view, rootView);
                                        if (selectPhotoView != null) {
                                            // The ConstraintLayout cast runs only after all nine
                                            // lookups succeed. Passing a NestedScrollView root, as
                                            // dialog_ban_room uses, would fail here with
                                            // ClassCastException.
                                            return new DialogBanUserBinding((ConstraintLayout) rootView, divider, reasonList, cancelButton, confirmButton, detailReason, timesList, titleView, uploadTitleView, selectPhotoView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName converts the last assigned id
        // into its full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
