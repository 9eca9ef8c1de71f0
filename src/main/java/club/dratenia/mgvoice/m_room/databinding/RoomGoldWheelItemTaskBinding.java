/*
 * Binds a ticket task row whose root is a ConstraintLayout, holding a label image and three text
 * views for status, ticket number and task. The inflate overloads inflate the row layout,
 * optionally add it to a parent and call bind, which looks up the four children under the root and
 * fails fast on the first one it cannot find.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class RoomGoldWheelItemTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icTicketLabel;

  @NonNull
  public final TextView tvTaskStatus;

  @NonNull
  public final TextView tvTicketNum;

  @NonNull
  public final TextView tvTicketTask;

  private RoomGoldWheelItemTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icTicketLabel, @NonNull TextView tvTaskStatus,
      @NonNull TextView tvTicketNum, @NonNull TextView tvTicketTask) {
    this.rootView = rootView;
    this.icTicketLabel = icTicketLabel;
    this.tvTaskStatus = tvTaskStatus;
    this.tvTicketNum = tvTicketNum;
    this.tvTicketTask = tvTicketTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomGoldWheelItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomGoldWheelItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps one path into bind whether or not
    // the row is attached.
    View root = inflater.inflate(R.layout.room_gold_wheel_item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomGoldWheelItemTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ic_ticket_label;
      // If the layout defines ic_ticket_label with a non-ImageView class, this cast throws
      // ClassCastException rather than reporting it missing.
      ImageView icTicketLabel = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.ic_ticket_label, rootView);
      if (icTicketLabel == null) {
        break missingId;
      }

      id = R.id.tv_task_status;
      TextView tvTaskStatus = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_task_status, rootView);
      if (tvTaskStatus == null) {
        break missingId;
      }

      id = R.id.tv_ticket_num;
      TextView tvTicketNum = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_ticket_num, rootView);
      if (tvTicketNum == null) {
        break missingId;
      }

      id = R.id.tv_ticket_task;
      TextView tvTicketTask = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_ticket_task, rootView);
      if (tvTicketTask == null) {
        break missingId;
      }

      // Only reached when all four lookups return non-null; the root cast requires the inflated
      // root to be a ConstraintLayout.
      return new RoomGoldWheelItemTaskBinding((ConstraintLayout) rootView, icTicketLabel,
          tvTaskStatus, tvTicketNum, tvTicketTask);
    }
    // getResourceName turns the saved numeric id into a full resource name; e.g. a missing
    // tv_task_status, the second lookup, is reported even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
