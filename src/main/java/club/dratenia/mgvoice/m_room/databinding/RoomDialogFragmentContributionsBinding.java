/*
 * Binds the room contributions bottom-sheet layout, whose root is a LinearLayout exposed twice: as
 * the private root and as roomBottomSheetContent. The inflate overloads create the tree from
 * R.layout.room_dialog_fragment_contributions and pass its root to bind. Bind requires three
 * children under that root, the diamond count, the header and the refreshable list. If any is not
 * found it throws a NullPointerException naming the first missing id.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.lib_ui.widget.SimpleShapeTextView;
import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

public final class RoomDialogFragmentContributionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills this field by casting the root rather than by a lookup, so
   * it can never be reported missing.
   */
  @NonNull
  public final LinearLayout roomBottomSheetContent;

  @NonNull
  public final SimpleShapeTextView roomContributionDiamondCount;

  @NonNull
  public final SimpleShapeTextView roomContributionHeaderView;

  @NonNull
  public final RefreshRecyclerView roomContributionListView;

  private RoomDialogFragmentContributionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout roomBottomSheetContent,
      @NonNull SimpleShapeTextView roomContributionDiamondCount,
      @NonNull SimpleShapeTextView roomContributionHeaderView,
      @NonNull RefreshRecyclerView roomContributionListView) {
    this.rootView = rootView;
    this.roomBottomSheetContent = roomBottomSheetContent;
    this.roomContributionDiamondCount = roomContributionDiamondCount;
    this.roomContributionHeaderView = roomContributionHeaderView;
    this.roomContributionListView = roomContributionListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), so the root gets no parent-specific layout
   * params.
   */
  @NonNull
  public static RoomDialogFragmentContributionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must not be null, since addView is called on it
   * directly. The inflater itself is always told not to attach.
   */
  @NonNull
  public static RoomDialogFragmentContributionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_dialog_fragment_contributions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDialogFragmentContributionsBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before a missing child could be reported.
    LinearLayout roomBottomSheetContent = (LinearLayout) rootView;

    // id holds the view id looked up last, so a missing view can be reported by name.
    int id;
    // The lookups run in the order diamond count, header, list, and the first null one ends the
    // block with id naming that view.
    missingId: {
      id = R.id.room_contribution_diamond_count;
      SimpleShapeTextView roomContributionDiamondCount = WebViewUtils.findViewByIdRecursive(R.id.room_contribution_diamond_count, rootView);
      if (roomContributionDiamondCount == null) {
        break missingId;
      }

      id = R.id.room_contribution_header_view;
      SimpleShapeTextView roomContributionHeaderView = WebViewUtils.findViewByIdRecursive(R.id.room_contribution_header_view, rootView);
      if (roomContributionHeaderView == null) {
        break missingId;
      }

      id = R.id.room_contribution_list_view;
      RefreshRecyclerView roomContributionListView = WebViewUtils.findViewByIdRecursive(R.id.room_contribution_list_view, rootView);
      if (roomContributionListView == null) {
        break missingId;
      }

      return new RoomDialogFragmentContributionsBinding((LinearLayout) rootView,
          roomBottomSheetContent, roomContributionDiamondCount, roomContributionHeaderView,
          roomContributionListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
