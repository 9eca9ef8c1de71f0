/*
 * Binds the layout_first_recharge views, which are inflated directly into a required parent; that
 * parent then serves as the binding's root. bind looks up the two image views in a fixed order and
 * throws on the first one that is absent.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import club.dratenia.mgvoice.common.baseui.BaseImageView;

import java.util.Objects;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutFirstRechargeBinding implements ViewBinding {
  private final View rootView;

  public final BaseImageView btnGoFirstRecharge;

  public final BaseImageView ivRechargeBanner;

  private LayoutFirstRechargeBinding(View rootView,
      BaseImageView btnGoFirstRecharge, BaseImageView ivRechargeBanner) {
    this.rootView = rootView;
    this.btnGoFirstRecharge = btnGoFirstRecharge;
    this.ivRechargeBanner = ivRechargeBanner;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutFirstRechargeBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A parent is mandatory because the views are attached to it and it becomes the root; null
    // fails here with the message parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, so its return value is unused and bind searches
    // the parent instead.
    inflater.inflate(R.layout.layout_first_recharge, parent);
    return bind(parent);
  }

  /**
   * Lookups run in order, and the first miss stops the search. For example, if both views are
   * missing, the error names btn_go_first_recharge only.
   */
  public static LayoutFirstRechargeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_go_first_recharge;
      BaseImageView btnGoFirstRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnGoFirstRecharge == null) {
        break missingId;
      }

      id = R.id.iv_recharge_banner;
      BaseImageView ivRechargeBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeBanner == null) {
        break missingId;
      }

      return new LayoutFirstRechargeBinding(rootView, btnGoFirstRecharge, ivRechargeBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
