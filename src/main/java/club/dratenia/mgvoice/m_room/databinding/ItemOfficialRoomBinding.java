/*
 * Binds the official room list item layout: a ConstraintLayout root containing a bar graph image,
 * a room cover, a hot-number LinearLayout with its count text, and a room ID text. Inflation and
 * binding are separate, so a caller that already holds the root view can call bind directly. New
 * items come through either inflate overload, and both end in bind.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemOfficialRoomBinding implements ViewBinding {
    public final ConstraintLayout clRoot;
    public final ImageView favBarGraph;
    public final BaseImageView ivRoomCover;
    public final LinearLayout llHotNum;
    private final ConstraintLayout rootView;
    public final TextView tvHotNum;
    public final TextView tvRoomID;

    /**
     * rootView and clRoot receive the same ConstraintLayout from bind, so either field reaches the
     * item root.
     */
    private ItemOfficialRoomBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, BaseImageView baseImageView, LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.clRoot = constraintLayout2;
        this.favBarGraph = imageView;
        this.ivRoomCover = baseImageView;
        this.llHotNum = linearLayout;
        this.tvHotNum = textView;
        this.tvRoomID = textView2;
    }

    /**
     * Resolves the five children in a fixed order and stops at the first null. i is advanced
     * before each lookup, so the final getResourceName call describes that child, for example
     * tv_roomID when the four earlier views exist but it does not. A view that is not a
     * ConstraintLayout fails at the first cast, before any lookup.
     */
    public static ItemOfficialRoomBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int i = R.id.fav_bar_graph;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.fav_bar_graph);
        if (imageView != null) {
            i = R.id.iv_roomCover;
            BaseImageView baseImageView = (BaseImageView) ViewBindings.findChildViewById(view, R.id.iv_roomCover);
            if (baseImageView != null) {
                i = R.id.ll_hotNum;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_hotNum);
                if (linearLayout != null) {
                    i = R.id.tv_hotNum;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_hotNum);
                    if (textView != null) {
                        i = R.id.tv_roomID;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_roomID);
                        if (textView2 != null) {
                            return new ItemOfficialRoomBinding((ConstraintLayout) view, constraintLayout, imageView, baseImageView, linearLayout, textView, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * This overload inflates without a parent, so the root gets no layout parameters from a parent
     * and stays detached.
     */
    public static ItemOfficialRoomBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemOfficialRoomBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_official_room, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
