/*
 * Binds a ConstraintLayout-rooted layout and holds final, typed references to its ten child views:
 * a header frame, an avatar, a background image, two LinearLayouts, a tag list, two texts, a
 * badges view and a guide view. Callers either inflate the layout resource through one of the
 * inflate overloads or pass an existing tree to bind. Both paths end in bind, which resolves every
 * child by id and builds the binding through the private constructor. Because every field is
 * final, a binding stays tied to the one view tree it was built from.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView;
import club.dratenia.mgvoice.core.widget.UserBadgesView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class LayoutTabRoomTopRankBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout so getRoot can return the concrete class without a cast at the
     * call site.
     */
    private final ConstraintLayout rootView;

    public final FrameLayout flTopRankHead;
    public final BaseImageView ivAvatar;
    public final ImageView ivTopRankBG;
    public final LinearLayout llDescContainer;
    public final LinearLayout llTopRankDesc;
    public final TagViewRecyclerView tagViewRecycler;
    public final TextView tvCoin;
    public final TextView tvName;
    public final UserBadgesView ubvTop;
    public final View vGuide;

    /**
     * Private, so instances come only from bind, which has already rejected every null lookup
     * result.
     */
    private LayoutTabRoomTopRankBinding(ConstraintLayout rootView, FrameLayout flTopRankHead, BaseImageView ivAvatar, ImageView ivTopRankBG, LinearLayout llDescContainer, LinearLayout llTopRankDesc, TagViewRecyclerView tagViewRecycler, TextView tvCoin, TextView tvName, UserBadgesView ubvTop, View vGuide) {
        this.rootView = rootView;
        this.flTopRankHead = flTopRankHead;
        this.ivAvatar = ivAvatar;
        this.ivTopRankBG = ivTopRankBG;
        this.llDescContainer = llDescContainer;
        this.llTopRankDesc = llTopRankDesc;
        this.tagViewRecycler = tagViewRecycler;
        this.tvCoin = tvCoin;
        this.tvName = tvName;
        this.ubvTop = ubvTop;
        this.vGuide = vGuide;
    }

    /**
     * Lookups run in field order and stop at the first missing id. For example, if both tv_coin
     * and tv_name are absent, only tv_coin is named in the exception. Each result is cast to its
     * field type, so a view of the wrong class throws ClassCastException rather than being
     * skipped.
     */
    public static LayoutTabRoomTopRankBinding bind(View view) {
        FrameLayout topRankHead = (FrameLayout)WebViewUtils.findViewByIdRecursive(R.id.fl_topRankHead, view);
        if(topRankHead == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.fl_topRankHead));
        }

        BaseImageView avatar = (BaseImageView)WebViewUtils.findViewByIdRecursive(R.id.iv_avatar, view);
        if(avatar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_avatar));
        }

        ImageView topRankBg = (ImageView)WebViewUtils.findViewByIdRecursive(R.id.iv_topRankBG, view);
        if(topRankBg == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_topRankBG));
        }

        LinearLayout descContainer = (LinearLayout)WebViewUtils.findViewByIdRecursive(R.id.ll_descContainer, view);
        if(descContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ll_descContainer));
        }

        LinearLayout topRankDesc = (LinearLayout)WebViewUtils.findViewByIdRecursive(R.id.ll_topRankDesc, view);
        if(topRankDesc == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ll_topRankDesc));
        }

        TagViewRecyclerView tagRecycler = (TagViewRecyclerView)WebViewUtils.findViewByIdRecursive(R.id.tag_view_recycler, view);
        if(tagRecycler == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tag_view_recycler));
        }

        TextView coinText = (TextView)WebViewUtils.findViewByIdRecursive(R.id.tv_coin, view);
        if(coinText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_coin));
        }

        TextView nameText = (TextView)WebViewUtils.findViewByIdRecursive(R.id.tv_name, view);
        if(nameText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_name));
        }

        UserBadgesView badges = (UserBadgesView)WebViewUtils.findViewByIdRecursive(R.id.ubv_top, view);
        if(badges == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ubv_top));
        }

        // vGuide is kept as a plain View, so any view class under v_guide is accepted.
        View guide = WebViewUtils.findViewByIdRecursive(R.id.v_guide, view);
        if(guide == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.v_guide));
        }

        // Arguments are positional and several share a type (two LinearLayouts, two TextViews).
        // Swapping tvCoin and tvName here would compile but wire each field to the other view.
        return new LayoutTabRoomTopRankBinding(((ConstraintLayout)view), topRankHead, avatar, topRankBg, descContainer, topRankDesc, tagRecycler, coinText, nameText, badges, guide);
    }

    public static LayoutTabRoomTopRankBinding inflate(LayoutInflater inflater) {
        return LayoutTabRoomTopRankBinding.inflate(inflater, null, false);
    }

    public static LayoutTabRoomTopRankBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the new root rather than the parent, while
        // still letting the parent supply layout params. Attaching is done explicitly below, so
        // parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.layout_tab_room_top_rank, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }

        return LayoutTabRoomTopRankBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
