/*
 * Holds typed references to the friend-share row's views: an avatar, a selection check box and a
 * name text. inflate creates the row from its layout and delegates to bind, which resolves the
 * three children in a fixed order and throws as soon as one is absent. The binding adds no state
 * of its own beyond these references, so one instance serves one inflated row.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.CommonAvatarView;

import app.webview.WebViewUtils;

public final class ItemSelectFriendForShareBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CommonAvatarView ivFriendIcon;

    public final CheckBox operateSelectAll;

    public final TextView tvFriendName;

    private ItemSelectFriendForShareBinding(ConstraintLayout rootView, CommonAvatarView ivFriendIcon,
            CheckBox operateSelectAll, TextView tvFriendName) {
        this.rootView = rootView;
        this.ivFriendIcon = ivFriendIcon;
        this.operateSelectAll = operateSelectAll;
        this.tvFriendName = tvFriendName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemSelectFriendForShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false, the row is returned detached and the caller, such as a list
     * adapter, attaches it later; with true, the root is added to parent at once, and parent must
     * then be non-null.
     */
    public static ItemSelectFriendForShareBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_select_friend_for_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSelectFriendForShareBinding bind(View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // The lookups run avatar, check box, then name, and the first null stops the sequence:
        // with a missing operate_select_all, id holds that view and tv_friend_name is never looked
        // up.
        missingId: {
            id = R.id.iv_friend_icon;
            CommonAvatarView ivFriendIcon = (CommonAvatarView) WebViewUtils.findViewByIdRecursive (R.id.iv_friend_icon, rootView);
            if (ivFriendIcon == null) {
                break missingId;
            }

            id = R.id.operate_select_all;
            CheckBox operateSelectAll = (CheckBox) WebViewUtils.findViewByIdRecursive (R.id.operate_select_all, rootView);
            if (operateSelectAll == null) {
                break missingId;
            }

            id = R.id.tv_friend_name;
            TextView tvFriendName = (TextView) WebViewUtils.findViewByIdRecursive (R.id.tv_friend_name, rootView);
            if (tvFriendName == null) {
                break missingId;
            }

            // Only reached when all three lookups returned non-null, so every public field of a
            // built binding is non-null.
            return new ItemSelectFriendForShareBinding((ConstraintLayout) rootView, ivFriendIcon, operateSelectAll,
                    tvFriendName);
        }
        // getResourceName turns the numeric id back into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
