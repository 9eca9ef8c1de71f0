/*
 * Holds typed references to the nine child views of the game_rank_item layout and its
 * ConstraintLayout root, so callers read fields instead of searching the tree each time. Either
 * inflate overload creates the layout and hands the new view to bind. bind looks up each required
 * child by ID and builds the instance only when every one is present. bind can also be called
 * directly on a view inflated elsewhere. The fields are final and set once in the private
 * constructor, so a binding stays tied to the one view tree it was built from.
 */
package club.dratenia.mgvoice.m_discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.CommonAvatarView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class GameRankItemBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatarNormalBorder;

    @NonNull
    public final ImageView avatarTopBorder;

    @NonNull
    public final TextView goldWin;

    @NonNull
    public final ImageView normalBgBorder;

    @NonNull
    public final ImageView topBgBorder;

    @NonNull
    public final CommonAvatarView userAvatar;

    @NonNull
    public final FrameLayout userInfo;

    @NonNull
    public final TextView userNick;

    @NonNull
    public final LinearLayout winBg;

    /**
     * Private so instances come only from bind, which has already checked that every argument was
     * found.
     */
    private GameRankItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarNormalBorder,
                                @NonNull ImageView avatarTopBorder, @NonNull TextView goldWin,
                                @NonNull ImageView normalBgBorder, @NonNull ImageView topBgBorder,
                                @NonNull CommonAvatarView userAvatar, @NonNull FrameLayout userInfo,
                                @NonNull TextView userNick, @NonNull LinearLayout winBg) {
        this.rootView = rootView;
        this.avatarNormalBorder = avatarNormalBorder;
        this.avatarTopBorder = avatarTopBorder;
        this.goldWin = goldWin;
        this.normalBgBorder = normalBgBorder;
        this.topBgBorder = topBgBorder;
        this.userAvatar = userAvatar;
        this.userInfo = userInfo;
        this.userNick = userNick;
        this.winBg = winBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameRankItemBinding bind(@NonNull View rootView) {
        // Set to each ID just before its lookup, so after a break it names the view that was not
        // found. For example, if user_info is absent, the first six lookups succeed and the
        // exception names user_info.
        int id;
        // Any null lookup breaks out of this labeled block to the throw below; the block cannot
        // end normally because its last statement returns.
        missingId: {
            id = R.id.avatar_normal_border;
            // The cast assumes the layout declares this ID on an ImageView; a different view type
            // fails with ClassCastException instead of the missing-view error.
            ImageView avatarNormalBorder = (ImageView) ViewBindings.findChildViewById(rootView, R.id.avatar_normal_border);
            if (avatarNormalBorder == null) {
                break missingId;
            }
            id = R.id.avatar_top_border;
            ImageView avatarTopBorder = (ImageView) ViewBindings.findChildViewById(rootView, R.id.avatar_top_border);
            if (avatarTopBorder == null) {
                break missingId;
            }
            id = R.id.gold_win;
            TextView goldWin = (TextView) ViewBindings.findChildViewById(rootView, R.id.gold_win);
            if (goldWin == null) {
                break missingId;
            }
            id = R.id.normal_bg_border;
            ImageView normalBgBorder = (ImageView) ViewBindings.findChildViewById(rootView, R.id.normal_bg_border);
            if (normalBgBorder == null) {
                break missingId;
            }
            id = R.id.top_bg_border;
            ImageView topBgBorder = (ImageView) ViewBindings.findChildViewById(rootView, R.id.top_bg_border);
            if (topBgBorder == null) {
                break missingId;
            }
            id = R.id.user_avatar;
            CommonAvatarView userAvatar = (CommonAvatarView) ViewBindings.findChildViewById(rootView, R.id.user_avatar);
            if (userAvatar == null) {
                break missingId;
            }
            id = R.id.user_info;
            FrameLayout userInfo = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.user_info);
            if (userInfo == null) {
                break missingId;
            }
            id = R.id.user_nick;
            TextView userNick = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_nick);
            if (userNick == null) {
                break missingId;
            }
            id = R.id.win_bg;
            LinearLayout winBg = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.win_bg);
            if (winBg == null) {
                break missingId;
            }
            // rootView is cast rather than searched, so it must itself be a ConstraintLayout.
            return new GameRankItemBinding((ConstraintLayout) rootView, avatarNormalBorder,
                    avatarTopBorder, goldWin, normalBgBorder, topBgBorder, userAvatar, userInfo,
                    userNick, winBg);
        }
        // Reached only after a break; getResourceName turns the numeric ID into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GameRankItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and the root's layout params are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameRankItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the call returns the new root rather than
        // the parent. Passing parent still lets its LayoutParams be applied to the root.
        View root = inflater.inflate(R.layout.game_rank_item, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true. Because adding happens before
            // bind, a missing child still leaves the view attached when the exception is thrown.
            parent.addView(root);
        }
        return bind(root);
    }
}
