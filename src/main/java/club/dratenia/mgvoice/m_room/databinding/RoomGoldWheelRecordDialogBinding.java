/*
 * Binds a record dialog whose ConstraintLayout root holds a title view, a title Group, a close
 * image, a record container, a recycler view, three label texts and three plain Views. The two
 * inflate overloads inflate the dialog layout, optionally add it to a parent, and call bind; bind
 * can also be used on an existing root. bind runs eleven lookups under the root in declaration
 * order and throws on the first one that returns null, so a returned binding has every field set.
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
import androidx.constraintlayout.widget.Group;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.MaxHeightRecyclerView;
import club.dratenia.mgvoice.m_room.room.minigame.allenix.view.GoldWheelTitleView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class RoomGoldWheelRecordDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoldWheelTitleView goldWheelTitle;

  /**
   * A ConstraintLayout Group is a helper referencing other views by id, so changing its visibility
   * affects those views together.
   */
  @NonNull
  public final Group groupTitle;

  @NonNull
  public final ImageView ivClose;

  /**
   * A nested ConstraintLayout found by id, unlike the root, so a missing record_container is
   * reported rather than assumed.
   */
  @NonNull
  public final ConstraintLayout recordContainer;

  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  /**
   * view_record_border and view_record_title are bound as plain Views, so their lookups cannot
   * fail through a cast.
   */
  @NonNull
  public final View viewRecordBorder;

  @NonNull
  public final View viewRecordTitle;

  @NonNull
  public final View viewTopSpace;

  private RoomGoldWheelRecordDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoldWheelTitleView goldWheelTitle, @NonNull Group groupTitle,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout recordContainer,
      @NonNull MaxHeightRecyclerView recyclerView, @NonNull TextView tvLabel1,
      @NonNull TextView tvLabel2, @NonNull TextView tvLabel3, @NonNull View viewRecordBorder,
      @NonNull View viewRecordTitle, @NonNull View viewTopSpace) {
    this.rootView = rootView;
    this.goldWheelTitle = goldWheelTitle;
    this.groupTitle = groupTitle;
    this.ivClose = ivClose;
    this.recordContainer = recordContainer;
    this.recyclerView = recyclerView;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.viewRecordBorder = viewRecordBorder;
    this.viewRecordTitle = viewRecordTitle;
    this.viewTopSpace = viewTopSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomGoldWheelRecordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomGoldWheelRecordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false; the parent is used only for layout params, and addView below performs any
    // attachment.
    View root = inflater.inflate(R.layout.room_gold_wheel_record_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomGoldWheelRecordDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Eleven required ids are checked in this order, and id is set before each lookup so the
    // failure message names the right one.
    missingId: {
      id = R.id.gold_wheel_title;
      GoldWheelTitleView goldWheelTitle = (GoldWheelTitleView) WebViewUtils.findViewByIdRecursive(R.id.gold_wheel_title, rootView);
      if (goldWheelTitle == null) {
        break missingId;
      }

      id = R.id.group_title;
      Group groupTitle = (Group) WebViewUtils.findViewByIdRecursive(R.id.group_title, rootView);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_close, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.record_container;
      ConstraintLayout recordContainer = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(R.id.record_container, rootView);
      if (recordContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The cast requires the view under recycler_view to be a MaxHeightRecyclerView; a view of
      // another class throws ClassCastException here.
      MaxHeightRecyclerView recyclerView = (MaxHeightRecyclerView) WebViewUtils.findViewByIdRecursive(R.id.recycler_view, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_label1;
      // The three label lookups follow one pattern; e.g. if tv_label2 is missing, tv_label3 and
      // the three plain views after it are never searched.
      TextView tvLabel1 = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_label1, rootView);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label2;
      TextView tvLabel2 = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_label2, rootView);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_label3;
      TextView tvLabel3 = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_label3, rootView);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.view_record_border;
      View viewRecordBorder = WebViewUtils.findViewByIdRecursive(R.id.view_record_border, rootView);
      if (viewRecordBorder == null) {
        break missingId;
      }

      id = R.id.view_record_title;
      View viewRecordTitle = WebViewUtils.findViewByIdRecursive(R.id.view_record_title, rootView);
      if (viewRecordTitle == null) {
        break missingId;
      }

      id = R.id.view_top_space;
      View viewTopSpace = WebViewUtils.findViewByIdRecursive(R.id.view_top_space, rootView);
      if (viewTopSpace == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root is cast to ConstraintLayout for
      // the private root field.
      return new RoomGoldWheelRecordDialogBinding((ConstraintLayout) rootView, goldWheelTitle,
          groupTitle, ivClose, recordContainer, recyclerView, tvLabel1, tvLabel2, tvLabel3,
          viewRecordBorder, viewRecordTitle, viewTopSpace);
    }
    // getResourceName expands the numeric id into a full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
