/*
 * Binds the dialog_cp_certification layout, a ConstraintLayout whose root is also exposed as
 * container. bind casts the root and then looks up twelve children in a fixed order: two
 * CommonAvatarViews, an ImageView placeholder for each, a BaseImageView, and seven TextViews for
 * title, content, days and two user id and name pairs. Each lookup is nested inside the previous
 * success, so either all twelve are found and the binding is built, or a NullPointerException
 * names the first one missing. inflate only prepares the view tree and delegates to bind.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.CommonAvatarView;

import androidx.viewbinding.ViewBindings;

public final class DialogCpCertificationBinding implements ViewBinding {
    /**
     * Same object as rootView: bind passes the cast root for both, so container and getRoot give
     * back one ConstraintLayout.
     */
    public final ConstraintLayout container;
    public final CommonAvatarView icAvatarCp;
    public final CommonAvatarView icAvatarMine;
    public final ImageView icAvatarPlaceCp;
    public final ImageView icAvatarPlaceMine;
    public final BaseImageView keepsakeIcon;
    private final ConstraintLayout rootView;
    public final TextView tvCertificateContent;
    public final TextView tvCertificateTitle;
    public final TextView tvCpDays;
    public final TextView tvCpUserid;
    public final TextView tvCpUsername;
    public final TextView tvMineUserid;
    public final TextView tvMineUsername;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private DialogCpCertificationBinding(ConstraintLayout rootView, ConstraintLayout container, CommonAvatarView icAvatarCp, CommonAvatarView icAvatarMine, ImageView icAvatarPlaceCp, ImageView icAvatarPlaceMine, BaseImageView keepsakeIcon, TextView tvCertificateContent, TextView tvCertificateTitle, TextView tvCpDays, TextView tvCpUserid, TextView tvCpUsername, TextView tvMineUserid, TextView tvMineUsername) {
        this.rootView = rootView;
        this.container = container;
        this.icAvatarCp = icAvatarCp;
        this.icAvatarMine = icAvatarMine;
        this.icAvatarPlaceCp = icAvatarPlaceCp;
        this.icAvatarPlaceMine = icAvatarPlaceMine;
        this.keepsakeIcon = keepsakeIcon;
        this.tvCertificateContent = tvCertificateContent;
        this.tvCertificateTitle = tvCertificateTitle;
        this.tvCpDays = tvCpDays;
        this.tvCpUserid = tvCpUserid;
        this.tvCpUsername = tvCpUsername;
        this.tvMineUserid = tvMineUserid;
        this.tvMineUsername = tvMineUsername;
    }

    /**
     * Inflates with no parent and no attachment, so the root's own layout_ attributes are not
     * applied by a container.
     */
    public static DialogCpCertificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the result is the dialog's own root, then adds it to parent
     * only when attachToParent is true. parent may be null only when that flag is false.
     */
    public static DialogCpCertificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_cp_certification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCpCertificationBinding bind(View rootView) {
        // The cast comes before every lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any missing child is reported.
        ConstraintLayout container = (ConstraintLayout) rootView;
        // id is set to each child's id just before its lookup and never reset, which makes it the
        // first missing view when control reaches the throw. For example, with the avatars,
        // placeholders and keepsake_icon present but tv_certificate_content absent, the message
        // names tv_certificate_content.
        int id = R.id.ic_avatar_cp;
        CommonAvatarView icAvatarCp = (CommonAvatarView) ViewBindings.findChildViewById(rootView, R.id.ic_avatar_cp);
        if (icAvatarCp != null) {
            id = R.id.ic_avatar_mine;
            CommonAvatarView icAvatarMine = (CommonAvatarView) ViewBindings.findChildViewById(rootView, R.id.ic_avatar_mine);
            if (icAvatarMine != null) {
                id = R.id.ic_avatar_place_cp;
                ImageView icAvatarPlaceCp = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ic_avatar_place_cp);
                if (icAvatarPlaceCp != null) {
                    id = R.id.ic_avatar_place_mine;
                    ImageView icAvatarPlaceMine = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ic_avatar_place_mine);
                    if (icAvatarPlaceMine != null) {
                        id = R.id.keepsake_icon;
                        // keepsake_icon is cast to BaseImageView, so a view of another class under
                        // this id throws ClassCastException rather than the missing-view message.
                        BaseImageView keepsakeIcon = (BaseImageView) ViewBindings.findChildViewById(rootView, R.id.keepsake_icon);
                        if (keepsakeIcon != null) {
                            id = R.id.tv_certificate_content;
                            TextView tvCertificateContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_certificate_content);
                            if (tvCertificateContent != null) {
                                id = R.id.tv_certificate_title;
                                TextView tvCertificateTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_certificate_title);
                                if (tvCertificateTitle != null) {
                                    id = R.id.tv_cp_days;
                                    TextView tvCpDays = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cp_days);
                                    if (tvCpDays != null) {
                                        id = R.id.tv_cp_userid;
                                        TextView tvCpUserid = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cp_userid);
                                        if (tvCpUserid != null) {
                                            id = R.id.tv_cp_username;
                                            TextView tvCpUsername = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cp_username);
                                            if (tvCpUsername != null) {
                                                id = R.id.tv_mine_userid;
                                                TextView tvMineUserid = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_mine_userid);
                                                if (tvMineUserid != null) {
                                                    id = R.id.tv_mine_username;
                                                    TextView tvMineUsername = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_mine_username);
                                                    if (tvMineUsername != null) {
                                                        // Reached only when all twelve lookups returned
                                                        // non-null, so every public field of the result is
                                                        // set, with container passed twice to fill both
                                                        // rootView and container.
                                                        return new DialogCpCertificationBinding(container, container, icAvatarCp, icAvatarMine, icAvatarPlaceCp, icAvatarPlaceMine, keepsakeIcon, tvCertificateContent, tvCertificateTitle, tvCpDays, tvCpUserid, tvCpUsername, tvMineUserid, tvMineUsername);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its package:type/entry name, so the message
        // identifies the missing view by readable name, such as id/tv_cp_days, rather than by
        // number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
