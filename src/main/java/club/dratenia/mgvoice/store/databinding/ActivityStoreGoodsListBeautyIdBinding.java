/*
 * Binds the beauty-id goods list layout to typed references for its header, content container,
 * balance toolbar, more-container, title bar and two text views. inflate builds the tree from
 * R.layout.activity_store_goods_list_beauty_id without attaching it, optionally adds it to a
 * parent, then calls bind. bind checks eight ids in a fixed order and builds the instance only
 * when all eight resolve. The first id that resolves to null is turned into a resource name and
 * thrown as a NullPointerException, so no caller ever receives a binding with a null field.
 */
package club.dratenia.mgvoice.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.webview.WebViewUtils;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.TitleBar;
import club.dratenia.mgvoice.store.widget.StoreRechargeView;

public final class ActivityStoreGoodsListBeautyIdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clStoreBeautyIdHeader;

  @NonNull
  public final FrameLayout flContentContainer;

  @NonNull
  public final StoreRechargeView rlBalanceCoinToolbar;

  @NonNull
  public final RelativeLayout rlBalanceCoinToolbarContainer;

  @NonNull
  public final RelativeLayout rlStoreBeautyIdMoreContainer;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvExpiredAt;

  @NonNull
  public final TextView tvStoreBeautyIdMine;

  /**
   * Reached only from bind after all eight views are non-null; the fields are final, so they point
   * at the same views for the life of the binding.
   */
  private ActivityStoreGoodsListBeautyIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStoreBeautyIdHeader, @NonNull FrameLayout flContentContainer,
      @NonNull StoreRechargeView rlBalanceCoinToolbar,
      @NonNull RelativeLayout rlBalanceCoinToolbarContainer,
      @NonNull RelativeLayout rlStoreBeautyIdMoreContainer, @NonNull TitleBar titlebar,
      @NonNull TextView tvExpiredAt, @NonNull TextView tvStoreBeautyIdMine) {
    this.rootView = rootView;
    this.clStoreBeautyIdHeader = clStoreBeautyIdHeader;
    this.flContentContainer = flContentContainer;
    this.rlBalanceCoinToolbar = rlBalanceCoinToolbar;
    this.rlBalanceCoinToolbarContainer = rlBalanceCoinToolbarContainer;
    this.rlStoreBeautyIdMoreContainer = rlStoreBeautyIdMoreContainer;
    this.titlebar = titlebar;
    this.tvExpiredAt = tvExpiredAt;
    this.tvStoreBeautyIdMine = tvStoreBeautyIdMine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreGoodsListBeautyIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root that the caller can later pass to setContentView or add to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreGoodsListBeautyIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from parent while the
    // returned view stays the layout root.
    View root = inflater.inflate(R.layout.activity_store_goods_list_beauty_id, parent, false);
    // parent must be non-null here, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreGoodsListBeautyIdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // id is assigned before each lookup, so after any break it names the view that was not found.
    missingId: {
      id = R.id.cl_store_beauty_id_header;
      ConstraintLayout clStoreBeautyIdHeader = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (clStoreBeautyIdHeader == null) {
        break missingId;
      }

      id = R.id.fl_content_container;
      FrameLayout flContentContainer = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (flContentContainer == null) {
        break missingId;
      }

      // This field is typed as StoreRechargeView, so the layout must declare that class under this
      // id. A view of another type would not pass as null; the assignment to the typed local would
      // fail instead.
      id = R.id.rl_balance_coin_toolbar;
      StoreRechargeView rlBalanceCoinToolbar = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (rlBalanceCoinToolbar == null) {
        break missingId;
      }

      // This and rl_balance_coin_toolbar above are separate ids, and each must resolve on its own.
      id = R.id.rl_balance_coin_toolbar_container;
      RelativeLayout rlBalanceCoinToolbarContainer = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (rlBalanceCoinToolbarContainer == null) {
        break missingId;
      }

      id = R.id.rl_store_beauty_id_more_container;
      RelativeLayout rlStoreBeautyIdMoreContainer = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (rlStoreBeautyIdMoreContainer == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (titlebar == null) {
        break missingId;
      }

      // The id's entry name is tv_expiredAt, with mixed case, and it must match the layout's id
      // exactly.
      id = R.id.tv_expiredAt;
      TextView tvExpiredAt = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvExpiredAt == null) {
        break missingId;
      }

      id = R.id.tv_store_beauty_id_mine;
      TextView tvStoreBeautyIdMine = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvStoreBeautyIdMine == null) {
        break missingId;
      }

      // Casting needs a ConstraintLayout root; a different root type throws ClassCastException
      // here.
      return new ActivityStoreGoodsListBeautyIdBinding((ConstraintLayout) rootView,
          clStoreBeautyIdHeader, flContentContainer, rlBalanceCoinToolbar,
          rlBalanceCoinToolbarContainer, rlStoreBeautyIdMoreContainer, titlebar, tvExpiredAt,
          tvStoreBeautyIdMine);
    }
    // Reached only through a break, with id set to the first unresolved lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
