/*
 * Holds typed references to the sixteen child views of the layout_new_comer_recommend_room layout,
 * arranged as eight Left/Right pairs, plus its ConstraintLayout root. Callers either inflate the
 * layout through one of the two inflate overloads or pass an already inflated tree to bind. Both
 * paths end in bind, which looks up every child by id and passes them all to the private
 * constructor. The resulting object only stores final references, so it reflects the tree it was
 * bound to and never queries it again.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.lib_ui.widget.AspectRatioImageView;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.BaseCoreTextView;
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutNewComerRecommendRoomBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class; callers reach it only
   * through getRoot().
   */
  private final ConstraintLayout rootView;

  public final Button btnRoomRecommendationLeft;

  public final Button btnRoomRecommendationRight;

  public final CheckBox cbRoomRecommendationLeft;

  public final CheckBox cbRoomRecommendationRight;

  public final ImageView favBarGraphLeft;

  public final ImageView favBarGraphRight;

  public final AspectRatioImageView itemRoomImgIdLeft;

  public final AspectRatioImageView itemRoomImgIdRight;

  public final TextView itemRoomTagIdLeft;

  public final TextView itemRoomTagIdRight;

  public final TextView itemRoomTextHotNumIdLeft;

  public final TextView itemRoomTextHotNumIdRight;

  public final BaseCoreTextView itemRoomTextNameIdLeft;

  public final BaseCoreTextView itemRoomTextNameIdRight;

  public final TagViewRecyclerView tagViewRecyclerLeft;

  public final TagViewRecyclerView tagViewRecyclerRight;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is a non-null view found in the tree.
   */
  private LayoutNewComerRecommendRoomBinding(ConstraintLayout rootView,
      Button btnRoomRecommendationLeft, Button btnRoomRecommendationRight,
      CheckBox cbRoomRecommendationLeft, CheckBox cbRoomRecommendationRight,
      ImageView favBarGraphLeft, ImageView favBarGraphRight,
      AspectRatioImageView itemRoomImgIdLeft, AspectRatioImageView itemRoomImgIdRight,
      TextView itemRoomTagIdLeft, TextView itemRoomTagIdRight,
      TextView itemRoomTextHotNumIdLeft, TextView itemRoomTextHotNumIdRight,
      BaseCoreTextView itemRoomTextNameIdLeft,
      BaseCoreTextView itemRoomTextNameIdRight,
      TagViewRecyclerView tagViewRecyclerLeft,
      TagViewRecyclerView tagViewRecyclerRight) {
    this.rootView = rootView;
    this.btnRoomRecommendationLeft = btnRoomRecommendationLeft;
    this.btnRoomRecommendationRight = btnRoomRecommendationRight;
    this.cbRoomRecommendationLeft = cbRoomRecommendationLeft;
    this.cbRoomRecommendationRight = cbRoomRecommendationRight;
    this.favBarGraphLeft = favBarGraphLeft;
    this.favBarGraphRight = favBarGraphRight;
    this.itemRoomImgIdLeft = itemRoomImgIdLeft;
    this.itemRoomImgIdRight = itemRoomImgIdRight;
    this.itemRoomTagIdLeft = itemRoomTagIdLeft;
    this.itemRoomTagIdRight = itemRoomTagIdRight;
    this.itemRoomTextHotNumIdLeft = itemRoomTextHotNumIdLeft;
    this.itemRoomTextHotNumIdRight = itemRoomTextHotNumIdRight;
    this.itemRoomTextNameIdLeft = itemRoomTextNameIdLeft;
    this.itemRoomTextNameIdRight = itemRoomTextNameIdRight;
    this.tagViewRecyclerLeft = tagViewRecyclerLeft;
    this.tagViewRecyclerRight = tagViewRecyclerRight;
  }

  /**
   * Returns the same root that bind received, already narrowed to ConstraintLayout, so callers
   * need no cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the inflater applies no parent layout params to the
   * root, and the caller must supply them when adding it somewhere.
   */
  public static LayoutNewComerRecommendRoomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutNewComerRecommendRoomBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply, but attach is always false here, so only
    // the check below decides attachment. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_new_comer_recommend_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Checks ids in declaration order, with Left before Right in each pair, and stops at the first
   * one that is not found.
   */
  public static LayoutNewComerRecommendRoomBinding bind(View rootView) {
    // Assigned before each lookup so that, when the block is left early, it still holds the id
    // that failed.
    int id;
    // Breaking out of this labeled block is the only way to reach the exception below; a complete
    // run returns from inside it.
    missingId: {
      id = R.id.btn_room_recommendation_left;
      // Each cast assumes the view with that id has the declared class; a view of another type
      // throws ClassCastException rather than the missing-id error.
      Button btnRoomRecommendationLeft = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRoomRecommendationLeft == null) {
        break missingId;
      }

      id = R.id.btn_room_recommendation_right;
      Button btnRoomRecommendationRight = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRoomRecommendationRight == null) {
        break missingId;
      }

      id = R.id.cb_room_recommendation_left;
      CheckBox cbRoomRecommendationLeft = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbRoomRecommendationLeft == null) {
        break missingId;
      }

      id = R.id.cb_room_recommendation_right;
      CheckBox cbRoomRecommendationRight = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbRoomRecommendationRight == null) {
        break missingId;
      }

      id = R.id.fav_bar_graph_left;
      ImageView favBarGraphLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (favBarGraphLeft == null) {
        break missingId;
      }

      id = R.id.fav_bar_graph_right;
      ImageView favBarGraphRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (favBarGraphRight == null) {
        break missingId;
      }

      id = R.id.item_room_img_id_left;
      AspectRatioImageView itemRoomImgIdLeft = (AspectRatioImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemRoomImgIdLeft == null) {
        break missingId;
      }

      id = R.id.item_room_img_id_right;
      AspectRatioImageView itemRoomImgIdRight = (AspectRatioImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemRoomImgIdRight == null) {
        break missingId;
      }

      id = R.id.item_room_tag_id_left;
      TextView itemRoomTagIdLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemRoomTagIdLeft == null) {
        break missingId;
      }

      id = R.id.item_room_tag_id_right;
      TextView itemRoomTagIdRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemRoomTagIdRight == null) {
        break missingId;
      }

      id = R.id.item_room_text_hot_num_id_left;
      TextView itemRoomTextHotNumIdLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemRoomTextHotNumIdLeft == null) {
        break missingId;
      }

      id = R.id.item_room_text_hot_num_id_right;
      TextView itemRoomTextHotNumIdRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemRoomTextHotNumIdRight == null) {
        break missingId;
      }

      id = R.id.item_room_text_name_id_left;
      BaseCoreTextView itemRoomTextNameIdLeft = (BaseCoreTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemRoomTextNameIdLeft == null) {
        break missingId;
      }

      id = R.id.item_room_text_name_id_right;
      BaseCoreTextView itemRoomTextNameIdRight = (BaseCoreTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemRoomTextNameIdRight == null) {
        break missingId;
      }

      id = R.id.tag_view_recycler_left;
      TagViewRecyclerView tagViewRecyclerLeft = (TagViewRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tagViewRecyclerLeft == null) {
        break missingId;
      }

      id = R.id.tag_view_recycler_right;
      TagViewRecyclerView tagViewRecyclerRight = (TagViewRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tagViewRecyclerRight == null) {
        break missingId;
      }

      // The root is cast only after all sixteen children are found, so a root of another class
      // fails with ClassCastException even when every id exists.
      return new LayoutNewComerRecommendRoomBinding((ConstraintLayout) rootView,
          btnRoomRecommendationLeft, btnRoomRecommendationRight, cbRoomRecommendationLeft,
          cbRoomRecommendationRight, favBarGraphLeft, favBarGraphRight, itemRoomImgIdLeft,
          itemRoomImgIdRight, itemRoomTagIdLeft, itemRoomTagIdRight, itemRoomTextHotNumIdLeft,
          itemRoomTextHotNumIdRight, itemRoomTextNameIdLeft, itemRoomTextNameIdRight,
          tagViewRecyclerLeft, tagViewRecyclerRight);
    }
    // Example: if both buttons and cb_room_recommendation_left are found but
    // cb_room_recommendation_right is not, id still holds R.id.cb_room_recommendation_right, and
    // getResourceName turns it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
