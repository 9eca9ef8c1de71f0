/*
 * Binds the fragment_experiment_tab_my_room layout, rooted in a CoordinatorLayout, to an included
 * create-room sub-layout and a RefreshRecyclerView from the project's UI library. bind first finds
 * the include's root and binds it through LayoutMyRoomCreateRoomContainerBinding, then finds the
 * list. Any missing view stops the process with an error naming it.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class FragmentExperimentTabMyRoomBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding of the included layout rather than a view; its root is the view found at
   * iMyRoomCreateRoom.
   */
  @NonNull
  public final LayoutMyRoomCreateRoomContainerBinding iMyRoomCreateRoom;

  /**
   * Typed as RefreshRecyclerView, so the layout must use that class at refresh_layout or the cast
   * in bind fails.
   */
  @NonNull
  public final RefreshRecyclerView refreshLayout;

  private FragmentExperimentTabMyRoomBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutMyRoomCreateRoomContainerBinding iMyRoomCreateRoom,
      @NonNull RefreshRecyclerView refreshLayout) {
    this.rootView = rootView;
    this.iMyRoomCreateRoom = iMyRoomCreateRoom;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExperimentTabMyRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExperimentTabMyRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the layout's own root comes back for bind; a non-null
    // parent only lends layout params until addView attaches it.
    View root = inflater.inflate(R.layout.fragment_experiment_tab_my_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExperimentTabMyRoomBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iMyRoomCreateRoom;
      View iMyRoomCreateRoom = WebViewUtils.findViewByIdRecursive(R.id.iMyRoomCreateRoom, rootView);
      if (iMyRoomCreateRoom == null) {
        break missingId;
      }
      // The included layout is bound before refresh_layout is looked up. A view missing inside it
      // is therefore reported first, by the nested bind.
      LayoutMyRoomCreateRoomContainerBinding binding_iMyRoomCreateRoom = LayoutMyRoomCreateRoomContainerBinding.bind(iMyRoomCreateRoom);

      id = R.id.refresh_layout;
      RefreshRecyclerView refreshLayout = (RefreshRecyclerView) WebViewUtils.findViewByIdRecursive(R.id.refresh_layout, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      // Casts rootView to CoordinatorLayout, the type getRoot returns.
      return new FragmentExperimentTabMyRoomBinding((CoordinatorLayout) rootView,
          binding_iMyRoomCreateRoom, refreshLayout);
    }
    // Converts the stored id, the last one tried, into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
