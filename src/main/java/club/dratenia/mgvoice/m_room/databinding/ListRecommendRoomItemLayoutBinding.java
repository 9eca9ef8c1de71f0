/*
 * Binds the recommended-room list item layout to typed fields so callers can skip repeated
 * findViewById lookups. A caller gets an instance from one of the inflate overloads, which inflate
 * the layout and pass its root to bind. A caller can also call bind directly on a view already
 * inflated from this layout. bind looks up fifteen child views by id in a fixed order and checks
 * each for null, then either builds the binding or throws naming the first id it could not find.
 * Beyond these final references the binding keeps no state.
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
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.BaseCoreTextView;
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView;
import club.dratenia.mgvoice.m_room.widget.ThreeInterestedUsersView;

import androidx.viewbinding.ViewBindings;

public final class ListRecommendRoomItemLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind stores the same ConstraintLayout instance in clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up as a child: bind stores the root view itself here, so clRoot and getRoot() refer
   * to one object.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView favBarGraph;

  /**
   * Typed as plain View because bind does not cast this lookup, so any view class with this id is
   * accepted; vRoomColor below works the same way.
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

  @NonNull
  public final BaseCoreTextView itemRoomTextDescId;

  @NonNull
  public final TextView itemRoomTextHotNumId;

  @NonNull
  public final BaseCoreTextView itemRoomTextNameId;

  @NonNull
  public final ThreeInterestedUsersView itemRoomUserAvatars;

  @NonNull
  public final ImageView ivPlayingGame;

  @NonNull
  public final ImageView ivRoomFrame;

  @NonNull
  public final LinearLayout llRoomUserOnline;

  @NonNull
  public final TagViewRecyclerView tagViewRecycler;

  @NonNull
  public final View vRoomColor;

  /**
   * Private, so instances come from bind, which checks every argument for null before calling
   * this.
   */
  private ListRecommendRoomItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView favBarGraph,
      @NonNull View itemRoomDivider, @NonNull BaseImageView itemRoomImgId,
      @NonNull ImageView itemRoomMyRoomLabel, @NonNull BaseImageView itemRoomPersonInMic,
      @NonNull BaseCoreTextView itemRoomRelatedId, @NonNull BaseCoreTextView itemRoomTextDescId,
      @NonNull TextView itemRoomTextHotNumId, @NonNull BaseCoreTextView itemRoomTextNameId,
      @NonNull ThreeInterestedUsersView itemRoomUserAvatars, @NonNull ImageView ivPlayingGame,
      @NonNull ImageView ivRoomFrame, @NonNull LinearLayout llRoomUserOnline,
      @NonNull TagViewRecyclerView tagViewRecycler, @NonNull View vRoomColor) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.favBarGraph = favBarGraph;
    this.itemRoomDivider = itemRoomDivider;
    this.itemRoomImgId = itemRoomImgId;
    this.itemRoomMyRoomLabel = itemRoomMyRoomLabel;
    this.itemRoomPersonInMic = itemRoomPersonInMic;
    this.itemRoomRelatedId = itemRoomRelatedId;
    this.itemRoomTextDescId = itemRoomTextDescId;
    this.itemRoomTextHotNumId = itemRoomTextHotNumId;
    this.itemRoomTextNameId = itemRoomTextNameId;
    this.itemRoomUserAvatars = itemRoomUserAvatars;
    this.ivPlayingGame = ivPlayingGame;
    this.ivRoomFrame = ivRoomFrame;
    this.llRoomUserOnline = llRoomUserOnline;
    this.tagViewRecycler = tagViewRecycler;
    this.vRoomColor = vRoomColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRecommendRoomItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater builds no layout params for the root; whoever adds
    // the view to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRecommendRoomItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because with true LayoutInflater
    // returns the parent instead of the inflated root, and bind needs the layout's own root;
    // parent is still passed so matching layout params are created.
    View root = inflater.inflate(R.layout.list_recommend_room_item_layout, parent, false);
    // Precondition: attachToParent true with a null parent fails here with a NullPointerException
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRecommendRoomItemLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break out of the labelled block it names
    // exactly the view that was missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException, not the missing-id message.
      final ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.fav_bar_graph;
      // findChildViewById searches beneath rootView; a view with this id but another class makes
      // the cast throw ClassCastException. Each null check breaks at the first gap, so later ids
      // are never looked up.
      ImageView favBarGraph = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (favBarGraph == null) {
        break missingId;
      }

      id = R.id.item_room_divider;
      View itemRoomDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemRoomDivider == null) {
        break missingId;
      }

      id = R.id.item_room_img_id;
      BaseImageView itemRoomImgId = (BaseImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemRoomImgId == null) {
        break missingId;
      }

      id = R.id.item_room_my_room_label;
      ImageView itemRoomMyRoomLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemRoomMyRoomLabel == null) {
        break missingId;
      }

      id = R.id.item_room_person_in_mic;
      BaseImageView itemRoomPersonInMic = (BaseImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemRoomPersonInMic == null) {
        break missingId;
      }

      id = R.id.item_room_related_id;
      BaseCoreTextView itemRoomRelatedId = (BaseCoreTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemRoomRelatedId == null) {
        break missingId;
      }

      id = R.id.item_room_text_desc_id;
      BaseCoreTextView itemRoomTextDescId = (BaseCoreTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemRoomTextDescId == null) {
        break missingId;
      }

      id = R.id.item_room_text_hot_num_id;
      TextView itemRoomTextHotNumId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemRoomTextHotNumId == null) {
        break missingId;
      }

      id = R.id.item_room_text_name_id;
      BaseCoreTextView itemRoomTextNameId = (BaseCoreTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemRoomTextNameId == null) {
        break missingId;
      }

      id = R.id.item_room_user_avatars;
      ThreeInterestedUsersView itemRoomUserAvatars = (ThreeInterestedUsersView) ViewBindings.findChildViewById(rootView, id);
      if (itemRoomUserAvatars == null) {
        break missingId;
      }

      id = R.id.iv_playingGame;
      ImageView ivPlayingGame = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayingGame == null) {
        break missingId;
      }

      id = R.id.iv_roomFrame;
      ImageView ivRoomFrame = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRoomFrame == null) {
        break missingId;
      }

      id = R.id.ll_room_user_online;
      LinearLayout llRoomUserOnline = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRoomUserOnline == null) {
        break missingId;
      }

      id = R.id.tag_view_recycler;
      TagViewRecyclerView tagViewRecycler = (TagViewRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tagViewRecycler == null) {
        break missingId;
      }

      id = R.id.v_roomColor;
      View vRoomColor = ViewBindings.findChildViewById(rootView, id);
      if (vRoomColor == null) {
        break missingId;
      }

      // rootView and rootLayout are the same object passed twice, filling both getRoot() and
      // clRoot.
      return new ListRecommendRoomItemLayoutBinding((ConstraintLayout) rootView, rootLayout,
          favBarGraph, itemRoomDivider, itemRoomImgId, itemRoomMyRoomLabel, itemRoomPersonInMic,
          itemRoomRelatedId, itemRoomTextDescId, itemRoomTextHotNumId, itemRoomTextNameId,
          itemRoomUserAvatars, ivPlayingGame, ivRoomFrame, llRoomUserOnline, tagViewRecycler,
          vRoomColor);
    }
    // Reached only via break. Example: if fav_bar_graph is found but item_room_divider is not, id
    // still equals R.id.item_room_divider, and getResourceName yields a name of the form
    // package:id/item_room_divider for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
