/*
 * Binds the gift-amount popup layout, a FrameLayout root holding one RecyclerView, to typed
 * fields. inflate creates the layout and passes it to bind, and bind fails with a
 * NullPointerException naming the RecyclerView's ID when that view is absent.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class PopupWindowGiftAmountBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView rvGiftBoxSendCount;

    private PopupWindowGiftAmountBinding(FrameLayout rootView, RecyclerView rvGiftBoxSendCount) {
        this.rootView = rootView;
        this.rvGiftBoxSendCount = rvGiftBoxSendCount;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static PopupWindowGiftAmountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so that parent only supplies layout params. attachToParent true
     * then adds the root through addView, which requires a non-null parent.
     */
    public static PopupWindowGiftAmountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_window_gift_amount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a root that is a FrameLayout containing a view with ID rv_gift_box_send_count.
     */
    public static PopupWindowGiftAmountBinding bind(View rootView) {
        int id2 = R.id.rv_gift_box_send_count;
        RecyclerView rvGiftBoxSendCount = (RecyclerView) WebViewUtils.findViewByIdRecursive(id2, rootView);
        if (rvGiftBoxSendCount != null) {
            // The cast to FrameLayout runs only after the lookup succeeds, so a root of another
            // type throws a ClassCastException here.
            return new PopupWindowGiftAmountBinding((FrameLayout) rootView, rvGiftBoxSendCount);
        }
        // With only one lookup, id2 can only be R.id.rv_gift_box_send_count, so the message always
        // names that ID.
        String missingId = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
