/*
 * Binds the layout_user_home_cp layout, whose ConstraintLayout root holds two placeholder
 * ImageViews, three BaseImageViews for two avatars and a level icon, a days TextView, a background
 * ImageView and a more TextView. bind finds eight children by id and reuses the root itself as
 * userCpContainer, throwing for the first absent id. inflate builds the tree and passes it to
 * bind, and getRoot returns the root.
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

import androidx.viewbinding.ViewBindings;

public final class LayoutUserHomeCpBinding implements ViewBinding {
    public final ImageView icAvatarPlaceCp;
    public final ImageView icAvatarPlaceMine;
    public final BaseImageView icCpAvatar;
    public final BaseImageView icMineAvatar;
    public final BaseImageView ivCpLevelIcon;
    private final ConstraintLayout rootView;
    public final TextView tvCpDays;
    /**
     * Not looked up as a child: bind stores the root here, so this field and getRoot return the
     * same ConstraintLayout.
     */
    public final ConstraintLayout userCpContainer;
    public final ImageView userCpContainerBg;
    public final TextView userHomeCpMore;

    /**
     * Arguments are positional with several of one type, three BaseImageViews for instance, so
     * their order must match the field assignments.
     */
    private LayoutUserHomeCpBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, BaseImageView baseImageView, BaseImageView baseImageView2, BaseImageView baseImageView3, TextView textView, ConstraintLayout constraintLayout2, ImageView imageView3, TextView textView2) {
        this.rootView = constraintLayout;
        this.icAvatarPlaceCp = imageView;
        this.icAvatarPlaceMine = imageView2;
        this.icCpAvatar = baseImageView;
        this.icMineAvatar = baseImageView2;
        this.ivCpLevelIcon = baseImageView3;
        this.tvCpDays = textView;
        this.userCpContainer = constraintLayout2;
        this.userCpContainerBg = imageView3;
        this.userHomeCpMore = textView2;
    }

    /**
     * The eight child lookups run in the order of their id names and each is reached only after
     * the one before it succeeded.
     */
    public static LayoutUserHomeCpBinding bind(View view) {
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.ic_avatar_place_cp;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_avatar_place_cp);
        if (imageView != null) {
            missingId = R.id.ic_avatar_place_mine;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_avatar_place_mine);
            if (imageView2 != null) {
                missingId = R.id.ic_cp_avatar;
                BaseImageView baseImageView = (BaseImageView) ViewBindings.findChildViewById(view, R.id.ic_cp_avatar);
                if (baseImageView != null) {
                    missingId = R.id.ic_mine_avatar;
                    BaseImageView baseImageView2 = (BaseImageView) ViewBindings.findChildViewById(view, R.id.ic_mine_avatar);
                    if (baseImageView2 != null) {
                        missingId = R.id.iv_cp_level_icon;
                        BaseImageView baseImageView3 = (BaseImageView) ViewBindings.findChildViewById(view, R.id.iv_cp_level_icon);
                        if (baseImageView3 != null) {
                            missingId = R.id.tv_cp_days;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cp_days);
                            if (textView != null) {
                                // The root takes the place of the user_cp_container lookup that
                                // would fall here in name order; the cast throws
                                // ClassCastException if the root is not a ConstraintLayout.
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                // Example: if every view up to tv_cp_days is found but
                                // user_cp_container_bg is not, missingId holds
                                // R.id.user_cp_container_bg and the message names it.
                                missingId = R.id.user_cp_container_bg;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.user_cp_container_bg);
                                if (imageView3 != null) {
                                    missingId = R.id.user_home_cp_more;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.user_home_cp_more);
                                    if (textView2 != null) {
                                        // The same constraintLayout is passed twice, as root and
                                        // as userCpContainer.
                                        return new LayoutUserHomeCpBinding(constraintLayout, imageView, imageView2, baseImageView, baseImageView2, baseImageView3, textView, constraintLayout, imageView3, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name of the id that failed; only the first
        // missing id is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static LayoutUserHomeCpBinding inflate(LayoutInflater layoutInflater) {
        // With no parent the root is neither attached nor given layout params from one.
        return inflate(layoutInflater, null, false);
    }

    public static LayoutUserHomeCpBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attach false keeps the returned view the new root; adding it afterwards needs a non-null
        // viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.layout_user_home_cp, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
