/*
 * Binds the item_super_admin_policy_records_date layout, a ConstraintLayout root with a date text
 * and a plain divider view. inflate creates the layout and calls bind. bind looks up tv_date and
 * then v_divide. It builds the binding only if both are found, and otherwise throws naming the
 * missing id.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class ItemSuperAdminPolicyRecordsDateBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot; no public field repeats it.
   */
  private final ConstraintLayout rootView;

  public final TextView tvDate;

  public final View vDivide;

  /**
   * Only bind calls this, with both children non-null.
   */
  private ItemSuperAdminPolicyRecordsDateBinding(ConstraintLayout rootView,
      TextView tvDate, View vDivide) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.vDivide = vDivide;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSuperAdminPolicyRecordsDateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSuperAdminPolicyRecordsDateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind gets the root; addView attaches it afterwards when asked
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_super_admin_policy_records_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSuperAdminPolicyRecordsDateBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.v_divide;
      // Typed as plain View, so any view kind carrying v_divide satisfies the lookup.
      View vDivide = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (vDivide == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type.
      return new ItemSuperAdminPolicyRecordsDateBinding((ConstraintLayout) rootView, tvDate,
          vDivide);
    }
    // id holds tv_date or v_divide, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
