/*
 * Binds the end screen of the crystal-explosion layout, which shows a title and three contribution
 * slots numbered 1 to 3, each with an avatar, a name text, a coin text and a background image. The
 * inflate overloads build the ConstraintLayout root and hand it to bind, which resolves all
 * thirteen children in a fixed order and stops at the first that is missing. The binding exposes
 * these views as final fields, so code filling in a slot goes straight to its fields, and every
 * field of a built binding is non-null.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.lib_ui.widget.BaseTextView;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.CommonAvatarView;

import app.webview.WebViewUtils;

public final class LayoutExplodeCrystalEndBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * The three avatars share one type and differ only by slot number, so code filling the slots
     * from a list can pick a field by index; slot 1 matches iv_crystal_contribution_1 and so on.
     */
    public final CommonAvatarView ivCrystalContribution1;

    public final CommonAvatarView ivCrystalContribution2;

    public final CommonAvatarView ivCrystalContribution3;

    /**
     * Declared as the library's BaseTextView rather than a plain TextView, so the cast in bind
     * requires that exact widget type in the layout.
     */
    public final BaseTextView tvContributionTitle;

    /**
     * Coin and name texts come in pairs per slot; the slot number in each field name matches the
     * number in its layout id.
     */
    public final TextView tvCrystalContribution1Coin;

    public final TextView tvCrystalContribution1Name;

    public final TextView tvCrystalContribution2Coin;

    public final TextView tvCrystalContribution2Name;

    public final TextView tvCrystalContribution3Coin;

    public final TextView tvCrystalContribution3Name;

    /**
     * Background images per slot, found last in bind, so a layout lacking only these fails after
     * all texts have been resolved.
     */
    public final BaseImageView viewCrystalContribution1Bg;

    public final BaseImageView viewCrystalContribution2Bg;

    public final BaseImageView viewCrystalContribution3Bg;

    /**
     * Called only from bind once every lookup has succeeded; the argument order must match the
     * parameter list, since several parameters share a type and a swapped pair would still
     * compile.
     */
    private LayoutExplodeCrystalEndBinding(ConstraintLayout rootView, CommonAvatarView ivCrystalContribution1,
            CommonAvatarView ivCrystalContribution2, CommonAvatarView ivCrystalContribution3,
            BaseTextView tvContributionTitle, TextView tvCrystalContribution1Coin,
            TextView tvCrystalContribution1Name, TextView tvCrystalContribution2Coin,
            TextView tvCrystalContribution2Name, TextView tvCrystalContribution3Coin,
            TextView tvCrystalContribution3Name, BaseImageView viewCrystalContribution1Bg,
            BaseImageView viewCrystalContribution2Bg, BaseImageView viewCrystalContribution3Bg) {
        this.rootView = rootView;
        this.ivCrystalContribution1 = ivCrystalContribution1;
        this.ivCrystalContribution2 = ivCrystalContribution2;
        this.ivCrystalContribution3 = ivCrystalContribution3;
        this.tvContributionTitle = tvContributionTitle;
        this.tvCrystalContribution1Coin = tvCrystalContribution1Coin;
        this.tvCrystalContribution1Name = tvCrystalContribution1Name;
        this.tvCrystalContribution2Coin = tvCrystalContribution2Coin;
        this.tvCrystalContribution2Name = tvCrystalContribution2Name;
        this.tvCrystalContribution3Coin = tvCrystalContribution3Coin;
        this.tvCrystalContribution3Name = tvCrystalContribution3Name;
        this.viewCrystalContribution1Bg = viewCrystalContribution1Bg;
        this.viewCrystalContribution2Bg = viewCrystalContribution2Bg;
        this.viewCrystalContribution3Bg = viewCrystalContribution3Bg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutExplodeCrystalEndBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated against parent without attaching so its layout params apply; a true
     * attachToParent then adds the root and needs a non-null parent.
     */
    public static LayoutExplodeCrystalEndBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_explode_crystal_end, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order of lookups sets which view is reported when several are missing: avatars first,
     * then the title, then coin and name texts per slot, then the backgrounds.
     */
    public static LayoutExplodeCrystalEndBinding bind(View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            // Each step sets id before its lookup; a null result breaks out of the labeled block,
            // so the message names the view that was not found.
            id = R.id.iv_crystal_contribution_1;
            CommonAvatarView ivCrystalContribution1 = (CommonAvatarView) WebViewUtils.findViewByIdRecursive (R.id.iv_crystal_contribution_1, rootView);
            if (ivCrystalContribution1 == null) {
                break missingId;
            }

            id = R.id.iv_crystal_contribution_2;
            CommonAvatarView ivCrystalContribution2 = (CommonAvatarView) WebViewUtils.findViewByIdRecursive (R.id.iv_crystal_contribution_2, rootView);
            if (ivCrystalContribution2 == null) {
                break missingId;
            }

            id = R.id.iv_crystal_contribution_3;
            CommonAvatarView ivCrystalContribution3 = (CommonAvatarView) WebViewUtils.findViewByIdRecursive (R.id.iv_crystal_contribution_3, rootView);
            if (ivCrystalContribution3 == null) {
                break missingId;
            }

            // If the title is missing, id is tv_contribution_title here, and none of the slot
            // texts or backgrounds are looked up.
            id = R.id.tv_contribution_title;
            BaseTextView tvContributionTitle = (BaseTextView) WebViewUtils.findViewByIdRecursive (R.id.tv_contribution_title, rootView);
            if (tvContributionTitle == null) {
                break missingId;
            }

            // For each slot the coin text is looked up before the name text; a missing
            // tv_crystal_contribution_2_name after a found coin reports that name id.
            id = R.id.tv_crystal_contribution_1_coin;
            TextView tvCrystalContribution1Coin = (TextView) WebViewUtils.findViewByIdRecursive (R.id.tv_crystal_contribution_1_coin, rootView);
            if (tvCrystalContribution1Coin == null) {
                break missingId;
            }

            id = R.id.tv_crystal_contribution_1_name;
            TextView tvCrystalContribution1Name = (TextView) WebViewUtils.findViewByIdRecursive (R.id.tv_crystal_contribution_1_name, rootView);
            if (tvCrystalContribution1Name == null) {
                break missingId;
            }

            id = R.id.tv_crystal_contribution_2_coin;
            TextView tvCrystalContribution2Coin = (TextView) WebViewUtils.findViewByIdRecursive (R.id.tv_crystal_contribution_2_coin, rootView);
            if (tvCrystalContribution2Coin == null) {
                break missingId;
            }

            id = R.id.tv_crystal_contribution_2_name;
            TextView tvCrystalContribution2Name = (TextView) WebViewUtils.findViewByIdRecursive (R.id.tv_crystal_contribution_2_name, rootView);
            if (tvCrystalContribution2Name == null) {
                break missingId;
            }

            id = R.id.tv_crystal_contribution_3_coin;
            TextView tvCrystalContribution3Coin = (TextView) WebViewUtils.findViewByIdRecursive (R.id.tv_crystal_contribution_3_coin, rootView);
            if (tvCrystalContribution3Coin == null) {
                break missingId;
            }

            id = R.id.tv_crystal_contribution_3_name;
            TextView tvCrystalContribution3Name = (TextView) WebViewUtils.findViewByIdRecursive (R.id.tv_crystal_contribution_3_name, rootView);
            if (tvCrystalContribution3Name == null) {
                break missingId;
            }

            // With all texts resolved, only the three backgrounds remain; a missing
            // view_crystal_contribution_3_bg is reported only after the other twelve children were
            // found.
            id = R.id.view_crystal_contribution_1_bg;
            BaseImageView viewCrystalContribution1Bg = (BaseImageView) WebViewUtils.findViewByIdRecursive (R.id.view_crystal_contribution_1_bg, rootView);
            if (viewCrystalContribution1Bg == null) {
                break missingId;
            }

            id = R.id.view_crystal_contribution_2_bg;
            BaseImageView viewCrystalContribution2Bg = (BaseImageView) WebViewUtils.findViewByIdRecursive (R.id.view_crystal_contribution_2_bg, rootView);
            if (viewCrystalContribution2Bg == null) {
                break missingId;
            }

            id = R.id.view_crystal_contribution_3_bg;
            BaseImageView viewCrystalContribution3Bg = (BaseImageView) WebViewUtils.findViewByIdRecursive (R.id.view_crystal_contribution_3_bg, rootView);
            if (viewCrystalContribution3Bg == null) {
                break missingId;
            }

            // A root of any type other than ConstraintLayout fails this cast with
            // ClassCastException, after all the child lookups have run.
            return new LayoutExplodeCrystalEndBinding((ConstraintLayout) rootView, ivCrystalContribution1, ivCrystalContribution2, ivCrystalContribution3, tvContributionTitle, tvCrystalContribution1Coin, tvCrystalContribution1Name, tvCrystalContribution2Coin, tvCrystalContribution2Name, tvCrystalContribution3Coin, tvCrystalContribution3Name, viewCrystalContribution1Bg, viewCrystalContribution2Bg, viewCrystalContribution3Bg);
        }
        // Reached only by a break, with id naming the first child whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
