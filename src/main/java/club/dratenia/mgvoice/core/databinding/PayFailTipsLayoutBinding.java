/*
 * Binds the pay-failure tips layout, a FrameLayout root holding a LinearLayout container and two
 * TextViews, to typed fields. inflate creates the layout and passes its root to bind. bind looks
 * up the three child views in order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class PayFailTipsLayoutBinding implements ViewBinding {
    public final LinearLayout payTipsContainer;
    private final FrameLayout rootView;
    public final FrameLayout rootId;
    public final TextView tvTipsContent;
    public final TextView tvTipsTitle;

    private PayFailTipsLayoutBinding(FrameLayout rootView, LinearLayout payTipsContainer, FrameLayout rootId, TextView tvTipsContent, TextView tvTipsTitle) {
        this.rootView = rootView;
        this.payTipsContainer = payTipsContainer;
        this.rootId = rootId;
        this.tvTipsContent = tvTipsContent;
        this.tvTipsTitle = tvTipsTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static PayFailTipsLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PayFailTipsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that parent only supplies layout params. The addView call
        // below does the attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.pay_fail_tips_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PayFailTipsLayoutBinding bind(View rootView) {
        int id2 = R.id.pay_tips_container;
        LinearLayout payTipsContainer = (LinearLayout) WebViewUtils.findViewByIdRecursive(id2, rootView);
        if (payTipsContainer != null) {
            // The root is cast to FrameLayout and reused as rootId. A root of any other type fails
            // with a ClassCastException once the container lookup has succeeded.
            FrameLayout rootId = (FrameLayout) rootView;
            id2 = R.id.tv_tips_content;
            TextView tvTipsContent = (TextView) WebViewUtils.findViewByIdRecursive(id2, rootView);
            if (tvTipsContent != null) {
                id2 = R.id.tv_tips_title;
                TextView tvTipsTitle = (TextView) WebViewUtils.findViewByIdRecursive(id2, rootView);
                if (tvTipsTitle != null) {
                    // rootId fills both the rootView and rootId fields, so getRoot() and rootId
                    // return the same FrameLayout.
                    return new PayFailTipsLayoutBinding(rootId, payTipsContainer, rootId, tvTipsContent, tvTipsTitle);
                }
            }
        }
        // id2 still holds the ID of the lookup that returned null, for example R.id.tv_tips_title
        // when only the title is missing, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
