/*
 * Holds typed references to the send button frame, count area, icon, loading spinner and two text
 * views of the gift panel's send-amount layout, whose top-level view is a LinearLayout. The
 * inflate overloads create the layout and pass its top view to bind. bind finds each required
 * child by ID and wraps them, or throws naming the first one it could not find. getRoot returns
 * that LinearLayout for the caller to place or attach.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class GiftPanelSendAmountBinding implements ViewBinding {
    public final FrameLayout flGiftPanelSendBtn;
    public final ConstraintLayout flGiftPanelSendCount;
    public final ImageView ivGiftSendBtnIcon;
    public final ProgressBar pbGiftBoxAmountLoading;
    private final LinearLayout rootView;
    public final TextView tvGiftSendButton;
    public final TextView tvGiftSendCount;

    private GiftPanelSendAmountBinding(LinearLayout linearLayout, FrameLayout frameLayout, ConstraintLayout constraintLayout, ImageView imageView, ProgressBar progressBar, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.flGiftPanelSendBtn = frameLayout;
        this.flGiftPanelSendCount = constraintLayout;
        this.ivGiftSendBtnIcon = imageView;
        this.pbGiftBoxAmountLoading = progressBar;
        this.tvGiftSendButton = textView;
        this.tvGiftSendCount = textView2;
    }

    /**
     * Children are searched in declaration order, and id always holds the ID of the most recent
     * search, so the failure message can name the view that was missing.
     */
    public static GiftPanelSendAmountBinding bind(View view) {
        int id = R.id.fl_gift_panel_send_btn;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.fl_gift_panel_send_count;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (constraintLayout != null) {
                id = R.id.iv_gift_send_btn_icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.pb_gift_box_amount_loading;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                    if (progressBar != null) {
                        id = R.id.tv_gift_send_button;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            id = R.id.tv_gift_send_count;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                // The cast of view to LinearLayout happens only after all six
                                // children are found, so a root of another type fails here with a
                                // ClassCastException rather than with the missing-view error.
                                return new GiftPanelSendAmountBinding((LinearLayout) view, frameLayout, constraintLayout, imageView, progressBar, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static GiftPanelSendAmountBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the returned root is detached and carries no parent
        // layout params.
        return inflate(layoutInflater, null, false);
    }

    public static GiftPanelSendAmountBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, so the parent, when given, only supplies layout
        // params. Attaching is done by addView below, which means the inflated view itself, not
        // the parent, is what bind receives. Passing true for attachToParent therefore needs a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.gift_panel_send_amount, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
