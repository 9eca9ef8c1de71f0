/*
 * Binds the user info row layout: a RelativeLayout root with an arrow ImageView, a
 * CommonAvatarView, a BaseImageView and two TextViews, all required. bind finds them by ID in that
 * order and wraps them together with the cast root. The inflate overloads create the layout
 * detached, optionally add it to a parent, and hand the new root to bind.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.CommonAvatarView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemUserInfoViewLayoutBinding implements ViewBinding {
    public final ImageView itemArrow;
    public final CommonAvatarView itemViewCircleImage;
    public final BaseImageView itemViewHexagonImage;
    public final TextView itemViewKey;
    public final TextView itemViewValue;
    private final RelativeLayout rootView;

    /**
     * Both TextView parameters share a type, so textView must stay the key view and textView2 the
     * value view, matching the argument order in bind's call.
     */
    private ItemUserInfoViewLayoutBinding(RelativeLayout relativeLayout, ImageView imageView, CommonAvatarView commonAvatarView, BaseImageView baseImageView, TextView textView, TextView textView2) {
        this.rootView = relativeLayout;
        this.itemArrow = imageView;
        this.itemViewCircleImage = commonAvatarView;
        this.itemViewHexagonImage = baseImageView;
        this.itemViewKey = textView;
        this.itemViewValue = textView2;
    }

    /**
     * id tracks the last searched ID. If item_view_hexagon_image is missing, the chain stops there
     * and the message names it, leaving item_view_key and item_view_value unsearched.
     */
    public static ItemUserInfoViewLayoutBinding bind(View view) {
        int id = R.id.item_arrow;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.item_view_circle_image;
            CommonAvatarView commonAvatarView = (CommonAvatarView) ViewBindings.findChildViewById(view, id);
            if (commonAvatarView != null) {
                id = R.id.item_view_hexagon_image;
                BaseImageView baseImageView = (BaseImageView) ViewBindings.findChildViewById(view, id);
                if (baseImageView != null) {
                    id = R.id.item_view_key;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.item_view_value;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            // The root is cast last, so a top view that is not a RelativeLayout
                            // fails with a ClassCastException only after all five children are
                            // found.
                            return new ItemUserInfoViewLayoutBinding((RelativeLayout) view, imageView, commonAvatarView, baseImageView, textView, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemUserInfoViewLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemUserInfoViewLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false hands bind the row's own root. A true attachToParent
        // then adds it to the parent and needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_user_info_view_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
