/*
 * Binds wealth_item_title, a LinearLayout root with a single TextView child, through the same
 * inflate-then-bind path as the other item bindings. inflate creates the view detached and adds it
 * to parent only when asked. With only one required view, bind either returns a binding with
 * wealthTitle set or throws naming wealth_title.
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

public final class WealthItemTitleBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView wealthTitle;

    private WealthItemTitleBinding(LinearLayout rootView, TextView wealthTitle) {
        this.rootView = rootView;
        this.wealthTitle = wealthTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static WealthItemTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WealthItemTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached and added below only on request, so root is always the layout's own
        // root and never parent.
        View root = inflater.inflate(R.layout.wealth_item_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WealthItemTitleBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.wealth_title;
            // findChildViewById searches the children of rootView, so the root itself cannot
            // supply wealth_title.
            TextView wealthTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (wealthTitle == null) {
                break missingId;
            }

            return new WealthItemTitleBinding((LinearLayout) rootView, wealthTitle);
        }
        // Only wealth_title can be named here, since it is the single lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
