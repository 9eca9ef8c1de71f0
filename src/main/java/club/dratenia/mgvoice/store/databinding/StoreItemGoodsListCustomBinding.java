/*
 * Binds the custom goods-list item layout to a buy button and a coin balance text view under a
 * ConstraintLayout root. inflate builds R.layout.store_item_goods_list_custom and passes the root
 * to bind. bind resolves btn_buy, then tv_avatar_coin_balance, and builds the binding only if both
 * are found. Otherwise it throws a NullPointerException with the missing id's name.
 */
package club.dratenia.mgvoice.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.webview.WebViewUtils;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.DrawableButton;

public final class StoreItemGoodsListCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableButton btnBuy;

  @NonNull
  public final AppCompatTextView tvAvatarCoinBalance;

  /**
   * Only bind calls this, so both views are non-null when stored.
   */
  private StoreItemGoodsListCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableButton btnBuy, @NonNull AppCompatTextView tvAvatarCoinBalance) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.tvAvatarCoinBalance = tvAvatarCoinBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemGoodsListCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params; the caller attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemGoodsListCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When used for a list item, passing the list as parent lets the root's layout params be
    // resolved without attaching it.
    View root = inflater.inflate(R.layout.store_item_goods_list_custom, parent, false);
    if (attachToParent) {
      // attachToParent must only be true with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemGoodsListCustomBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break here leaves id at btn_buy if the button is absent, or at tv_avatar_coin_balance if
    // only the text view is absent.
    missingId: {
      id = R.id.btn_buy;
      DrawableButton btnBuy = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (btnBuy == null) {
        break missingId;
      }

      // The view under this id must be an AppCompatTextView or a subclass of it to fit the typed
      // local.
      id = R.id.tv_avatar_coin_balance;
      AppCompatTextView tvAvatarCoinBalance = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvAvatarCoinBalance == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast.
      return new StoreItemGoodsListCustomBinding((ConstraintLayout) rootView, btnBuy,
          tvAvatarCoinBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
