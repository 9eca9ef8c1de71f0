/*
 * Binds the room_super_wheel_layout_animal layout to four typed child views of its
 * ConstraintLayout root: three image views and one text view. inflate creates the layout and
 * passes its root to bind, which looks the ids up in a fixed order. On the first lookup that
 * returns null it throws a NullPointerException naming that id; otherwise it returns a binding
 * whose getRoot gives back the same root.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class RoomSuperWheelLayoutAnimalBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final BaseImageView swalBg;

    public final TextView swalCoin;

    public final BaseImageView swalImg;

    public final BaseImageView swalRate;

    private RoomSuperWheelLayoutAnimalBinding(ConstraintLayout rootView, BaseImageView swalBg,
            TextView swalCoin, BaseImageView swalImg, BaseImageView swalRate) {
        this.rootView = rootView;
        this.swalBg = swalBg;
        this.swalCoin = swalCoin;
        this.swalImg = swalImg;
        this.swalRate = swalRate;
    }

    public static RoomSuperWheelLayoutAnimalBinding bind(View rootView) {
        // Holding the current id outside the nested checks lets the single throw at the end report
        // whichever lookup failed. For example, a missing swal_rate leaves id set to the swal_rate
        // id after the other three lookups succeeded.
        int id;
        id = R.id.swal_bg;
        BaseImageView swalBg = (BaseImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
        if (swalBg != null) {
            id = R.id.swal_coin;
            TextView swalCoin = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (swalCoin != null) {
                id = R.id.swal_img;
                BaseImageView swalImg = (BaseImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
                if (swalImg != null) {
                    id = R.id.swal_rate;
                    BaseImageView swalRate = (BaseImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
                    if (swalRate != null) {
                        return new RoomSuperWheelLayoutAnimalBinding((ConstraintLayout) rootView, swalBg, swalCoin, swalImg, swalRate);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RoomSuperWheelLayoutAnimalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RoomSuperWheelLayoutAnimalBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.room_super_wheel_layout_animal, parent, false);
        // With attachToParent true the parent must not be null. The view is added only after
        // inflation with attachToRoot false, so bind still gets the layout root.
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
