/*
 * Binds the official room item layout under a ConstraintLayout root: a room cover, a room ID text,
 * a hot-number row with its text, and a bar graph image. Both inflate overloads produce a root
 * view and hand it to bind, which resolves five children by ID. The binding is constructed only
 * when all five are found, and the root appears in it twice, as rootView and as clRoot.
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

public final class ItemOfficialRoom2Binding implements ViewBinding {
    public final ConstraintLayout clRoot;
    public final ImageView favBarGraph;
    public final BaseImageView ivRoomCover;
    public final LinearLayout llHotNum;
    private final ConstraintLayout rootView;
    public final TextView tvHotNum;
    public final TextView tvRoomID;

    private ItemOfficialRoom2Binding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, BaseImageView baseImageView, LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.clRoot = constraintLayout2;
        this.favBarGraph = imageView;
        this.ivRoomCover = baseImageView;
        this.llHotNum = linearLayout;
        this.tvHotNum = textView;
        this.tvRoomID = textView2;
    }

    public static ItemOfficialRoom2Binding bind(View view) {
        // Cast once up front and passed again as clRoot, so both fields reference the same
        // instance. The later cast of view in the constructor call yields the same object.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i always holds the ID currently being searched, so the exception at the end reports the
        // first missing child. If fav_bar_graph and iv_roomCover are found but ll_hotNum is not,
        // the message names ll_hotNum and the two text views are never looked up.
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
                            return new ItemOfficialRoom2Binding((ConstraintLayout) view, constraintLayout, imageView, baseImageView, linearLayout, textView, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemOfficialRoom2Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing viewGroup with attachToRoot false lets the parent supply layout parameters without
     * attaching. The explicit addView runs only when z is true.
     */
    public static ItemOfficialRoom2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_official_room2, viewGroup, false);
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
