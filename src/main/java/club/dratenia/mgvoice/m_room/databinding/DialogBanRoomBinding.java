/*
 * Builds the view holder for the dialog_ban_room layout, whose root is a NestedScrollView. inflate
 * builds the tree, and bind then finds two lists, a detail-reason field, cancel and confirm
 * buttons, two titles and a photo picker, in a fixed order. The first null result stops it with a
 * NullPointerException naming the missing id. A holder is returned only when all eight views were
 * found, and getRoot hands back the scroll view.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.DrawableButton;
import club.dratenia.mgvoice.core.widget.SettingsEditText;
import club.dratenia.mgvoice.core.widget.selectphoto.SelectPhotoView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class DialogBanRoomBinding implements ViewBinding {

    /**
     * Both RecyclerViews are only located by this binding; it attaches no adapter or layout
     * manager to either.
     */
    public final RecyclerView banReasonSelect;

    public final DrawableButton banRoomCancel;

    public final DrawableButton banRoomConfirm;

    /**
     * Typed as SettingsEditText, so bind throws ClassCastException if the view under
     * ban_room_detail_reason is of another class.
     */
    public final SettingsEditText banRoomDetailReason;

    public final RecyclerView banRoomTimesContainer;

    public final TextView banRoomTitle;
    /**
     * getRoot returns this typed as NestedScrollView, letting callers use scroll methods without
     * casting.
     */
    private final NestedScrollView rootView;

    public final TextView uploadScreenTitle;

    public final SelectPhotoView uploadScreenView;

    private DialogBanRoomBinding(NestedScrollView rootView, RecyclerView banReasonSelect, DrawableButton banRoomCancel, DrawableButton banRoomConfirm, SettingsEditText banRoomDetailReason, RecyclerView banRoomTimesContainer, TextView banRoomTitle, TextView uploadScreenTitle, SelectPhotoView uploadScreenView) {
        this.rootView = rootView;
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
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, no container layout params are applied and nothing is attached.
     */
    public static DialogBanRoomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogBanRoomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching is requested. The parent only supplies layout
        // params, and addView below does the attach. A null parent with attachToParent true throws
        // a NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_ban_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id is stored before its search so the throw below names the first view that came back
     * null. Example: if ban_room_times_container is missing, four lookups succeed and id stays at
     * that value. The three remaining searches are skipped, and the message ends with its resource
     * name.
     */
    public static DialogBanRoomBinding bind(View rootView) {
        // id of the view being looked up, reported when it is missing
        int id = R.id.ban_reason_select;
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
                                        // The NestedScrollView cast runs after all eight lookups
                                        // succeed; a root of another type throws
                                        // ClassCastException here, not the NullPointerException
                                        // below.
                                        return new DialogBanRoomBinding((NestedScrollView) rootView, reasonList, cancelButton, confirmButton, detailReason, timesList, titleView, uploadTitleView, selectPhotoView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached on a null lookup; getResourceName expands the last assigned id into its
        // full name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
