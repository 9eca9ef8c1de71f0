/*
 * Binds the activity_super_admin_send_mic_count_records layout, whose root is a LinearLayout, to
 * three required children: a column-title row, a RecyclerView and an EmptyView. inflate hands the
 * built tree to bind, which looks the children up in order and throws on the first one that is
 * missing.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.EmptyView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivitySuperAdminSendMicCountRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llColumnTitle;

  @NonNull
  public final RecyclerView rvRecords;

  @NonNull
  public final EmptyView vEmptyView;

  /**
   * Only bind calls this, after confirming all three children are non-null.
   */
  private ActivitySuperAdminSendMicCountRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llColumnTitle, @NonNull RecyclerView rvRecords,
      @NonNull EmptyView vEmptyView) {
    this.rootView = rootView;
    this.llColumnTitle = llColumnTitle;
    this.rvRecords = rvRecords;
    this.vEmptyView = vEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperAdminSendMicCountRecordsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperAdminSendMicCountRecordsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_super_admin_send_mic_count_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperAdminSendMicCountRecordsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the child that was missing.
      id = R.id.ll_columnTitle;
      LinearLayout llColumnTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llColumnTitle == null) {
        break missingId;
      }

      id = R.id.rv_records;
      RecyclerView rvRecords = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRecords == null) {
        break missingId;
      }

      id = R.id.v_emptyView;
      EmptyView vEmptyView = (EmptyView) ViewBindings.findChildViewById(rootView, id);
      if (vEmptyView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the three lookups succeed; any other root type
      // throws ClassCastException here.
      return new ActivitySuperAdminSendMicCountRecordsBinding((LinearLayout) rootView, llColumnTitle,
          rvRecords, vEmptyView);
    }
    // Example: if ll_columnTitle and rv_records resolve but v_emptyView does not, id is
    // R.id.v_emptyView and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
