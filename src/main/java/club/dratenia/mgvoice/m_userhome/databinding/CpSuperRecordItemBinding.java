/*
 * Binds the cp_super_record_item layout, a LinearLayout with TextViews for a duration, a label and
 * a ranking. bind finds the three children and keeps them as final fields, and getRoot returns the
 * cast root.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBindings;

public final class CpSuperRecordItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvDuration;
    public final TextView tvLabel;
    public final TextView tvRanking;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private CpSuperRecordItemBinding(LinearLayout rootView, TextView tvDuration, TextView tvLabel, TextView tvRanking) {
        this.rootView = rootView;
        this.tvDuration = tvDuration;
        this.tvLabel = tvLabel;
        this.tvRanking = tvRanking;
    }

    /**
     * Shortcut for inflating without a parent: no container supplies layout parameters and nothing
     * is attached.
     */
    public static CpSuperRecordItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CpSuperRecordItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cp_super_record_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CpSuperRecordItemBinding bind(View rootView) {
        // Each nested check moves id to the next view before looking it up. So when the chain
        // falls through to the throw, id names the view that came back null.
        int id = R.id.tv_duration;
        TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_duration);
        if (tvDuration != null) {
            id = R.id.tv_label;
            TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_label);
            if (tvLabel != null) {
                id = R.id.tv_ranking;
                TextView tvRanking = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ranking);
                if (tvRanking != null) {
                    // The LinearLayout cast comes last, so a root of another type throws
                    // ClassCastException only when all three children were found.
                    return new CpSuperRecordItemBinding((LinearLayout) rootView, tvDuration, tvLabel, tvRanking);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
