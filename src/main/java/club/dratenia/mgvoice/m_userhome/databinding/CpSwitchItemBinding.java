/*
 * Binds the cp_switch_item layout, a ConstraintLayout row with an avatar, two images, four text
 * views (one of them a StrokeTextView) and a plain View named view_selected. inflate creates the
 * tree, and bind looks up all eight children in a fixed order and throws on the first missing one,
 * so a returned binding has every field set. Callers read and change the views through the public
 * fields and reach the row itself through getRoot.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.CommonAvatarView;
import club.dratenia.mgvoice.core.widget.StrokeTextView;

import androidx.viewbinding.ViewBindings;

public final class CpSwitchItemBinding implements ViewBinding {
    public final CommonAvatarView ivCpIcon;
    public final ImageView ivCpNum;
    public final ImageView ivShowing;
    private final ConstraintLayout rootView;
    public final TextView tvCpLevel;
    public final TextView tvCpNum;
    public final TextView tvShowBtn;
    public final StrokeTextView tvShowing;
    /**
     * Held as a plain View, so only View methods such as visibility or background are available
     * without a cast.
     */
    public final View viewSelected;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private CpSwitchItemBinding(ConstraintLayout rootView, CommonAvatarView ivCpIcon, ImageView ivCpNum, ImageView ivShowing, TextView tvCpLevel, TextView tvCpNum, TextView tvShowBtn, StrokeTextView tvShowing, View viewSelected) {
        this.rootView = rootView;
        this.ivCpIcon = ivCpIcon;
        this.ivCpNum = ivCpNum;
        this.ivShowing = ivShowing;
        this.tvCpLevel = tvCpLevel;
        this.tvCpNum = tvCpNum;
        this.tvShowBtn = tvShowBtn;
        this.tvShowing = tvShowing;
        this.viewSelected = viewSelected;
    }

    public static CpSwitchItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, so its return value is the row's own root. parent is
     * then used only when attachToParent is true, and it must be non-null in that case.
     */
    public static CpSwitchItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cp_switch_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CpSwitchItemBinding bind(View rootView) {
        // id tracks the lookup in progress through eight nested checks: iv_cp_icon, iv_cp_num,
        // iv_showing, tv_cp_level, tv_cp_num, tv_showBtn, tv_showing, view_selected. If, say, the
        // first five are found and tv_showBtn is not, the chain exits with id equal to
        // R.id.tv_showBtn, and the message names that view.
        int id = R.id.iv_cp_icon;
        CommonAvatarView ivCpIcon = (CommonAvatarView) ViewBindings.findChildViewById(rootView, R.id.iv_cp_icon);
        if (ivCpIcon != null) {
            id = R.id.iv_cp_num;
            ImageView ivCpNum = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_cp_num);
            if (ivCpNum != null) {
                id = R.id.iv_showing;
                ImageView ivShowing = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_showing);
                if (ivShowing != null) {
                    id = R.id.tv_cp_level;
                    TextView tvCpLevel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cp_level);
                    if (tvCpLevel != null) {
                        id = R.id.tv_cp_num;
                        TextView tvCpNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cp_num);
                        if (tvCpNum != null) {
                            id = R.id.tv_showBtn;
                            TextView tvShowBtn = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_showBtn);
                            if (tvShowBtn != null) {
                                id = R.id.tv_showing;
                                // This is a cast to StrokeTextView, so a layout that declares
                                // tv_showing with another view class fails here with
                                // ClassCastException instead of the missing-view exception.
                                StrokeTextView tvShowing = (StrokeTextView) ViewBindings.findChildViewById(rootView, R.id.tv_showing);
                                if (tvShowing != null) {
                                    id = R.id.view_selected;
                                    View viewSelected = ViewBindings.findChildViewById(rootView, R.id.view_selected);
                                    if (viewSelected != null) {
                                        return new CpSwitchItemBinding((ConstraintLayout) rootView, ivCpIcon, ivCpNum, ivShowing, tvCpLevel, tvCpNum, tvShowBtn, tvShowing, viewSelected);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
