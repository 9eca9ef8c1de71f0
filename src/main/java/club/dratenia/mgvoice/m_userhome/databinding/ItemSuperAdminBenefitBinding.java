/*
 * Binds the item_super_admin_benefit layout, a LinearLayout root holding an icon and a name text.
 * inflate creates the layout and hands it to bind. bind takes llRoot straight from the root and
 * looks up only iv_icon and tv_name. Either lookup returning null aborts with a
 * NullPointerException naming that id.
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

public final class ItemSuperAdminBenefitBinding implements ViewBinding {
  /**
   * Returned by getRoot; llRoot refers to the same object.
   */
  private final LinearLayout rootView;

  public final BaseImageView ivIcon;

  public final LinearLayout llRoot;

  public final TextView tvName;

  /**
   * Private; bind is the only caller and supplies non-null views.
   */
  private ItemSuperAdminBenefitBinding(LinearLayout rootView,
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

  public static ItemSuperAdminBenefitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSuperAdminBenefitBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_super_admin_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSuperAdminBenefitBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_icon;
      BaseImageView ivIcon = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivIcon == null) {
        break missingId;
      }

      // No lookup for llRoot: it is the cast root itself, so it never appears in the missing-view
      // message.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSuperAdminBenefitBinding((LinearLayout) rootView, ivIcon, llRoot, tvName);
    }
    // Names the id left by the failed lookup, either iv_icon or tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
