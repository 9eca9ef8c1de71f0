/*
 * Binds a tab layout item, a LinearLayout root holding a TextView and an indicator View, to typed
 * fields. inflate creates the layout and passes it to bind, and bind throws a NullPointerException
 * naming the first of the two IDs it cannot find.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class TablayoutTabSizeStyleLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tabTextId;
    public final View vIndicator;

    private TablayoutTabSizeStyleLayoutBinding(LinearLayout rootView, TextView tabTextId, View vIndicator) {
        this.rootView = rootView;
        this.tabTextId = tabTextId;
        this.vIndicator = vIndicator;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static TablayoutTabSizeStyleLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so that parent only supplies layout params. A true attachToParent
     * adds the root with addView and needs a non-null parent.
     */
    public static TablayoutTabSizeStyleLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tablayout_tab_size_style_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the text first and the indicator second. Because id2 is updated before each lookup,
     * the failure message names whichever one returned null.
     */
    public static TablayoutTabSizeStyleLayoutBinding bind(View rootView) {
        int id2 = R.id.tab_text_id;
        TextView tabTextId = (TextView) WebViewUtils.findViewByIdRecursive(id2, rootView);
        if (tabTextId != null) {
            id2 = R.id.v_indicator;
            View vIndicator = WebViewUtils.findViewByIdRecursive(id2, rootView);
            if (vIndicator != null) {
                // The LinearLayout cast happens only after both children are found. A root of
                // another type fails here with a ClassCastException.
                return new TablayoutTabSizeStyleLayoutBinding((LinearLayout) rootView, tabTextId, vIndicator);
            }
        }
        // For example, if tab_text_id exists but v_indicator does not, id2 is R.id.v_indicator and
        // that name is reported.
        String missingId = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
