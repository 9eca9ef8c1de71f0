/*
 * Binds the kick-mic item layout of an avatar, a description, a name and a right arrow. Unlike the
 * other bindings, inflate needs a parent and merges the layout's views into it, then bind treats
 * that parent as the root. The children are found in a fixed order, and the first missing one is
 * reported by its resource name.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.BaseCoreTextView;
import club.dratenia.mgvoice.core.widget.CommonAvatarView;

import app.webview.WebViewUtils;

public final class KickMicItemBinding implements ViewBinding {
    /**
     * Typed as a plain View because the root is whatever parent was passed to inflate, not a view
     * created from this layout.
     */
    private final View rootView;

    public final CommonAvatarView avatarView;

    public final BaseCoreTextView descView;

    public final BaseCoreTextView nameView;

    public final AppCompatImageView rightArrow;

    private KickMicItemBinding(View rootView, CommonAvatarView avatarView, BaseCoreTextView descView,
            BaseCoreTextView nameView, AppCompatImageView rightArrow) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.descView = descView;
        this.nameView = nameView;
        this.rightArrow = rightArrow;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The two-argument inflate attaches the layout's views to parent, so bind works on parent
     * itself and getRoot returns the caller's view group; a null parent is rejected before
     * inflation.
     */
    public static KickMicItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.kick_mic_item, parent);
        return bind(parent);
    }

    /**
     * bind can also be called directly on any view that contains these four ids.
     */
    public static KickMicItemBinding bind(View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            // Lookups run avatar, description, name, arrow; a null name_view leaves id there and
            // right_arrow is never looked up.
            id = R.id.avatar_view;
            CommonAvatarView avatarView = (CommonAvatarView) WebViewUtils.findViewByIdRecursive (R.id.avatar_view, rootView);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.desc_view;
            BaseCoreTextView descView = (BaseCoreTextView) WebViewUtils.findViewByIdRecursive (R.id.desc_view, rootView);
            if (descView == null) {
                break missingId;
            }

            id = R.id.name_view;
            BaseCoreTextView nameView = (BaseCoreTextView) WebViewUtils.findViewByIdRecursive (R.id.name_view, rootView);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.right_arrow;
            AppCompatImageView rightArrow = (AppCompatImageView) WebViewUtils.findViewByIdRecursive (R.id.right_arrow, rootView);
            if (rightArrow == null) {
                break missingId;
            }

            // No cast is applied to rootView, so any View type is accepted as the root.
            return new KickMicItemBinding(rootView, avatarView, descView, nameView, rightArrow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
