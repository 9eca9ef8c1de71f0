/*
 * Binds the hourly-rank bottom-sheet layout, whose LinearLayout root also serves as
 * roomBottomSheetContent. The inflate overloads create the tree from
 * R.layout.room_dialog_fragment_hour_rank and call bind. Bind requires four children under the
 * root: the count-down text, the header, the refreshable list and the rule image. The first one
 * that is not found makes bind throw a NullPointerException naming its id.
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
import androidx.viewbinding.ViewBinding;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.lib_ui.widget.SimpleShapeTextView;
import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

public final class RoomDialogFragmentHourRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself, assigned by a cast in bind and not by a lookup, so it is never the
   * cause of a missing-view error.
   */
  @NonNull
  public final LinearLayout roomBottomSheetContent;

  @NonNull
  public final TextView roomHourRankCountDown;

  @NonNull
  public final SimpleShapeTextView roomHourRankHeaderView;

  @NonNull
  public final RefreshRecyclerView roomHourRankListView;

  @NonNull
  public final ImageView roomHourRankRule;

  private RoomDialogFragmentHourRankBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout roomBottomSheetContent, @NonNull TextView roomHourRankCountDown,
      @NonNull SimpleShapeTextView roomHourRankHeaderView,
      @NonNull RefreshRecyclerView roomHourRankListView, @NonNull ImageView roomHourRankRule) {
    this.rootView = rootView;
    this.roomBottomSheetContent = roomBottomSheetContent;
    this.roomHourRankCountDown = roomHourRankCountDown;
    this.roomHourRankHeaderView = roomHourRankHeaderView;
    this.roomHourRankListView = roomHourRankListView;
    this.roomHourRankRule = roomHourRankRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): the root is neither attached nor given layout
   * params from a parent.
   */
  @NonNull
  public static RoomDialogFragmentHourRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only to build matching layout params. Attaching happens through
   * addView, so attachToParent true with a null parent fails there.
   */
  @NonNull
  public static RoomDialogFragmentHourRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_dialog_fragment_hour_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDialogFragmentHourRankBinding bind(@NonNull View rootView) {
    // Casting first means a root of the wrong type throws ClassCastException before any child is
    // checked.
    LinearLayout roomBottomSheetContent = (LinearLayout) rootView;

    // id holds the view id looked up last, so a missing view can be reported by name.
    int id;
    // The order is count down, header, list, rule. If both the list and the rule are absent, the
    // message names room_hour_rank_list_view, because the lookup stops at the first null.
    missingId: {
      id = R.id.room_hour_rank_count_down;
      TextView roomHourRankCountDown = WebViewUtils.findViewByIdRecursive(R.id.room_hour_rank_count_down, rootView);
      if (roomHourRankCountDown == null) {
        break missingId;
      }

      id = R.id.room_hour_rank_header_view;
      SimpleShapeTextView roomHourRankHeaderView = WebViewUtils.findViewByIdRecursive(R.id.room_hour_rank_header_view, rootView);
      if (roomHourRankHeaderView == null) {
        break missingId;
      }

      id = R.id.room_hour_rank_list_view;
      RefreshRecyclerView roomHourRankListView = WebViewUtils.findViewByIdRecursive(R.id.room_hour_rank_list_view, rootView);
      if (roomHourRankListView == null) {
        break missingId;
      }

      id = R.id.room_hour_rank_rule;
      ImageView roomHourRankRule = WebViewUtils.findViewByIdRecursive(R.id.room_hour_rank_rule, rootView);
      if (roomHourRankRule == null) {
        break missingId;
      }

      return new RoomDialogFragmentHourRankBinding((LinearLayout) rootView,
          roomBottomSheetContent, roomHourRankCountDown, roomHourRankHeaderView,
          roomHourRankListView, roomHourRankRule);
    }
    // Only reached by a break, so id holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
