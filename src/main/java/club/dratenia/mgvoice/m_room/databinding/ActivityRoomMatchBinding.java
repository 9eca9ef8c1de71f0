/*
 * Binds the activity_room_match layout, whose root is a RoomMatchConstraintLayout rather than a
 * plain ConstraintLayout. inflate builds the tree and hands its root to bind, which looks up the
 * child views by id in order and, between them, takes the root itself as rootRoomMatch without any
 * lookup. The first id that yields no view is reported by name in a NullPointerException. getRoot
 * and rootRoomMatch give the same object with the same type.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.m_room.widget.match.RoomMatchConstraintLayout;
import club.dratenia.mgvoice.m_room.widget.match.RoomMatchView;

import app.webview.WebViewUtils;

public final class ActivityRoomMatchBinding implements ViewBinding {
  @NonNull
  private final RoomMatchConstraintLayout rootView;

  @NonNull
  public final ImageView ivMatchRoomClose;

  @NonNull
  public final RecyclerView rcGameSelect;

  @NonNull
  public final BaseImageView roomBackground;

  @NonNull
  public final RoomMatchView roomMatchView;

  /**
   * Holds the same object as rootView: bind assigns it from a cast of the root instead of
   * searching for it by id.
   */
  @NonNull
  public final RoomMatchConstraintLayout rootRoomMatch;

  @NonNull
  public final TextView tvCurrentSelectedGame;

  private ActivityRoomMatchBinding(@NonNull RoomMatchConstraintLayout rootView,
      @NonNull ImageView ivMatchRoomClose, @NonNull RecyclerView rcGameSelect,
      @NonNull BaseImageView roomBackground, @NonNull RoomMatchView roomMatchView,
      @NonNull RoomMatchConstraintLayout rootRoomMatch, @NonNull TextView tvCurrentSelectedGame) {
    this.rootView = rootView;
    this.ivMatchRoomClose = ivMatchRoomClose;
    this.rcGameSelect = rcGameSelect;
    this.roomBackground = roomBackground;
    this.roomMatchView = roomMatchView;
    this.rootRoomMatch = rootRoomMatch;
    this.tvCurrentSelectedGame = tvCurrentSelectedGame;
  }

  /**
   * The return type is narrowed to RoomMatchConstraintLayout, so callers get the custom root type
   * without casting.
   */
  @Override
  @NonNull
  public RoomMatchConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and any attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_room_match, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomMatchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_match_room_close;
      ImageView ivMatchRoomClose = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivMatchRoomClose == null) {
        break missingId;
      }

      id = R.id.rc_game_select;
      RecyclerView rcGameSelect = (RecyclerView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (rcGameSelect == null) {
        break missingId;
      }

      id = R.id.room_background;
      BaseImageView roomBackground = (BaseImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (roomBackground == null) {
        break missingId;
      }

      id = R.id.room_match_view;
      RoomMatchView roomMatchView = (RoomMatchView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (roomMatchView == null) {
        break missingId;
      }

      // The root is cast here, before the last lookup, so a root of the wrong type throws
      // ClassCastException even when tv_current_selected_game is also missing. No null check is
      // needed because this is the argument itself, not a lookup result.
      RoomMatchConstraintLayout rootRoomMatch = (RoomMatchConstraintLayout) rootView;

      id = R.id.tv_current_selected_game;
      TextView tvCurrentSelectedGame = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvCurrentSelectedGame == null) {
        break missingId;
      }

      // rootView is cast a second time for the private field; both casts yield the same object.
      return new ActivityRoomMatchBinding((RoomMatchConstraintLayout) rootView, ivMatchRoomClose,
          rcGameSelect, roomBackground, roomMatchView, rootRoomMatch, tvCurrentSelectedGame);
    }
    // Only ids stored before a break reach here; the root has no id check, so it is never the one
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
