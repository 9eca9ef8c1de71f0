/*
 * Binds wealth_item_up, a LinearLayout root with two TextView children, exposing them as
 * levelRatio and levelUpWay. inflate builds the view without attaching it during inflation, adds
 * it to parent only on request, and passes it to bind. bind checks level_ratio and then
 * level_up_way, and throws naming the first one that is missing.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class WealthItemUpBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView levelRatio;

    public final TextView levelUpWay;

    private WealthItemUpBinding(LinearLayout rootView, TextView levelRatio,
            TextView levelUpWay) {
        this.rootView = rootView;
        this.levelRatio = levelRatio;
        this.levelUpWay = levelUpWay;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static WealthItemUpBinding inflate(LayoutInflater inflater) {
        // Shortcut for a detached view with no parent.
        return inflate(inflater, null, false);
    }

    public static WealthItemUpBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.wealth_item_up, parent, false);
        // Requires a non-null parent, because addView on null throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WealthItemUpBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.level_ratio;
            TextView levelRatio = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (levelRatio == null) {
                break missingId;
            }

            id = R.id.level_up_way;
            // Reached only when level_ratio was found, so a layout missing both views reports
            // level_ratio.
            TextView levelUpWay = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (levelUpWay == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new WealthItemUpBinding((LinearLayout) rootView, levelRatio, levelUpWay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
