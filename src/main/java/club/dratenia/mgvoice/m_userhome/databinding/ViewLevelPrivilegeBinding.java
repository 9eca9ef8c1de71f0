/*
 * Binds the level privilege layout, whose views are inflated into a parent supplied by the caller.
 * That parent is then used as the root. inflate attaches the layout and passes the parent to bind,
 * so the id lookups run over the parent's hierarchy. bind resolves a description text, a
 * BaseImageView icon and a label text in that order, and throws on the first one that is not
 * found. The root is stored as a plain View, with no cast.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import app.webview.WebViewUtils;

/**
 * Although the desc and label fields start with iv, bind casts both of them to TextView; only the
 * icon is an image view.
 */
public final class ViewLevelPrivilegeBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView ivUserLevelPrivilegeDesc;

    @NonNull
    public final BaseImageView ivUserLevelPrivilegeIcon;

    @NonNull
    public final TextView ivUserLevelPrivilegeLabel;

    /**
     * Private; built only by bind once all three views have been found.
     */
    private ViewLevelPrivilegeBinding(@NonNull View rootView,
            @NonNull TextView ivUserLevelPrivilegeDesc,
            @NonNull BaseImageView ivUserLevelPrivilegeIcon,
            @NonNull TextView ivUserLevelPrivilegeLabel) {
        this.rootView = rootView;
        this.ivUserLevelPrivilegeDesc = ivUserLevelPrivilegeDesc;
        this.ivUserLevelPrivilegeIcon = ivUserLevelPrivilegeIcon;
        this.ivUserLevelPrivilegeLabel = ivUserLevelPrivilegeLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no detached form, because this layout is always added into an existing parent.
     */
    @NonNull
    public static ViewLevelPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation does not stop a null at run time; this check throws with the parameter
        // name before the inflater is used.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The inflated views are attached to parent here, which is why bind is called on parent
        // rather than on a new root.
        inflater.inflate(R.layout.view_level_privilege, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewLevelPrivilegeBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so the failure message can name the missing view.
        int id;
        missingId: {
            id = R.id.iv_user_level_privilege_desc;
            TextView ivUserLevelPrivilegeDesc = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (ivUserLevelPrivilegeDesc == null) {
                break missingId;
            }

            // The cast assumes this id maps to a BaseImageView; another type throws
            // ClassCastException.
            id = R.id.iv_user_level_privilege_icon;
            BaseImageView ivUserLevelPrivilegeIcon =
                    (BaseImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (ivUserLevelPrivilegeIcon == null) {
                break missingId;
            }

            id = R.id.iv_user_level_privilege_label;
            TextView ivUserLevelPrivilegeLabel = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (ivUserLevelPrivilegeLabel == null) {
                break missingId;
            }

            // rootView is passed on as received, so the binding's root is the caller's parent when
            // it comes from inflate.
            return new ViewLevelPrivilegeBinding(rootView, ivUserLevelPrivilegeDesc,
                    ivUserLevelPrivilegeIcon, ivUserLevelPrivilegeLabel);
        }
        // Reached only after a break, and it names the first missing id in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
