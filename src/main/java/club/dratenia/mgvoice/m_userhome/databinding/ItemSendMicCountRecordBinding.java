/*
 * Binds the item_send_mic_count_record layout, whose root is a ConstraintLayout, to five typed
 * child views. The inflate overloads create the layout and call bind. bind looks up
 * linearLayoutCompat2, then the four TextViews. The first null result ends the lookups with a
 * NullPointerException naming that id; otherwise the views go to the private constructor.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class ItemSendMicCountRecordBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; unlike some sibling bindings, no public field aliases it.
   */
  private final ConstraintLayout rootView;

  public final LinearLayoutCompat linearLayoutCompat2;

  public final TextView tvDate;

  public final TextView tvMicType;

  public final TextView tvUid;

  public final TextView tvValid;

  /**
   * Private; instances come only from bind, with every child already checked non-null.
   */
  private ItemSendMicCountRecordBinding(ConstraintLayout rootView,
      LinearLayoutCompat linearLayoutCompat2, TextView tvDate,
      TextView tvMicType, TextView tvUid, TextView tvValid) {
    this.rootView = rootView;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.tvDate = tvDate;
    this.tvMicType = tvMicType;
    this.tvUid = tvUid;
    this.tvValid = tvValid;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSendMicCountRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSendMicCountRecordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the layout root itself; when attachToParent is true
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_send_mic_count_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSendMicCountRecordBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are missing, only the first one in this
      // order is reported.
      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat linearLayoutCompat2 = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (linearLayoutCompat2 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_micType;
      TextView tvMicType = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvMicType == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.tv_valid;
      TextView tvValid = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvValid == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all lookups pass, so a missing child is
      // reported before a wrong root type would raise ClassCastException.
      return new ItemSendMicCountRecordBinding((ConstraintLayout) rootView, linearLayoutCompat2,
          tvDate, tvMicType, tvUid, tvValid);
    }
    // id still holds the lookup that broke out; e.g. with tv_date and tv_micType found but tv_uid
    // absent, the message names tv_uid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
