/*
 * Binds the room activity tab item, whose RelativeLayout root holds a banner image and a red-dot
 * indicator. inflate builds the root and bind finds the two children, then reuses the root as
 * rlBannerRoot. A missing child raises a NullPointerException naming its resource id.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import app.webview.WebViewUtils;

public final class ItemTabRoomActivityBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final BaseImageView adapterImage;

    public final ImageView ivRedDot;

    /**
     * Set to the root itself in bind, so it and getRoot return the same layout.
     */
    public final RelativeLayout rlBannerRoot;

    private ItemTabRoomActivityBinding(RelativeLayout rootView, BaseImageView adapterImage, ImageView ivRedDot,
            RelativeLayout rlBannerRoot) {
        this.rootView = rootView;
        this.adapterImage = adapterImage;
        this.ivRedDot = ivRedDot;
        this.rlBannerRoot = rlBannerRoot;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemTabRoomActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent without attaching keeps the parent's layout params on the root;
     * attachToParent true then adds it and requires a non-null parent.
     */
    public static ItemTabRoomActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_tab_room_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTabRoomActivityBinding bind(View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // The image is looked up before the red dot; whichever is first missing is the one
        // reported.
        missingId: {
            id = R.id.adapter_image;
            BaseImageView adapterImage = (BaseImageView) WebViewUtils.findViewByIdRecursive (R.id.adapter_image, rootView);
            if (adapterImage == null) {
                break missingId;
            }

            id = R.id.iv_redDot;
            ImageView ivRedDot = (ImageView) WebViewUtils.findViewByIdRecursive (R.id.iv_redDot, rootView);
            if (ivRedDot == null) {
                break missingId;
            }

            // No lookup is done for the banner root, so no id is set and only the cast can fail,
            // with ClassCastException.
            RelativeLayout rlBannerRoot = (RelativeLayout) rootView;

            return new ItemTabRoomActivityBinding((RelativeLayout) rootView, adapterImage, ivRedDot, rlBannerRoot);
        }
        // id here names the child whose lookup came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
