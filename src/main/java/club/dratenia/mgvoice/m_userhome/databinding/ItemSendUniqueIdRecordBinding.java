/*
 * Binds the four TextViews of the item_send_unique_id_record layout under a LinearLayout root.
 * inflate creates the layout and passes its root to bind. bind looks up tv_date, tv_duration,
 * tv_originalID and tv_uniqueID in that order, stopping at the first one not found. It builds the
 * binding only when all four are present.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class ItemSendUniqueIdRecordBinding implements ViewBinding {
  /**
   * Layout root, handed back by getRoot.
   */
  private final LinearLayout rootView;

  public final TextView tvDate;

  public final TextView tvDuration;

  public final TextView tvOriginalID;

  public final TextView tvUniqueID;

  /**
   * Private, so every instance passes through bind's null checks.
   */
  private ItemSendUniqueIdRecordBinding(LinearLayout rootView, TextView tvDate,
      TextView tvDuration, TextView tvOriginalID, TextView tvUniqueID) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvOriginalID = tvOriginalID;
    this.tvUniqueID = tvUniqueID;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSendUniqueIdRecordBinding inflate(LayoutInflater inflater) {
    // No parent and no attaching: the view is created detached, with no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  public static ItemSendUniqueIdRecordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind always receives the layout's own root; attaching
    // is left to addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_send_unique_id_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSendUniqueIdRecordBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_originalID;
      TextView tvOriginalID = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvOriginalID == null) {
        break missingId;
      }

      id = R.id.tv_uniqueID;
      TextView tvUniqueID = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvUniqueID == null) {
        break missingId;
      }

      // The root is cast only at this point, after every lookup succeeded, so a root that is not a
      // LinearLayout throws ClassCastException here rather than the missing-view error.
      return new ItemSendUniqueIdRecordBinding((LinearLayout) rootView, tvDate, tvDuration,
          tvOriginalID, tvUniqueID);
    }
    // Only a break reaches this; the id set by the failed step names the view in the message, e.g.
    // tv_originalID when the first two lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
