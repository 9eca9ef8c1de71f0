/*
 * Gives typed access to the fragment_create_family layout. It has two SettingsEditText inputs with
 * two AppCompatTextView count fields, title texts, an avatar, a confirm Button, a back image, an
 * EmptyView and a NestedScrollView container. Callers either inflate through one of the overloads
 * or bind an existing view. bind resolves fourteen references: thirteen by id lookup below the
 * root and one by casting the root. It constructs the binding only when all of them are present.
 * The root ConstraintLayout is held twice, as rootView for getRoot and as roomCreateRoom.
 */
package club.dratenia.mgvoice.m_family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.EmptyView;
import club.dratenia.mgvoice.core.widget.SettingsEditText;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * The references are final and fixed at construction. If views are replaced in the hierarchy
 * later, this object still points to the originals.
 */
public final class FragmentCreateFamilyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind casts the found view to SettingsEditText, so the layout must declare that class or a
     * subclass under this id.
     */
    @NonNull
    public final SettingsEditText createRoomAnnouncementInput;

    @NonNull
    public final AppCompatTextView createRoomAnnouncementInputCount;

    @NonNull
    public final TextView createRoomAnnouncementTitle;

    @NonNull
    public final BaseImageView createRoomAvatar;

    @NonNull
    public final Button createRoomConfirm;

    /**
     * This NestedScrollView is a descendant found by id, not the root, which is a
     * ConstraintLayout.
     */
    @NonNull
    public final NestedScrollView createRoomContainer;

    @NonNull
    public final SettingsEditText createRoomNameInput;

    @NonNull
    public final AppCompatTextView createRoomNameInputCount;

    @NonNull
    public final TextView createRoomNameTitle;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final ImageView ivCreateFamilyBack;

    /**
     * This is the same instance as rootView. bind fills it by casting the root instead of
     * searching for it.
     */
    @NonNull
    public final ConstraintLayout roomCreateRoom;

    @NonNull
    public final TextView tvCreateDesc;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, and only after every lookup has returned a view. Each parameter is
     * stored as-is in the field of the same name.
     */
    private FragmentCreateFamilyBinding(@NonNull ConstraintLayout rootView,
            @NonNull SettingsEditText createRoomAnnouncementInput,
            @NonNull AppCompatTextView createRoomAnnouncementInputCount,
            @NonNull TextView createRoomAnnouncementTitle, @NonNull BaseImageView createRoomAvatar,
            @NonNull Button createRoomConfirm, @NonNull NestedScrollView createRoomContainer,
            @NonNull SettingsEditText createRoomNameInput,
            @NonNull AppCompatTextView createRoomNameInputCount,
            @NonNull TextView createRoomNameTitle, @NonNull EmptyView emptyView,
            @NonNull ImageView ivCreateFamilyBack, @NonNull ConstraintLayout roomCreateRoom,
            @NonNull TextView tvCreateDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.createRoomAnnouncementInput = createRoomAnnouncementInput;
        this.createRoomAnnouncementInputCount = createRoomAnnouncementInputCount;
        this.createRoomAnnouncementTitle = createRoomAnnouncementTitle;
        this.createRoomAvatar = createRoomAvatar;
        this.createRoomConfirm = createRoomConfirm;
        this.createRoomContainer = createRoomContainer;
        this.createRoomNameInput = createRoomNameInput;
        this.createRoomNameInputCount = createRoomNameInputCount;
        this.createRoomNameTitle = createRoomNameTitle;
        this.emptyView = emptyView;
        this.ivCreateFamilyBack = ivCreateFamilyBack;
        this.roomCreateRoom = roomCreateRoom;
        this.tvCreateDesc = tvCreateDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates with a null parent and no attachment, so the root's layout parameters are
        // not resolved against a container. The caller decides where getRoot goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateFamilyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater with attachToRoot set to false. LayoutParams come
        // from the parent, and adding the view happens only in the branch below.
        View root = inflater.inflate(R.layout.fragment_create_family, parent, false);
        // A true attachToParent with a null parent fails inside addView, so callers that attach
        // must supply a container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateFamilyBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by resource name.
        int id;
        // Every failed lookup jumps to the end of this block. The last value written to id is the
        // one reported, and later lookups never run.
        missingId: {
            id = R.id.create_room_announcement_input;
            // The result is cast straight to the declared widget type. A view that exists but has
            // the wrong class throws ClassCastException here, not the missing-view error below.
            SettingsEditText createRoomAnnouncementInput = (SettingsEditText) ViewBindings.findChildViewById(rootView, R.id.create_room_announcement_input);
            if (createRoomAnnouncementInput == null) {
                break missingId;
            }

            id = R.id.create_room_announcement_input_count;
            AppCompatTextView createRoomAnnouncementInputCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.create_room_announcement_input_count);
            if (createRoomAnnouncementInputCount == null) {
                break missingId;
            }

            id = R.id.create_room_announcement_title;
            TextView createRoomAnnouncementTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.create_room_announcement_title);
            if (createRoomAnnouncementTitle == null) {
                break missingId;
            }

            id = R.id.create_room_avatar;
            BaseImageView createRoomAvatar = (BaseImageView) ViewBindings.findChildViewById(rootView, R.id.create_room_avatar);
            if (createRoomAvatar == null) {
                break missingId;
            }

            id = R.id.create_room_confirm;
            // This must be a Button or a subclass of it. Any other view type with this id fails at
            // the cast.
            Button createRoomConfirm = (Button) ViewBindings.findChildViewById(rootView, R.id.create_room_confirm);
            if (createRoomConfirm == null) {
                break missingId;
            }

            id = R.id.create_room_container;
            NestedScrollView createRoomContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.create_room_container);
            if (createRoomContainer == null) {
                break missingId;
            }

            id = R.id.create_room_name_input;
            SettingsEditText createRoomNameInput = (SettingsEditText) ViewBindings.findChildViewById(rootView, R.id.create_room_name_input);
            if (createRoomNameInput == null) {
                break missingId;
            }

            id = R.id.create_room_name_input_count;
            AppCompatTextView createRoomNameInputCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.create_room_name_input_count);
            if (createRoomNameInputCount == null) {
                break missingId;
            }

            id = R.id.create_room_name_title;
            TextView createRoomNameTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.create_room_name_title);
            if (createRoomNameTitle == null) {
                break missingId;
            }

            id = R.id.empty_view;
            EmptyView emptyView = (EmptyView) ViewBindings.findChildViewById(rootView, R.id.empty_view);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.iv_create_family_back;
            ImageView ivCreateFamilyBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_create_family_back);
            if (ivCreateFamilyBack == null) {
                break missingId;
            }

            // No id is set here, because this step cannot be missing. If the root is not a
            // ConstraintLayout, the cast fails and no resource name is reported.
            ConstraintLayout roomCreateRoom = (ConstraintLayout) rootView;

            id = R.id.tv_create_desc;
            // Lookups after the root cast continue with the same labeled-break handling.
            TextView tvCreateDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_create_desc);
            if (tvCreateDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // Execution reaches this line only when all thirteen lookups found views. The root is
            // cast again here for rootView, giving the same object as roomCreateRoom.
            return new FragmentCreateFamilyBinding((ConstraintLayout) rootView,
                    createRoomAnnouncementInput, createRoomAnnouncementInputCount,
                    createRoomAnnouncementTitle, createRoomAvatar, createRoomConfirm,
                    createRoomContainer, createRoomNameInput, createRoomNameInputCount,
                    createRoomNameTitle, emptyView, ivCreateFamilyBack, roomCreateRoom, tvCreateDesc,
                    tvTitle);
        }
        // Example: with create_room_confirm missing, id still equals R.id.create_room_confirm.
        // getResourceName yields a name like package:id/create_room_confirm, which is appended to
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
