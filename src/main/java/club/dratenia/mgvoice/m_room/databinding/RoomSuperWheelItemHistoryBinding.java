/*
 * Binds the room_super_wheel_item_history layout: five image views and one divider, all children
 * of a ConstraintLayout root. bind looks up the six ids one after another under the root with
 * WebViewUtils.findViewByIdRecursive, nesting each lookup inside the null check of the one before
 * it. Only when all six are found does it build the binding. inflate creates the layout without
 * attaching it, optionally adds it to the parent, and always ends in bind.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class RoomSuperWheelItemHistoryBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final BaseImageView swhiCamel;

    public final View swhiDivider;

    public final BaseImageView swhiEagle;

    public final BaseImageView swhiLion;

    public final BaseImageView swhiNew;

    public final BaseImageView swhiTiger;

    private RoomSuperWheelItemHistoryBinding(ConstraintLayout rootView, BaseImageView swhiCamel,
            View swhiDivider, BaseImageView swhiEagle, BaseImageView swhiLion,
            BaseImageView swhiNew, BaseImageView swhiTiger) {
        this.rootView = rootView;
        this.swhiCamel = swhiCamel;
        this.swhiDivider = swhiDivider;
        this.swhiEagle = swhiEagle;
        this.swhiLion = swhiLion;
        this.swhiNew = swhiNew;
        this.swhiTiger = swhiTiger;
    }

    public static RoomSuperWheelItemHistoryBinding bind(View rootView) {
        // id is overwritten before each lookup, so at the throw below it names the first view that
        // was not found. For instance, if swhi_camel and swhi_divider are found but swhi_eagle is
        // not, the message carries the swhi_eagle resource name.
        int id;
        id = R.id.swhi_camel;
        BaseImageView swhiCamel = (BaseImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
        if (swhiCamel != null) {
            id = R.id.swhi_divider;
            // The divider is kept as a plain View with no cast, so any view type under this id is
            // accepted.
            View swhiDivider = WebViewUtils.findViewByIdRecursive(id, rootView);
            if (swhiDivider != null) {
                id = R.id.swhi_eagle;
                BaseImageView swhiEagle = (BaseImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
                if (swhiEagle != null) {
                    id = R.id.swhi_lion;
                    BaseImageView swhiLion = (BaseImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
                    if (swhiLion != null) {
                        id = R.id.swhi_new;
                        BaseImageView swhiNew = (BaseImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
                        if (swhiNew != null) {
                            id = R.id.swhi_tiger;
                            BaseImageView swhiTiger = (BaseImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
                            if (swhiTiger != null) {
                                // Building the binding casts the root to ConstraintLayout, which
                                // throws ClassCastException for any other root type.
                                return new RoomSuperWheelItemHistoryBinding((ConstraintLayout) rootView, swhiCamel, swhiDivider, swhiEagle, swhiLion, swhiNew, swhiTiger);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RoomSuperWheelItemHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RoomSuperWheelItemHistoryBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root rather than the parent,
        // which is what bind expects to search and cast.
        View root = inflater.inflate(R.layout.room_super_wheel_item_history, parent, false);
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
