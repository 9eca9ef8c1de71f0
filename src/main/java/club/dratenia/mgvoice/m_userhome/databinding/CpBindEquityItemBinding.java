/*
 * Binds the cp_bind_equity_item layout, a ConstraintLayout holding a BaseImageView icon and a
 * TextView name, and exposes both as final fields once inflate or bind has found them.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import androidx.viewbinding.ViewBindings;

public final class CpBindEquityItemBinding implements ViewBinding {
    public final BaseImageView equityIcon;
    public final TextView equityName;
    private final ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private CpBindEquityItemBinding(ConstraintLayout rootView, BaseImageView equityIcon, TextView equityName) {
        this.rootView = rootView;
        this.equityIcon = equityIcon;
        this.equityName = equityName;
    }

    public static CpBindEquityItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is always inflated unattached and is added to parent afterwards only if
     * attachToParent is true. With a null parent that flag must be false.
     */
    public static CpBindEquityItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cp_bind_equity_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CpBindEquityItemBinding bind(View rootView) {
        // Lookups run icon first, then name, and id is updated before each one, so a layout
        // lacking both children reports equity_icon. The root is cast to ConstraintLayout only
        // once both children exist, and a root of another type throws ClassCastException at that
        // point.
        int id = R.id.equity_icon;
        BaseImageView equityIcon = (BaseImageView) ViewBindings.findChildViewById(rootView, R.id.equity_icon);
        if (equityIcon != null) {
            id = R.id.equity_name;
            TextView equityName = (TextView) ViewBindings.findChildViewById(rootView, R.id.equity_name);
            if (equityName != null) {
                return new CpBindEquityItemBinding((ConstraintLayout) rootView, equityIcon, equityName);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
