/*
 * Binds the room_game_list_item layout, whose ConstraintLayout root must contain one
 * GameMatchItemView with id game_item; inflate builds the tree and bind checks for that view
 * before returning the binding.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.explore.game.GameMatchItemView;

import app.webview.WebViewUtils;

public final class RoomGameListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GameMatchItemView gameItem;

  private RoomGameListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GameMatchItemView gameItem) {
    this.rootView = rootView;
    this.gameItem = gameItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomGameListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomGameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; addView attaches afterwards and needs a non-null parent
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.room_game_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomGameListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // With a single lookup, any failure reports game_item; getResourceName turns the id into a
      // package:type/entry string for the message.
      id = R.id.game_item;
      GameMatchItemView gameItem = (GameMatchItemView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (gameItem == null) {
        break missingId;
      }

      // The cast ties bind to trees whose root is a ConstraintLayout; a different root throws
      // ClassCastException here.
      return new RoomGameListItemBinding((ConstraintLayout) rootView, gameItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
