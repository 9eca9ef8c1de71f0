/*
 * Gathers the child views of the item_give_welcome_gift_ca layout into one object, so callers
 * reach each child through a typed final field instead of looking it up again. Both inflate
 * overloads create the layout and pass its root to bind. bind looks up each required child by id
 * in a fixed order and builds the binding only if all of them are found. Otherwise it throws a
 * NullPointerException naming the first id that was not found.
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

public final class ItemGiveWelcomeGiftCaBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the public root field holds this same
   * object.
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
   * Private, so bind is the only way to build an instance, and bind passes a non-null view for
   * every field.
   */
  private ItemGiveWelcomeGiftCaBinding(LinearLayout rootView,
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

  public static ItemGiveWelcomeGiftCaBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attaching, the view gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static ItemGiveWelcomeGiftCaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, even when a parent is given, so the parent only supplies layout
    // params and bind receives the layout's own root; attaching is done by addView, which needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_give_welcome_gift_ca, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGiveWelcomeGiftCaBinding bind(View rootView) {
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

      // Not looked up: root is rootView cast, so it can never be reported missing, and a root that
      // is not a LinearLayout fails here with a ClassCastException.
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

      return new ItemGiveWelcomeGiftCaBinding((LinearLayout) rootView, clItem, ivGoods, ivTime,
          root, tvGoodsName, tvRemaining, tvTime, vBg);
    }
    // Reached only through a break, so id holds the failed lookup; e.g. if cl_item and iv_goods
    // are found but iv_time is not, the message names iv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
