/*
 * Binds layout_room_item_raw, a ConstraintLayout root with thirteen public view fields: twelve
 * children found by id and one, itemRoomRootId, that is the root itself. The same bind serves a
 * standalone inflate and an include, since LayoutMyRoomCreateRoomContainerBinding calls it on the
 * view it found for tab_my_room_container. Lookups run in field order and the first missing id
 * aborts with a NullPointerException, so a returned binding is complete.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.BaseCoreTextView;
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView;
import club.dratenia.mgvoice.m_room.widget.ThreeInterestedUsersView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Instances exist only through bind, so every field refers to a view found when the binding was
 * made; the references are not refreshed if the tree changes later.
 */
public final class LayoutRoomItemRawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView favBarGraph;

  /**
   * Typed as plain View, so bind applies no cast and any view class with this id is accepted.
   */
  @NonNull
  public final View itemRoomDivider;

  @NonNull
  public final BaseImageView itemRoomImgId;

  @NonNull
  public final ImageView itemRoomMyRoomLabel;

  @NonNull
  public final BaseImageView itemRoomPersonInMic;

  @NonNull
  public final BaseCoreTextView itemRoomRelatedId;

  /**
   * The same object as rootView; bind assigns it by casting the root because findChildViewById
   * does not search the root itself.
   */
  @NonNull
  public final ConstraintLayout itemRoomRootId;

  @NonNull
  public final BaseCoreTextView itemRoomTextDescId;

  @NonNull
  public final TextView itemRoomTextHotNumId;

  @NonNull
  public final BaseCoreTextView itemRoomTextNameId;

  @NonNull
  public final ThreeInterestedUsersView itemRoomUserAvatars;

  @NonNull
  public final LinearLayout llRoomUserOnline;

  @NonNull
  public final TagViewRecyclerView tagViewRecycler;

  private LayoutRoomItemRawBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView favBarGraph,
      @NonNull View itemRoomDivider, @NonNull BaseImageView itemRoomImgId,
      @NonNull ImageView itemRoomMyRoomLabel, @NonNull BaseImageView itemRoomPersonInMic,
      @NonNull BaseCoreTextView itemRoomRelatedId, @NonNull ConstraintLayout itemRoomRootId,
      @NonNull BaseCoreTextView itemRoomTextDescId, @NonNull TextView itemRoomTextHotNumId,
      @NonNull BaseCoreTextView itemRoomTextNameId,
      @NonNull ThreeInterestedUsersView itemRoomUserAvatars, @NonNull LinearLayout llRoomUserOnline,
      @NonNull TagViewRecyclerView tagViewRecycler) {
    this.rootView = rootView;
    this.favBarGraph = favBarGraph;
    this.itemRoomDivider = itemRoomDivider;
    this.itemRoomImgId = itemRoomImgId;
    this.itemRoomMyRoomLabel = itemRoomMyRoomLabel;
    this.itemRoomPersonInMic = itemRoomPersonInMic;
    this.itemRoomRelatedId = itemRoomRelatedId;
    this.itemRoomRootId = itemRoomRootId;
    this.itemRoomTextDescId = itemRoomTextDescId;
    this.itemRoomTextHotNumId = itemRoomTextHotNumId;
    this.itemRoomTextNameId = itemRoomTextNameId;
    this.itemRoomUserAvatars = itemRoomUserAvatars;
    this.llRoomUserOnline = llRoomUserOnline;
    this.tagViewRecycler = tagViewRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomItemRawBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached item; add getRoot to a container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomItemRawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deferred to addView so that bind receives this layout's root instead of
    // parent; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_room_item_raw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomItemRawBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fav_bar_graph;
      // Each lookup below follows the same pattern: record the id, search the root's descendants,
      // cast to the declared type and leave the labeled block on null.
      ImageView favBarGraph = (ImageView) ViewBindings.findChildViewById(rootView, R.id.fav_bar_graph);
      if (favBarGraph == null) {
        break missingId;
      }

      id = R.id.item_room_divider;
      View itemRoomDivider = ViewBindings.findChildViewById(rootView, R.id.item_room_divider);
      if (itemRoomDivider == null) {
        break missingId;
      }

      id = R.id.item_room_img_id;
      BaseImageView itemRoomImgId = (BaseImageView) ViewBindings.findChildViewById(rootView, R.id.item_room_img_id);
      if (itemRoomImgId == null) {
        break missingId;
      }

      id = R.id.item_room_my_room_label;
      ImageView itemRoomMyRoomLabel = (ImageView) ViewBindings.findChildViewById(rootView, R.id.item_room_my_room_label);
      if (itemRoomMyRoomLabel == null) {
        break missingId;
      }

      id = R.id.item_room_person_in_mic;
      BaseImageView itemRoomPersonInMic = (BaseImageView) ViewBindings.findChildViewById(rootView, R.id.item_room_person_in_mic);
      if (itemRoomPersonInMic == null) {
        break missingId;
      }

      id = R.id.item_room_related_id;
      BaseCoreTextView itemRoomRelatedId = (BaseCoreTextView) ViewBindings.findChildViewById(rootView, R.id.item_room_related_id);
      if (itemRoomRelatedId == null) {
        break missingId;
      }

      // Placed mid-sequence without touching id, so a root of the wrong type throws
      // ClassCastException here, not the missing-view NullPointerException.
      ConstraintLayout itemRoomRootId = (ConstraintLayout) rootView;

      id = R.id.item_room_text_desc_id;
      BaseCoreTextView itemRoomTextDescId = (BaseCoreTextView) ViewBindings.findChildViewById(rootView, R.id.item_room_text_desc_id);
      if (itemRoomTextDescId == null) {
        break missingId;
      }

      id = R.id.item_room_text_hot_num_id;
      TextView itemRoomTextHotNumId = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_room_text_hot_num_id);
      if (itemRoomTextHotNumId == null) {
        break missingId;
      }

      id = R.id.item_room_text_name_id;
      BaseCoreTextView itemRoomTextNameId = (BaseCoreTextView) ViewBindings.findChildViewById(rootView, R.id.item_room_text_name_id);
      if (itemRoomTextNameId == null) {
        break missingId;
      }

      id = R.id.item_room_user_avatars;
      ThreeInterestedUsersView itemRoomUserAvatars = (ThreeInterestedUsersView) ViewBindings.findChildViewById(rootView, R.id.item_room_user_avatars);
      if (itemRoomUserAvatars == null) {
        break missingId;
      }

      id = R.id.ll_room_user_online;
      LinearLayout llRoomUserOnline = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_room_user_online);
      if (llRoomUserOnline == null) {
        break missingId;
      }

      id = R.id.tag_view_recycler;
      TagViewRecyclerView tagViewRecycler = (TagViewRecyclerView) ViewBindings.findChildViewById(rootView, R.id.tag_view_recycler);
      if (tagViewRecycler == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already held in itemRoomRootId, so both
      // fields point to one view.
      return new LayoutRoomItemRawBinding((ConstraintLayout) rootView, favBarGraph, itemRoomDivider,
          itemRoomImgId, itemRoomMyRoomLabel, itemRoomPersonInMic, itemRoomRelatedId, itemRoomRootId,
          itemRoomTextDescId, itemRoomTextHotNumId, itemRoomTextNameId, itemRoomUserAvatars,
          llRoomUserOnline, tagViewRecycler);
    }
    // Reports the first missing id in lookup order: with fav_bar_graph present but
    // item_room_divider absent, the message ends in id/item_room_divider. When called from the
    // container binding, this exception passes straight through that binding's bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
