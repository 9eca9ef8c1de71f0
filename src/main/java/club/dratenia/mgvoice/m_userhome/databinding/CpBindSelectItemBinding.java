/*
 * Binds the cp_bind_select_item layout, a ConstraintLayout row with a DrawableButton, a
 * CommonAvatarView and two TextViews for an id and a nickname. inflate builds the tree and
 * delegates to bind, which finds all four children before it constructs the binding, so every
 * public field is non-null on any returned instance.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.CommonAvatarView;
import club.dratenia.mgvoice.core.widget.DrawableButton;

import androidx.viewbinding.ViewBindings;

public final class CpBindSelectItemBinding implements ViewBinding {
    public final DrawableButton btnBind;
    private final ConstraintLayout rootView;
    public final CommonAvatarView userAvatar;
    public final TextView userId;
    public final TextView userNick;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private CpBindSelectItemBinding(ConstraintLayout rootView, DrawableButton btnBind, CommonAvatarView userAvatar, TextView userId, TextView userNick) {
        this.rootView = rootView;
        this.btnBind = btnBind;
        this.userAvatar = userAvatar;
        this.userId = userId;
        this.userNick = userNick;
    }

    public static CpBindSelectItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly. Adding the view to parent is a separate step, taken only
     * when attachToParent is true, and it requires a non-null parent.
     */
    public static CpBindSelectItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cp_bind_select_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CpBindSelectItemBinding bind(View rootView) {
        // Lookups run in the order btn_bind, user_avatar, user_id, user_nick, and id is reassigned
        // before each one. So if user_id is missing while the first two are present, the message
        // names user_id.
        int id = R.id.btn_bind;
        DrawableButton btnBind = (DrawableButton) ViewBindings.findChildViewById(rootView, R.id.btn_bind);
        if (btnBind != null) {
            id = R.id.user_avatar;
            CommonAvatarView userAvatar = (CommonAvatarView) ViewBindings.findChildViewById(rootView, R.id.user_avatar);
            if (userAvatar != null) {
                id = R.id.user_id;
                TextView userId = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_id);
                if (userId != null) {
                    id = R.id.user_nick;
                    TextView userNick = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_nick);
                    if (userNick != null) {
                        return new CpBindSelectItemBinding((ConstraintLayout) rootView, btnBind, userAvatar, userId, userNick);
                    }
                }
            }
        }
        // getResourceName turns the int id into a package:type/entry string, so the message
        // carries the readable id name rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
