/*
 * Binds the cp_record_item layout, a LinearLayout holding three TextViews for channel, score and
 * time. inflate produces the tree, and bind fetches the three children into final fields or
 * throws.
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

public final class CpRecordItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvChannel;
    public final TextView tvScore;
    public final TextView tvTime;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private CpRecordItemBinding(LinearLayout rootView, TextView tvChannel, TextView tvScore, TextView tvTime) {
        this.rootView = rootView;
        this.tvChannel = tvChannel;
        this.tvScore = tvScore;
        this.tvTime = tvTime;
    }

    public static CpRecordItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The method calls addView itself rather than letting the inflater attach, because inflate
     * with attachToRoot true would return the parent instead of the layout root. parent must be
     * non-null when attachToParent is true.
     */
    public static CpRecordItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cp_record_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CpRecordItemBinding bind(View rootView) {
        // Checks run on tv_channel, tv_score and tv_time in that order, and the first null stops
        // the chain with id still pointing at that view. For example, a missing tv_score is
        // reported even if tv_time is missing too.
        int id = R.id.tv_channel;
        TextView tvChannel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_channel);
        if (tvChannel != null) {
            id = R.id.tv_score;
            TextView tvScore = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_score);
            if (tvScore != null) {
                id = R.id.tv_time;
                TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_time);
                if (tvTime != null) {
                    return new CpRecordItemBinding((LinearLayout) rootView, tvChannel, tvScore, tvTime);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
