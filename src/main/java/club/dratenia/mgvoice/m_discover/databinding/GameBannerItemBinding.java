/*
 * Gives typed access to the views of one game_banner_item layout: game icon, gold text, background
 * image, avatar, nickname and a linear container. bind resolves six children by id in order and
 * throws a NullPointerException naming the first id that is missing. inflate inflates the layout,
 * optionally adds it to a parent and then delegates to bind. The root ConstraintLayout is exposed
 * twice, as the public root field and through getRoot.
 */
package club.dratenia.mgvoice.m_discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.webview.WebViewUtils;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.CommonAvatarView;

public final class GameBannerItemBinding implements ViewBinding {
    public final BaseImageView gameIcon;

    public final TextView goldWin;

    public final ImageView ivBg;

    private final ConstraintLayout rootView;

    /**
     * Same object as the private rootView returned by getRoot; it comes from casting the root, not
     * from an id lookup.
     */
    public final ConstraintLayout root;

    public final CommonAvatarView userAvatar;

    public final TextView userNick;

    public final LinearLayout winBg;

    private GameBannerItemBinding(ConstraintLayout rootView,
            BaseImageView gameIcon, TextView goldWin, ImageView ivBg,
            ConstraintLayout root, CommonAvatarView userAvatar,
            TextView userNick, LinearLayout winBg) {
        this.rootView = rootView;
        this.gameIcon = gameIcon;
        this.goldWin = goldWin;
        this.ivBg = ivBg;
        this.root = root;
        this.userAvatar = userAvatar;
        this.userNick = userNick;
        this.winBg = winBg;
    }

    public static GameBannerItemBinding bind(View rootView) {
        int id;
        missingId: {
        id = R.id.game_icon;
        BaseImageView gameIcon = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.game_icon, rootView);
        if (gameIcon == null) {
            break missingId;
        }

        id = R.id.gold_win;
        TextView goldWin = (TextView) WebViewUtils.findViewByIdRecursive(R.id.gold_win, rootView);
        if (goldWin == null) {
            break missingId;
        }

        id = R.id.iv_bg;
        ImageView ivBg = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_bg, rootView);
        if (ivBg == null) {
            break missingId;
        }

        // Not looked up and not null-checked, and id is left unchanged here. Because this cast
        // runs in the middle of the sequence, a root of the wrong class throws ClassCastException
        // before user_avatar, user_nick and win_bg are checked.
        ConstraintLayout root = (ConstraintLayout) rootView;

        id = R.id.user_avatar;
        CommonAvatarView userAvatar = (CommonAvatarView) WebViewUtils.findViewByIdRecursive(R.id.user_avatar, rootView);
        if (userAvatar == null) {
            break missingId;
        }

        id = R.id.user_nick;
        TextView userNick = (TextView) WebViewUtils.findViewByIdRecursive(R.id.user_nick, rootView);
        if (userNick == null) {
            break missingId;
        }

        id = R.id.win_bg;
        LinearLayout winBg = (LinearLayout) WebViewUtils.findViewByIdRecursive(R.id.win_bg, rootView);
        if (winBg == null) {
            break missingId;
        }

        return new GameBannerItemBinding((ConstraintLayout) rootView, gameIcon, goldWin, ivBg, root,
                userAvatar, userNick, winBg);
        }
        // id holds whichever of the six child ids was being resolved when its lookup returned
        // null. It is never the root, which has no id step in this sequence.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static GameBannerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GameBannerItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the returned view is the item's own root. With
        // attachToParent true, the view is then appended to parent, which must be non-null.
        View root = inflater.inflate(R.layout.game_banner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
