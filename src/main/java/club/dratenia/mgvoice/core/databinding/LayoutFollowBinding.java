/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, so the binding's
 * root is that parent rather than a new view. inflate attaches the layout to the parent and then
 * runs bind on the parent, which looks up the required icon and text views.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class LayoutFollowBinding implements ViewBinding {
    public final ImageView icon;
    /**
     * Typed as View because it is whatever container bind received.
     */
    private final View rootView;
    public final TextView text;

    private LayoutFollowBinding(View rootView, ImageView icon, TextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static LayoutFollowBinding bind(View view) {
        int missingId = R.id.icon;
        ImageView imageView = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.icon, view);
        if (imageView != null) {
            missingId = R.id.text;
            TextView textView = (TextView) WebViewUtils.findViewByIdRecursive(R.id.text, view);
            if (textView != null) {
                return new LayoutFollowBinding(view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static LayoutFollowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // The two-argument inflate attaches the children to viewGroup, so the next line looks
            // them up on the parent itself.
            layoutInflater.inflate(R.layout.layout_follow, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }
}
