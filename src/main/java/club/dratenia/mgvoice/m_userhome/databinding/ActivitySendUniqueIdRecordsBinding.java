/*
 * Binds the activity_send_unique_id_records layout: a ConstraintLayout root with an EmptyView, a
 * back ImageView, a LinearLayoutCompat, a RecyclerView and a title TextView. inflate builds the
 * views and hands the root to bind. bind looks up all five children before constructing the
 * holder, and throws if any of them is absent.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.EmptyView;

import androidx.viewbinding.ViewBindings;

public final class ActivitySendUniqueIdRecordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final RecyclerView rvRecords;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind creates instances, and only after all five views have been found.
   */
  private ActivitySendUniqueIdRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyView, @NonNull ImageView ivBack,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull RecyclerView rvRecords,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.linearLayoutCompat = linearLayoutCompat;
    this.rvRecords = rvRecords;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendUniqueIdRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendUniqueIdRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is the layout's own top view; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_send_unique_id_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendUniqueIdRecordsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the throw after the block names the first view not
    // found; if both empty_view and rv_records are absent, only empty_view is reported.
    missingId: {
      id = R.id.empty_view;
      // Both the EmptyView and the RecyclerView are required; a layout lacking either one produces
      // no binding at all.
      EmptyView emptyView = (EmptyView) ViewBindings.findChildViewById(rootView, R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      // findChildViewById returns null when no descendant of the root has this id, and the cast
      // throws ClassCastException if the view has another type.
      LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.linearLayoutCompat);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.rv_records;
      RecyclerView rvRecords = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_records);
      if (rvRecords == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast throws ClassCastException if
      // the top view is not a ConstraintLayout.
      return new ActivitySendUniqueIdRecordsBinding((ConstraintLayout) rootView, emptyView, ivBack,
          linearLayoutCompat, rvRecords, tvTitle);
    }
    // The numeric id is turned into its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
