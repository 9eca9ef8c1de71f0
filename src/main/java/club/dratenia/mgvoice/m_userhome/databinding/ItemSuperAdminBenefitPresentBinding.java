/*
 * Binds the item_super_admin_benefit_present layout to an icon, a name text and the LinearLayout
 * root. Its fields match the benefit binding; only the layout resource differs. inflate creates
 * the layout and calls bind. bind returns a binding only when iv_icon and tv_name are both found,
 * and otherwise throws naming the first one missing.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class ItemSuperAdminBenefitPresentBinding implements ViewBinding {
  /**
   * Returned by getRoot and also exposed as llRoot, since both are the same cast view.
   */
  private final LinearLayout rootView;

  public final BaseImageView ivIcon;

  public final LinearLayout llRoot;

  public final TextView tvName;

  /**
   * Only bind constructs instances, after both lookups have returned non-null.
   */
  private ItemSuperAdminBenefitPresentBinding(LinearLayout rootView,
      BaseImageView ivIcon, LinearLayout llRoot, TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llRoot = llRoot;
    this.tvName = tvName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSuperAdminBenefitPresentBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached view without parent layout params.
    return inflate(inflater, null, false);
  }

  public static ItemSuperAdminBenefitPresentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the root itself; addView attaches it only
    // when the flag is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_super_admin_benefit_present, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSuperAdminBenefitPresentBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_icon;
      BaseImageView ivIcon = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivIcon == null) {
        break missingId;
      }

      // Cast from rootView rather than found by id, so this step cannot take the missing-view
      // path.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSuperAdminBenefitPresentBinding((LinearLayout) rootView, ivIcon, llRoot,
          tvName);
    }
    // If iv_icon is found and tv_name is not, id holds tv_name and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
