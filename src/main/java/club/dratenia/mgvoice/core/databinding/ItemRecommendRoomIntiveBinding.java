/*
 * Binds the recommended room item layout, whose ConstraintLayout root holds nine required child
 * views: a CheckBox, an ImageView, a BaseImageView, two TextViews, a BaseCoreTextView, a
 * LinearLayout, a TagViewRecyclerView and a plain cover View. The inflate overloads create the
 * layout detached, optionally add it to a parent, and pass the new root to bind. bind looks each
 * child up by ID and returns a binding only when all nine exist. Otherwise it throws, naming the
 * first missing ID.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.BaseCoreTextView;
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemRecommendRoomIntiveBinding implements ViewBinding {
    public final CheckBox cbRoomRecommendationRight;
    public final ImageView favBarGraph;
    public final BaseImageView itemRoomImgIdLeft;
    public final TextView itemRoomTextHotNumId;
    public final BaseCoreTextView itemRoomTextNameIdLeft;
    public final LinearLayout llRoomUserOnline;
    private final ConstraintLayout rootView;
    public final TagViewRecyclerView tagViewRecycler;
    public final TextView tvItemNameId;
    /**
     * Typed as a plain View, so callers get only View methods on it without casting.
     */
    public final View viewBtmCover;

    /**
     * Parameters follow the lookup order in bind, after the root. The two TextView parameters
     * share a type, so their order must match the field assignments below or the hot-number and
     * name fields would silently trade views.
     */
    private ItemRecommendRoomIntiveBinding(ConstraintLayout constraintLayout, CheckBox checkBox, ImageView imageView, BaseImageView baseImageView, TextView textView, BaseCoreTextView baseCoreTextView, LinearLayout linearLayout, TagViewRecyclerView tagViewRecyclerView, TextView textView2, View view) {
        this.rootView = constraintLayout;
        this.cbRoomRecommendationRight = checkBox;
        this.favBarGraph = imageView;
        this.itemRoomImgIdLeft = baseImageView;
        this.itemRoomTextHotNumId = textView;
        this.itemRoomTextNameIdLeft = baseCoreTextView;
        this.llRoomUserOnline = linearLayout;
        this.tagViewRecycler = tagViewRecyclerView;
        this.tvItemNameId = textView2;
        this.viewBtmCover = view;
    }

    /**
     * id is overwritten before every search, so when the chain stops at a null result it still
     * names that view. For example, if tag_view_recycler is absent, the thrown message names it,
     * and tv_item_name_id and view_btm_cover are never searched.
     */
    public static ItemRecommendRoomIntiveBinding bind(View view) {
        int id = R.id.cb_room_recommendation_right;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (checkBox != null) {
            id = R.id.fav_bar_graph;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.item_room_img_id_left;
                BaseImageView baseImageView = (BaseImageView) ViewBindings.findChildViewById(view, id);
                if (baseImageView != null) {
                    id = R.id.item_room_text_hot_num_id;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.item_room_text_name_id_left;
                        BaseCoreTextView baseCoreTextView = (BaseCoreTextView) ViewBindings.findChildViewById(view, id);
                        if (baseCoreTextView != null) {
                            id = R.id.ll_room_user_online;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (linearLayout != null) {
                                id = R.id.tag_view_recycler;
                                TagViewRecyclerView tagViewRecyclerView = (TagViewRecyclerView) ViewBindings.findChildViewById(view, id);
                                if (tagViewRecyclerView != null) {
                                    id = R.id.tv_item_name_id;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView2 != null) {
                                        id = R.id.view_btm_cover;
                                        // No cast is needed because the cover only has to be a
                                        // View; any view type with this ID passes.
                                        View coverView = ViewBindings.findChildViewById(view, id);
                                        if (coverView != null) {
                                            // The root is cast last, after all nine children are
                                            // found; a top view that is not a ConstraintLayout
                                            // throws a ClassCastException here.
                                            return new ItemRecommendRoomIntiveBinding((ConstraintLayout) view, checkBox, imageView, baseImageView, textView, baseCoreTextView, linearLayout, tagViewRecyclerView, textView2, coverView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup result; the message carries the resource name of the
        // stored id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemRecommendRoomIntiveBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemRecommendRoomIntiveBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so that bind gets the item's own root. A true attachToParent
        // adds it afterwards and needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_recommend_room_intive, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
