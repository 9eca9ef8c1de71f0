/*
 * Binds the account-balance layout, whose root is a ShadowLayout holding a StoreRechargeView.
 * inflate builds R.layout.store_layout_account and passes the root to bind. bind looks up only the
 * recharge view by id; the ShadowLayout field is filled from the root itself. Only the recharge
 * view can be missing, and then bind throws a NullPointerException naming rl_balance_coin_toolbar.
 */
package club.dratenia.mgvoice.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import club.dratenia.lib_ui.widget.ShadowLayout;

import app.webview.WebViewUtils;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.store.widget.StoreRechargeView;

public final class StoreLayoutAccountBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final StoreRechargeView rlBalanceCoinToolbar;

  @NonNull
  public final ShadowLayout slBalanceCoinToolbar;

  /**
   * rootView and slBalanceCoinToolbar are passed the same object by bind, so both fields refer to
   * one ShadowLayout.
   */
  private StoreLayoutAccountBinding(@NonNull ShadowLayout rootView,
      @NonNull StoreRechargeView rlBalanceCoinToolbar, @NonNull ShadowLayout slBalanceCoinToolbar) {
    this.rootView = rootView;
    this.rlBalanceCoinToolbar = rlBalanceCoinToolbar;
    this.slBalanceCoinToolbar = slBalanceCoinToolbar;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreLayoutAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreLayoutAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the branch below attaches the root only on request.
    View root = inflater.inflate(R.layout.store_layout_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreLayoutAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Only one lookup can break, so id is always R.id.rl_balance_coin_toolbar on the failure path.
    missingId: {
      id = R.id.rl_balance_coin_toolbar;
      StoreRechargeView rlBalanceCoinToolbar = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (rlBalanceCoinToolbar == null) {
        break missingId;
      }

      // The root is used directly as this field, with no id lookup, so the root view itself must
      // be a ShadowLayout or this cast throws ClassCastException.
      ShadowLayout slBalanceCoinToolbar = (ShadowLayout) rootView;

      return new StoreLayoutAccountBinding((ShadowLayout) rootView, rlBalanceCoinToolbar,
          slBalanceCoinToolbar);
    }
    // Resolves the id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
