/*
 * Binds the lucky gift rule dialog layout to typed fields: a ConstraintLayout root with a back
 * ImageView, a heading TextView and a FrameLayout container. inflate creates the layout and passes
 * it to bind. bind checks the three children in order and throws a NullPointerException naming the
 * first one it cannot find, so every field of a returned binding is non-null.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class RoomDialogLuckyGiftRuleBinding implements ViewBinding {
    public final ImageView ivLuckyGiftBack;
    public final TextView ivLuckyGiftHeadText;
    private final ConstraintLayout rootView;
    public final FrameLayout wvRuleContainer;

    private RoomDialogLuckyGiftRuleBinding(ConstraintLayout rootView, ImageView ivLuckyGiftBack, TextView ivLuckyGiftHeadText, FrameLayout wvRuleContainer) {
        this.rootView = rootView;
        this.ivLuckyGiftBack = ivLuckyGiftBack;
        this.ivLuckyGiftHeadText = ivLuckyGiftHeadText;
        this.wvRuleContainer = wvRuleContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static RoomDialogLuckyGiftRuleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so that parent only supplies layout params. The root is added
     * with addView only when attachToParent is true, and parent must then be non-null.
     */
    public static RoomDialogLuckyGiftRuleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.room_dialog_lucky_gift_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order (back image, heading text, rule container), and each ID is
     * stored in id2 before its lookup so the error can name it.
     */
    public static RoomDialogLuckyGiftRuleBinding bind(View rootView) {
        int id2 = R.id.iv_lucky_gift_back;
        ImageView ivLuckyGiftBack = (ImageView) WebViewUtils.findViewByIdRecursive(id2, rootView);
        if (ivLuckyGiftBack != null) {
            id2 = R.id.iv_lucky_gift_head_text;
            TextView ivLuckyGiftHeadText = (TextView) WebViewUtils.findViewByIdRecursive(id2, rootView);
            if (ivLuckyGiftHeadText != null) {
                id2 = R.id.wv_rule_container;
                FrameLayout wvRuleContainer = (FrameLayout) WebViewUtils.findViewByIdRecursive(id2, rootView);
                if (wvRuleContainer != null) {
                    // The root is cast to ConstraintLayout only after all three children are
                    // found. A root of another type therefore fails with a ClassCastException
                    // instead of the missing-view error.
                    return new RoomDialogLuckyGiftRuleBinding((ConstraintLayout) rootView, ivLuckyGiftBack, ivLuckyGiftHeadText, wvRuleContainer);
                }
            }
        }
        // For example, if the heading and back image exist but wv_rule_container does not, id2 is
        // R.id.wv_rule_container here and that resource name is reported.
        String missingId = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
