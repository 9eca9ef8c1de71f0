/*
 * Binds item_give_welcome_gift, a LinearLayout root holding an item container, a goods image, a
 * time icon, three text views and a background view. inflate delegates to bind, which looks ids up
 * in order and throws, naming the first missing one. The root field is not looked up: it is the
 * root view itself cast to LinearLayout.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import app.webview.WebViewUtils;

public final class ItemGiveWelcomeGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final BaseImageView ivGoods;

  @NonNull
  public final ImageView ivTime;

  /**
   * The same object that getRoot returns, reachable under two names.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvRemaining;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vBg;

  /**
   * Private, so bind is the only caller, and it passes the already cast root twice: once as
   * rootView and once as root.
   */
  private ItemGiveWelcomeGiftBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull BaseImageView ivGoods, @NonNull ImageView ivTime,
      @NonNull LinearLayout root, @NonNull TextView tvGoodsName, @NonNull TextView tvRemaining,
      @NonNull TextView tvTime, @NonNull View vBg) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiveWelcomeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is added to parent only after inflating, so a true attachToParent needs a non-null
   * parent.
   */
  @NonNull
  public static ItemGiveWelcomeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_give_welcome_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiveWelcomeGiftBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cl_item;
      ConstraintLayout clItem = (ConstraintLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      BaseImageView ivGoods = (BaseImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivTime == null) {
        break missingId;
      }

      // No id is set before this step because it cannot fail as a lookup. A root of another type
      // throws ClassCastException here rather than the missing-id error.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_goodsName;
      TextView tvGoodsName = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_remaining;
      TextView tvRemaining = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvRemaining == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_bg;
      // Typed as plain View, so any view with this id passes as long as it is found.
      View vBg = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (vBg == null) {
        break missingId;
      }

      // Built only after all seven lookups succeeded.
      return new ItemGiveWelcomeGiftBinding((LinearLayout) rootView, clItem, ivGoods, ivTime, root,
          tvGoodsName, tvRemaining, tvTime, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the resource name of the first failed lookup, in "package:id/entry" form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
