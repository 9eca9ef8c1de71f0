/*
 * Wraps the room lock settings layout in a typed holder for its title bar, two switch rows, a
 * password input area and a ConstraintLayout Group. inflate builds the layout, optionally attaches
 * it by hand, and delegates to bind. bind resolves fourteen required ids one after another and
 * throws naming the first id it cannot find. Only a fully resolved set reaches the private
 * constructor, so no public field is ever null.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.SettingsEditText;
import club.dratenia.mgvoice.core.widget.TitleBar;

import app.webview.WebViewUtils;

/**
 * Room 模块
 * <p>
 */
public final class RoomActivityRoomLockSettingsBinding implements ViewBinding {
    /**
     * Exposed through getRoot only; bind casts the incoming root to ConstraintLayout when it
     * builds the instance.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as plain View, so bind accepts any view type under divider_view with no cast.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final ConstraintLayout isMemberUnlockContainer;

    @NonNull
    public final AppCompatTextView isMemberUnlockDesc;

    @NonNull
    public final SwitchCompat isMemberUnlockSwitchView;

    @NonNull
    public final AppCompatTextView isMemberUnlockTips;

    @NonNull
    public final ConstraintLayout isRoomLockedContainer;

    @NonNull
    public final AppCompatTextView isRoomLockedDesc;

    @NonNull
    public final SwitchCompat isRoomLockedSwitchView;

    @NonNull
    public final ConstraintLayout roomLockInputContainer;

    /**
     * Group is a ConstraintLayout helper view; it is looked up like any other child, so it must
     * exist as a real view under the root or bind fails.
     */
    @NonNull
    public final Group roomLockSettingPasswordGroup;

    @NonNull
    public final SettingsEditText roomLockedInput;

    @NonNull
    public final AppCompatTextView roomLockedInputDesc;

    @NonNull
    public final AppCompatTextView roomLockedInputErrorTips;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Private, so instances come only from bind; every argument has already been null-checked
     * there.
     */
    private RoomActivityRoomLockSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull View dividerView, @NonNull ConstraintLayout isMemberUnlockContainer,
            @NonNull AppCompatTextView isMemberUnlockDesc,
            @NonNull SwitchCompat isMemberUnlockSwitchView,
            @NonNull AppCompatTextView isMemberUnlockTips,
            @NonNull ConstraintLayout isRoomLockedContainer,
            @NonNull AppCompatTextView isRoomLockedDesc,
            @NonNull SwitchCompat isRoomLockedSwitchView,
            @NonNull ConstraintLayout roomLockInputContainer,
            @NonNull Group roomLockSettingPasswordGroup, @NonNull SettingsEditText roomLockedInput,
            @NonNull AppCompatTextView roomLockedInputDesc,
            @NonNull AppCompatTextView roomLockedInputErrorTips, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.isMemberUnlockContainer = isMemberUnlockContainer;
        this.isMemberUnlockDesc = isMemberUnlockDesc;
        this.isMemberUnlockSwitchView = isMemberUnlockSwitchView;
        this.isMemberUnlockTips = isMemberUnlockTips;
        this.isRoomLockedContainer = isRoomLockedContainer;
        this.isRoomLockedDesc = isRoomLockedDesc;
        this.isRoomLockedSwitchView = isRoomLockedSwitchView;
        this.roomLockInputContainer = roomLockInputContainer;
        this.roomLockSettingPasswordGroup = roomLockSettingPasswordGroup;
        this.roomLockedInput = roomLockedInput;
        this.roomLockedInputDesc = roomLockedInputDesc;
        this.roomLockedInputErrorTips = roomLockedInputErrorTips;
        this.titleBar = titleBar;
    }

    /**
     * Returns the same ConstraintLayout that bind received, typed more narrowly than ViewBinding
     * requires.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the root detached with no parent-based layout params; the caller decides where it
     * goes.
     */
    @NonNull
    public static RoomActivityRoomLockSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomActivityRoomLockSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here even when a parent is supplied, so the parent only supplies
        // layout params and the inflater returns the layout's own root; parent.addView below does
        // the attaching.
        View root = inflater.inflate(R.layout.room_activity_room_lock_settings, parent, false);
        // A true flag needs a non-null parent, since addView is then called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also be called on a view tree inflated elsewhere, as long as that tree holds all
     * fourteen ids with the cast types below.
     */
    @NonNull
    public static RoomActivityRoomLockSettingsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // A null lookup breaks out of this block with id still set to that lookup, so the code
        // after the block can name it; normal completion always returns.
        missingId: {
            id = R.id.divider_view;
            // No cast here, so only a null result, not the view's type, can make this lookup fail.
            View dividerView = WebViewUtils.findViewByIdRecursive(R.id.divider_view, rootView);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.is_member_unlock_container;
            ConstraintLayout isMemberUnlockContainer = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(R.id.is_member_unlock_container, rootView);
            if (isMemberUnlockContainer == null) {
                break missingId;
            }

            id = R.id.is_member_unlock_desc;
            AppCompatTextView isMemberUnlockDesc = (AppCompatTextView) WebViewUtils.findViewByIdRecursive(R.id.is_member_unlock_desc, rootView);
            if (isMemberUnlockDesc == null) {
                break missingId;
            }

            id = R.id.is_member_unlock_switch_view;
            SwitchCompat isMemberUnlockSwitchView = (SwitchCompat) WebViewUtils.findViewByIdRecursive(R.id.is_member_unlock_switch_view, rootView);
            if (isMemberUnlockSwitchView == null) {
                break missingId;
            }

            id = R.id.is_member_unlock_tips;
            AppCompatTextView isMemberUnlockTips = (AppCompatTextView) WebViewUtils.findViewByIdRecursive(R.id.is_member_unlock_tips, rootView);
            if (isMemberUnlockTips == null) {
                break missingId;
            }

            id = R.id.is_room_locked_container;
            ConstraintLayout isRoomLockedContainer = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(R.id.is_room_locked_container, rootView);
            if (isRoomLockedContainer == null) {
                break missingId;
            }

            id = R.id.is_room_locked_desc;
            AppCompatTextView isRoomLockedDesc = (AppCompatTextView) WebViewUtils.findViewByIdRecursive(R.id.is_room_locked_desc, rootView);
            if (isRoomLockedDesc == null) {
                break missingId;
            }

            id = R.id.is_room_locked_switch_view;
            SwitchCompat isRoomLockedSwitchView = (SwitchCompat) WebViewUtils.findViewByIdRecursive(R.id.is_room_locked_switch_view, rootView);
            if (isRoomLockedSwitchView == null) {
                break missingId;
            }

            id = R.id.room_lock_input_container;
            ConstraintLayout roomLockInputContainer = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(R.id.room_lock_input_container, rootView);
            if (roomLockInputContainer == null) {
                break missingId;
            }

            id = R.id.room_lock_setting_password_group;
            // The cast needs the view under this id to be a Group or a subclass; any other type
            // throws ClassCastException instead of the missing-view error.
            Group roomLockSettingPasswordGroup = (Group) WebViewUtils.findViewByIdRecursive(R.id.room_lock_setting_password_group, rootView);
            if (roomLockSettingPasswordGroup == null) {
                break missingId;
            }

            id = R.id.room_locked_input;
            SettingsEditText roomLockedInput = (SettingsEditText) WebViewUtils.findViewByIdRecursive(R.id.room_locked_input, rootView);
            if (roomLockedInput == null) {
                break missingId;
            }

            id = R.id.room_locked_input_desc;
            AppCompatTextView roomLockedInputDesc = (AppCompatTextView) WebViewUtils.findViewByIdRecursive(R.id.room_locked_input_desc, rootView);
            if (roomLockedInputDesc == null) {
                break missingId;
            }

            id = R.id.room_locked_input_error_tips;
            AppCompatTextView roomLockedInputErrorTips = (AppCompatTextView) WebViewUtils.findViewByIdRecursive(R.id.room_locked_input_error_tips, rootView);
            if (roomLockedInputErrorTips == null) {
                break missingId;
            }

            // title_bar is also used by other room layouts; bind only searches beneath rootView,
            // so only this layout's copy is found.
            id = R.id.title_bar;
            TitleBar titleBar = (TitleBar) WebViewUtils.findViewByIdRecursive(R.id.title_bar, rootView);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded; a root that is not a ConstraintLayout
            // fails here with ClassCastException rather than the missing-view message.
            return new RoomActivityRoomLockSettingsBinding((ConstraintLayout) rootView, dividerView,
                    isMemberUnlockContainer, isMemberUnlockDesc, isMemberUnlockSwitchView,
                    isMemberUnlockTips, isRoomLockedContainer, isRoomLockedDesc,
                    isRoomLockedSwitchView, roomLockInputContainer, roomLockSettingPasswordGroup,
                    roomLockedInput, roomLockedInputDesc, roomLockedInputErrorTips, titleBar);
        }
        // The numeric id becomes a readable package:type/entry resource name for the message; the
        // first missing id in lookup order is the one reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
