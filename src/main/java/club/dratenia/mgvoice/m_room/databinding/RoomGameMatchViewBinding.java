/*
 * Binds the room_game_match_view layout after inflating it directly into a caller's parent,
 * returning the RecyclerView and title TextView found under that parent; getRoot is the parent
 * itself.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

public final class RoomGameMatchViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView gameListContainer;

  @NonNull
  public final TextView title;

  private RoomGameMatchViewBinding(@NonNull View rootView,
      @NonNull RecyclerView gameListContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.gameListContainer = gameListContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomGameMatchViewBinding inflate(@NonNull LayoutInflater inflater, 
      @NonNull ViewGroup parent) {
    // Throws a NullPointerException named parent for a null parent, despite the @NonNull marker,
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent, so bind searches parent and keeps it as the root.
    inflater.inflate(R.layout.room_game_match_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RoomGameMatchViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // game_list_container is looked up before title, so if both are missing the error names
      // game_list_container.
      id = R.id.game_list_container;
      RecyclerView gameListContainer = (RecyclerView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (gameListContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (title == null) {
        break missingId;
      }

      return new RoomGameMatchViewBinding(rootView, gameListContainer, title);
    }
    // id here is the one whose lookup returned null, made readable by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
