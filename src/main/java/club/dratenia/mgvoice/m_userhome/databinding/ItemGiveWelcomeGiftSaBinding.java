/*
 * Holds the child views of the item_give_welcome_gift_sa layout as typed final fields. It has the
 * same fields and lookup order as the ca binding and differs only in the layout it inflates.
 * inflate creates the layout and passes its root to bind. bind either returns a binding with every
 * view present or throws on the first missing id.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class ItemGiveWelcomeGiftSaBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public root field is the same object, since both come from the one
   * cast of the bound view.
   */
  private final LinearLayout rootView;

  public final ConstraintLayout clItem;

  public final BaseImageView ivGoods;

  public final ImageView ivTime;

  public final LinearLayout root;

  public final TextView tvGoodsName;

  public final TextView tvRemaining;

  public final TextView tvTime;

  public final View vBg;

  /**
   * Only bind calls this, after every lookup has returned non-null, so no field of a built binding
   * is null.
   */
  private ItemGiveWelcomeGiftSaBinding(LinearLayout rootView,
      ConstraintLayout clItem, BaseImageView ivGoods, ImageView ivTime,
      LinearLayout root, TextView tvGoodsName, TextView tvRemaining,
      TextView tvTime, View vBg) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivGoods = ivGoods;
    this.ivTime = ivTime;
    this.root = root;
    this.tvGoodsName = tvGoodsName;
    this.tvRemaining = tvRemaining;
    this.tvTime = tvTime;
    this.vBg = vBg;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemGiveWelcomeGiftSaBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the result is a detached view with no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  public static ItemGiveWelcomeGiftSaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so the returned view is the layout root
    // that bind expects; addView below attaches it when asked, and a true flag with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.item_give_welcome_gift_sa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGiveWelcomeGiftSaBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_item;
      ConstraintLayout clItem = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      BaseImageView ivGoods = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivTime == null) {
        break missingId;
      }

      // Taken from rootView with no id lookup, so this step cannot break out; a root of another
      // type throws ClassCastException instead.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_goodsName;
      TextView tvGoodsName = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_remaining;
      TextView tvRemaining = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvRemaining == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (vBg == null) {
        break missingId;
      }

      return new ItemGiveWelcomeGiftSaBinding((LinearLayout) rootView, clItem, ivGoods, ivTime,
          root, tvGoodsName, tvRemaining, tvTime, vBg);
    }
    // getResourceName turns the id left by the failed step into its resource name for the message,
    // e.g. the v_bg name when the other six lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
