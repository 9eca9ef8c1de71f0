/*
 * Binds the dialog_cp_relieve layout to seven children: two plain image views, two BaseImageView
 * avatars, cancel and confirm buttons, and a content text. inflate creates the tree from the
 * layout and passes it to bind. bind checks the children one by one in declaration order and
 * constructs the binding only when all are present. A missing child ends the search with a
 * NullPointerException naming the first id not found, and the root must be a ConstraintLayout for
 * the final cast to succeed.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.DrawableButton;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

public final class DialogCpRelieveBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A plain ImageView, unlike icCpAvatar, which is a BaseImageView; the casts in bind rely on
     * the layout using these exact types.
     */
    @NonNull
    public final ImageView icAvatarPlaceCp;

    @NonNull
    public final ImageView icAvatarPlaceMine;

    @NonNull
    public final BaseImageView icCpAvatar;

    @NonNull
    public final BaseImageView icMineAvatar;

    /**
     * tvCancel and tvConfirm are both DrawableButton even though their names start with tv, so
     * bind casts them to that type, not TextView.
     */
    @NonNull
    public final DrawableButton tvCancel;

    @NonNull
    public final DrawableButton tvConfirm;

    @NonNull
    public final TextView tvContent;

    /**
     * Only bind reaches this, after every lookup has returned a view.
     */
    private DialogCpRelieveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icAvatarPlaceCp, @NonNull ImageView icAvatarPlaceMine, @NonNull BaseImageView icCpAvatar, @NonNull BaseImageView icMineAvatar, @NonNull DrawableButton tvCancel, @NonNull DrawableButton tvConfirm, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.icAvatarPlaceCp = icAvatarPlaceCp;
        this.icAvatarPlaceMine = icAvatarPlaceMine;
        this.icCpAvatar = icCpAvatar;
        this.icMineAvatar = icMineAvatar;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogCpRelieveBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCpRelieveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; parent, when given, only supplies layout
        // params.
        View root = inflater.inflate(R.layout.dialog_cp_relieve, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCpRelieveBinding bind(@NonNull View rootView) {
        // The lookup order, ending in tv_content, decides which id is reported if several views
        // are missing: the earliest in this order wins.
        int id = R.id.ic_avatar_place_cp;
        ImageView icAvatarPlaceCp = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icAvatarPlaceCp != null) {
            id = R.id.ic_avatar_place_mine;
            ImageView icAvatarPlaceMine = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icAvatarPlaceMine != null) {
                id = R.id.ic_cp_avatar;
                BaseImageView icCpAvatar = (BaseImageView) ViewBindings.findChildViewById(rootView, id);
                if (icCpAvatar != null) {
                    id = R.id.ic_mine_avatar;
                    BaseImageView icMineAvatar = (BaseImageView) ViewBindings.findChildViewById(rootView, id);
                    if (icMineAvatar != null) {
                        id = R.id.tv_cancel;
                        DrawableButton tvCancel = (DrawableButton) ViewBindings.findChildViewById(rootView, id);
                        if (tvCancel != null) {
                            id = R.id.tv_confirm;
                            DrawableButton tvConfirm = (DrawableButton) ViewBindings.findChildViewById(rootView, id);
                            if (tvConfirm != null) {
                                id = R.id.tv_content;
                                TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvContent != null) {
                                    // The ConstraintLayout cast runs only after all seven children
                                    // are found, so a wrong root type throws ClassCastException
                                    // here instead of the missing-view error.
                                    return new DialogCpRelieveBinding((ConstraintLayout) rootView, icAvatarPlaceCp, icAvatarPlaceMine, icCpAvatar, icMineAvatar, tvCancel, tvConfirm, tvContent);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if both tv_cancel and tv_content are missing, the chain stops at tv_cancel, so
        // only R.id.tv_cancel is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
