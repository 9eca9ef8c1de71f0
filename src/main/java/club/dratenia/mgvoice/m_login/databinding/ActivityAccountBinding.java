/*
 * Binds the account screen layout, whose LinearLayout root holds one required recycler view. bind
 * throws if that view is absent, and the inflate overloads inflate the layout and then delegate to
 * bind.
 */
package club.dratenia.mgvoice.m_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import club.dratenia.lib_ui.widget.recyclerview.TorririxRecyclerView;
import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityAccountBinding implements ViewBinding {
    public final TorririxRecyclerView accountRecyclerview;
    private final LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ActivityAccountBinding(LinearLayout linearLayout, TorririxRecyclerView torririxRecyclerView) {
        this.rootView = linearLayout;
        this.accountRecyclerview = torririxRecyclerView;
    }

    public static ActivityAccountBinding bind(View view) {
        int i = R.id.account_recyclerview;
        TorririxRecyclerView torririxRecyclerView = (TorririxRecyclerView) ViewBindings.findChildViewById(view, R.id.account_recyclerview);
        if (torririxRecyclerView != null) {
            return new ActivityAccountBinding((LinearLayout) view, torririxRecyclerView);
        }
        // Reached only when account_recyclerview is missing, and the message carries that id's
        // full resource name. getResourceName itself throws if the id is unknown to the view's
        // resources.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityAccountBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ActivityAccountBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the parent only supplies layout params. When z is true the
        // root is added to viewGroup, which must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_account, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
