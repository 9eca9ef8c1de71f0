/*
 * Binds the free-gift entrance layout to typed fields for its gift image, status icon, bonus
 * Lottie animation, countdown text and countdown background, under a ConstraintLayout root. Both
 * inflate overloads inflate the layout and pass the result to bind. bind looks up each of the five
 * children by resource id in a fixed order. It builds the binding only once every lookup is
 * non-null, and otherwise throws an error naming the first id that was not found.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.AutoPauseLottieView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class ViewRoomFreeGiftEntranceBinding implements ViewBinding {
    /**
     * The root view returned by getRoot. Unlike the children, it is kept private and is not
     * exposed as a public field.
     */
    private final ConstraintLayout rootView;

    public final BaseImageView ivFreeGift;

    public final ImageView ivStatus;

    public final AutoPauseLottieView lottieFreeGiftBonus;

    public final TextView tvCountdown;

    public final View tvCountdownBg;

    private ViewRoomFreeGiftEntranceBinding(
            ConstraintLayout rootView,
            BaseImageView ivFreeGift,
            ImageView ivStatus,
            AutoPauseLottieView lottieFreeGiftBonus,
            TextView tvCountdown,
            View tvCountdownBg) {
        this.rootView = rootView;
        this.ivFreeGift = ivFreeGift;
        this.ivStatus = ivStatus;
        this.lottieFreeGiftBonus = lottieFreeGiftBonus;
        this.tvCountdown = tvCountdown;
        this.tvCountdownBg = tvCountdownBg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewRoomFreeGiftEntranceBinding bind(View rootView) {
        // Holds the id currently being looked up, so when a nested check fails it still names the
        // first view that came back null. For example, if ivFreeGift is found but ivStatus is not,
        // id is still R.id.ivStatus when the error message is built.
        int id;
        id = R.id.ivFreeGift;
        BaseImageView ivFreeGift = (BaseImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
        if (ivFreeGift != null) {
            id = R.id.ivStatus;
            ImageView ivStatus = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (ivStatus != null) {
                id = R.id.lottie_free_gift_bonus;
                AutoPauseLottieView lottieFreeGiftBonus = (AutoPauseLottieView) WebViewUtils.findViewByIdRecursive(id, rootView);
                if (lottieFreeGiftBonus != null) {
                    id = R.id.tvCountdown;
                    TextView tvCountdown = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
                    if (tvCountdown != null) {
                        id = R.id.tvCountdownBg;
                        View tvCountdownBg = WebViewUtils.findViewByIdRecursive(id, rootView);
                        if (tvCountdownBg != null) {
                            // This cast requires rootView to be a ConstraintLayout. Any other root
                            // type fails here with a ClassCastException, even when all five
                            // children were found.
                            return new ViewRoomFreeGiftEntranceBinding((ConstraintLayout) rootView, ivFreeGift,
                                    ivStatus, lottieFreeGiftBonus, tvCountdown, tvCountdownBg);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException whose message carries the full
        // resource name from getResourceName, not the raw integer id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ViewRoomFreeGiftEntranceBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the result is unattached and gets no layout params from any
        // parent.
        return inflate(inflater, null, false);
    }

    public static ViewRoomFreeGiftEntranceBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is done by the explicit addView
        // below. This way inflate returns the layout root itself rather than the parent. Passing
        // attachToParent as true requires a non-null parent.
        View root = inflater.inflate(R.layout.view_room_free_gift_entrance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
