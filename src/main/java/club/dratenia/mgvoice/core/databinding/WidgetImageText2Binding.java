/*
 * Binds the widget_image_text_2 layout, whose image, switch view, text and tip are inflated
 * straight into a caller-supplied parent. Because of that, the parent itself serves as the
 * binding's root. bind searches it for the four children, nesting one check per view, so a binding
 * exists only when all of them are found.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class WidgetImageText2Binding implements ViewBinding {
    public final BaseImageView image;
    private final View rootView;
    public final ImageView switchView;
    public final AppCompatTextView text;
    public final ImageView tip;

    private WidgetImageText2Binding(View rootView, BaseImageView image, ImageView switchView, AppCompatTextView text, ImageView tip) {
        this.rootView = rootView;
        this.image = image;
        this.switchView = switchView;
        this.text = text;
        this.tip = tip;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * There is no parentless overload and no attach flag: a parent is required, and a null one
     * fails at once with a NullPointerException named parent.
     */
    public static WidgetImageText2Binding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This overload attaches the inflated content to parent, so bind is handed parent rather
        // than the inflated view, and getRoot later returns that same parent.
        inflater.inflate(R.layout.widget_image_text_2, parent);
        return bind(parent);
    }

    /**
     * Lookups run in the order image, switch_view, text, tip, and the first missing id stops the
     * chain. For example, a layout lacking both text and tip reports text.
     */
    public static WidgetImageText2Binding bind(View rootView) {
        BaseImageView image = (BaseImageView) ViewBindings.findChildViewById(rootView, R.id.image);
        if (image != null) {
            ImageView switchView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.switch_view);
            if (switchView != null) {
                AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.text);
                if (text != null) {
                    ImageView tip = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tip);
                    if (tip != null) {
                        return new WidgetImageText2Binding(rootView, image, switchView, text, tip);
                    }
                    String missingId = rootView.getResources().getResourceName(R.id.tip);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                String missingId2 = rootView.getResources().getResourceName(R.id.text);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
            }
            String missingId3 = rootView.getResources().getResourceName(R.id.switch_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId3));
        }
        String missingId4 = rootView.getResources().getResourceName(R.id.image);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId4));
    }
}
