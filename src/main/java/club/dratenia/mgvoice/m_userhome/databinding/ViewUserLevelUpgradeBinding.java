/*
 * Binds the view_user_level_upgrade layout, whose views are inflated straight into a parent the
 * caller supplies, and exposes eight of them as typed fields. Unlike the other bindings here,
 * inflate requires a parent, adds the layout's content to it and then binds the parent itself. As
 * a result, getRoot returns that parent rather than a view created for this layout. bind looks up
 * each required child in turn and throws with the first missing id's name, so a returned instance
 * has no null fields. The root is typed as plain View and is never cast.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.DrawableButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ViewUserLevelUpgradeBinding implements ViewBinding {
    /**
     * Typed View because bind stores whatever the caller passes, including the parent from
     * inflate, with no cast to a particular layout class.
     */
    private final View rootView;

    public final ConstraintLayout clUserLevelUpgradeContainer;

    public final BaseImageView ivUserLevelUpgradeAvatar;

    public final ImageView ivUserLevelUpgradeClose;

    public final DrawableButton roomStatusConfirm;

    public final Space space0UserLevel;

    public final TextView tvUserLevelUpgrade;

    public final TextView tvUserLevelUpgradeDesc;

    public final TextView tvUserLevelUpgradeTitle;

    private ViewUserLevelUpgradeBinding(View rootView,
            ConstraintLayout clUserLevelUpgradeContainer, BaseImageView ivUserLevelUpgradeAvatar,
            ImageView ivUserLevelUpgradeClose, DrawableButton roomStatusConfirm,
            Space space0UserLevel, TextView tvUserLevelUpgrade, TextView tvUserLevelUpgradeDesc,
            TextView tvUserLevelUpgradeTitle) {
        this.rootView = rootView;
        this.clUserLevelUpgradeContainer = clUserLevelUpgradeContainer;
        this.ivUserLevelUpgradeAvatar = ivUserLevelUpgradeAvatar;
        this.ivUserLevelUpgradeClose = ivUserLevelUpgradeClose;
        this.roomStatusConfirm = roomStatusConfirm;
        this.space0UserLevel = space0UserLevel;
        this.tvUserLevelUpgrade = tvUserLevelUpgrade;
        this.tvUserLevelUpgradeDesc = tvUserLevelUpgradeDesc;
        this.tvUserLevelUpgradeTitle = tvUserLevelUpgradeTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no attachToParent flag, because the two-argument inflate call with a non-null root
     * always attaches the result to parent.
     */
    public static ViewUserLevelUpgradeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The explicit check fails fast with the message "parent" before any inflation, since the
        // layout's views need a container to be inflated into and bound from.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent this overload returns parent, so the return value is ignored and
        // the lookups below run against parent.
        inflater.inflate(R.layout.view_user_level_upgrade, parent);
        // bind searches all of parent's children, not only the ones just inflated, so these ids
        // need to be unique within parent for the fields to point at the new views.
        return bind(parent);
    }

    /**
     * The caller's rootView becomes the root as is, so bind works on any container holding these
     * ids, not only one produced by inflate.
     */
    public static ViewUserLevelUpgradeBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cl_user_level_upgrade_container;
            ConstraintLayout clUserLevelUpgradeContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clUserLevelUpgradeContainer == null) {
                break missingId;
            }

            id = R.id.iv_user_level_upgrade_avatar;
            // BaseImageView and DrawableButton are project view classes, and these casts require
            // the layout to declare those types, or subclasses of them, under these ids.
            BaseImageView ivUserLevelUpgradeAvatar = (BaseImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivUserLevelUpgradeAvatar == null) {
                break missingId;
            }

            id = R.id.iv_user_level_upgrade_close;
            ImageView ivUserLevelUpgradeClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivUserLevelUpgradeClose == null) {
                break missingId;
            }

            id = R.id.room_status_confirm;
            DrawableButton roomStatusConfirm = (DrawableButton) ViewBindings.findChildViewById(rootView, id);
            if (roomStatusConfirm == null) {
                break missingId;
            }

            id = R.id.space0_user_level;
            Space space0UserLevel = (Space) ViewBindings.findChildViewById(rootView, id);
            if (space0UserLevel == null) {
                break missingId;
            }

            id = R.id.tv_user_level_upgrade;
            TextView tvUserLevelUpgrade = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUserLevelUpgrade == null) {
                break missingId;
            }

            id = R.id.tv_user_level_upgrade_desc;
            TextView tvUserLevelUpgradeDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUserLevelUpgradeDesc == null) {
                break missingId;
            }

            id = R.id.tv_user_level_upgrade_title;
            TextView tvUserLevelUpgradeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUserLevelUpgradeTitle == null) {
                break missingId;
            }

            // All eight lookups have passed, so every argument is non-null; rootView is passed in
            // without a cast.
            return new ViewUserLevelUpgradeBinding(rootView, clUserLevelUpgradeContainer, ivUserLevelUpgradeAvatar, ivUserLevelUpgradeClose, roomStatusConfirm, space0UserLevel, tvUserLevelUpgrade, tvUserLevelUpgradeDesc, tvUserLevelUpgradeTitle);
        }
        // id still names the lookup that broke out. For example, it is R.id.room_status_confirm
        // when only that view is absent, after three successful lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
