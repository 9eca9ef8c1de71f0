/*
 * Binds the wealth_item_card layout, a ConstraintLayout root holding a BaseImageView, a
 * ProgressBar, a plain View and four TextViews, and exposes each as a typed field. Both inflate
 * overloads build the view without attaching it during inflation, optionally add it to parent, and
 * then hand it to bind. bind resolves the seven children in order and throws with the first
 * missing id's resource name. Otherwise it casts the root and builds the binding.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class WealthItemCardBinding implements ViewBinding {
    /**
     * Typed ConstraintLayout to match the cast in bind; getRoot returns this instance.
     */
    private final ConstraintLayout rootView;

    public final BaseImageView ivCardBg;

    /**
     * Held as a plain View with no cast, so bind checks only that something exists under
     * pb_level_thumb, not its class.
     */
    public final View pbLevelThumb;

    public final ProgressBar pbLevelUpgrade;

    public final TextView tvCurrentRich;

    public final TextView tvEndExp;

    public final TextView tvRichLevel;

    public final TextView tvStartExp;

    private WealthItemCardBinding(ConstraintLayout rootView, BaseImageView ivCardBg,
            View pbLevelThumb, ProgressBar pbLevelUpgrade, TextView tvCurrentRich, TextView tvEndExp,
            TextView tvRichLevel, TextView tvStartExp) {
        this.rootView = rootView;
        this.ivCardBg = ivCardBg;
        this.pbLevelThumb = pbLevelThumb;
        this.pbLevelUpgrade = pbLevelUpgrade;
        this.tvCurrentRich = tvCurrentRich;
        this.tvEndExp = tvEndExp;
        this.tvRichLevel = tvRichLevel;
        this.tvStartExp = tvStartExp;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static WealthItemCardBinding inflate(LayoutInflater inflater) {
        // Uses a null parent with attachToParent false, the only combination of the two that
        // cannot reach addView on null; the root gets no parent layout parameters.
        return inflate(inflater, null, false);
    }

    public static WealthItemCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters for
        // parent without adding the view yet.
        View root = inflater.inflate(R.layout.wealth_item_card, parent, false);
        if (attachToParent) {
            // Adding the view after inflation keeps root as the inflated card itself; parent must
            // be non-null on this path.
            parent.addView(root);
        }
        return bind(root);
    }

    public static WealthItemCardBinding bind(View rootView) {
        int id;
        // Each null lookup breaks out with id set to that lookup. For example, if only tv_end_exp
        // is missing, four lookups pass and the error names tv_end_exp.
        missingId: {
            id = R.id.iv_card_bg;
            BaseImageView ivCardBg = (BaseImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCardBg == null) {
                break missingId;
            }

            id = R.id.pb_level_thumb;
            View pbLevelThumb = ViewBindings.findChildViewById(rootView, id);
            if (pbLevelThumb == null) {
                break missingId;
            }

            id = R.id.pb_level_upgrade;
            ProgressBar pbLevelUpgrade = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbLevelUpgrade == null) {
                break missingId;
            }

            id = R.id.tv_current_rich;
            TextView tvCurrentRich = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentRich == null) {
                break missingId;
            }

            id = R.id.tv_end_exp;
            TextView tvEndExp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEndExp == null) {
                break missingId;
            }

            id = R.id.tv_rich_level;
            TextView tvRichLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRichLevel == null) {
                break missingId;
            }

            id = R.id.tv_start_exp;
            TextView tvStartExp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStartExp == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other type fails here with
            // ClassCastException, not with the missing-view error.
            return new WealthItemCardBinding((ConstraintLayout) rootView, ivCardBg, pbLevelThumb, pbLevelUpgrade, tvCurrentRich, tvEndExp, tvRichLevel, tvStartExp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
