/*
 * Binds the item_super_admin_policy layout, a LinearLayout root holding three TextViews for time,
 * tv_unionLeaderID and validity. inflate creates the layout and passes its root to bind. bind
 * casts the root first, then looks up the three texts in order. A null lookup ends bind with a
 * NullPointerException naming that id.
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

public final class ItemSuperAdminPolicyBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; llRoot is the same object.
   */
  private final LinearLayout rootView;

  public final LinearLayout llRoot;

  public final TextView tvTime;

  public final TextView tvUnionLeaderID;

  public final TextView tvValid;

  /**
   * Private, so every field of a built instance has passed bind's checks.
   */
  private ItemSuperAdminPolicyBinding(LinearLayout rootView,
      LinearLayout llRoot, TextView tvTime, TextView tvUnionLeaderID,
      TextView tvValid) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvTime = tvTime;
    this.tvUnionLeaderID = tvUnionLeaderID;
    this.tvValid = tvValid;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSuperAdminPolicyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSuperAdminPolicyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind works on the layout root; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_super_admin_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSuperAdminPolicyBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any child id is checked; id is not yet set, but the breaks below
      // all follow an assignment.
      LinearLayout llRoot = (LinearLayout) rootView;

      // Lookups follow field order, so only the first missing text view among these three is
      // reported.
      id = R.id.tv_time;
      TextView tvTime = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unionLeaderID;
      TextView tvUnionLeaderID = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvUnionLeaderID == null) {
        break missingId;
      }

      id = R.id.tv_valid;
      TextView tvValid = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvValid == null) {
        break missingId;
      }

      return new ItemSuperAdminPolicyBinding((LinearLayout) rootView, llRoot, tvTime,
          tvUnionLeaderID, tvValid);
    }
    // The message names the id of the failed lookup, e.g. tv_valid when tv_time and
    // tv_unionLeaderID were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
