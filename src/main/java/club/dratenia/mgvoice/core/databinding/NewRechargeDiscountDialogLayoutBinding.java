/*
 * Binds the new_recharge_discount_dialog_layout layout: a FrameLayout root, which also fills the
 * rootId field, and one NewRechargeDiscountView child found by id. Both inflate overloads end in
 * bind, which throws if that child is absent.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.NewRechargeDiscountView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class NewRechargeDiscountDialogLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final NewRechargeDiscountView newRechargeRoot;

  public final FrameLayout rootId;

  /**
   * bind passes the root twice, so getRoot() and rootId are the same object.
   */
  private NewRechargeDiscountDialogLayoutBinding(FrameLayout rootView,
      NewRechargeDiscountView newRechargeRoot, FrameLayout rootId) {
    this.rootView = rootView;
    this.newRechargeRoot = newRechargeRoot;
    this.rootId = rootId;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static NewRechargeDiscountDialogLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NewRechargeDiscountDialogLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is always false here; a true attachToParent adds the root afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.new_recharge_discount_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NewRechargeDiscountDialogLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.new_recharge_root;
      NewRechargeDiscountView newRechargeRoot = (NewRechargeDiscountView) ViewBindings.findChildViewById(rootView, id);
      if (newRechargeRoot == null) {
        break missingId;
      }

      // The root view itself carries the root id.
      FrameLayout rootId = (FrameLayout) rootView;

      // The root is cast only after the child is found, so a root that is not a FrameLayout fails
      // with ClassCastException.
      return new NewRechargeDiscountDialogLayoutBinding(rootId, newRechargeRoot,
          rootId);
    }
    // Only new_recharge_root is ever checked, so this message can name no other id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
