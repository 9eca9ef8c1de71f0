/*
 * Binds fragment_room_latest, a ConstraintLayout holding an ImageView and a RecyclerView. inflate
 * builds the tree without attaching it first. bind then looks up iv_room_latest_anchor and
 * recycler_view_room_latest in that order and returns the binding only if both exist; otherwise it
 * throws an error with the first missing id's resource name.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class FragmentRoomLatestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by iv_room_latest_anchor; the cast in bind requires an ImageView there.
   */
  @NonNull
  public final ImageView ivRoomLatestAnchor;

  @NonNull
  public final RecyclerView recyclerViewRoomLatest;

  private FragmentRoomLatestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRoomLatestAnchor, @NonNull RecyclerView recyclerViewRoomLatest) {
    this.rootView = rootView;
    this.ivRoomLatestAnchor = ivRoomLatestAnchor;
    this.recyclerViewRoomLatest = recyclerViewRoomLatest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomLatestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_room_latest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomLatestBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // If both views are absent, the error names iv_room_latest_anchor, because its check runs
    // first.
    missingId: {
      id = R.id.iv_room_latest_anchor;
      ImageView ivRoomLatestAnchor = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_room_latest_anchor, rootView);
      if (ivRoomLatestAnchor == null) {
        break missingId;
      }

      id = R.id.recycler_view_room_latest;
      RecyclerView recyclerViewRoomLatest = (RecyclerView) WebViewUtils.findViewByIdRecursive(R.id.recycler_view_room_latest, rootView);
      if (recyclerViewRoomLatest == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, matching getRoot.
      return new FragmentRoomLatestBinding((ConstraintLayout) rootView, ivRoomLatestAnchor,
          recyclerViewRoomLatest);
    }
    // Reached only through break; turns the stored int id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
