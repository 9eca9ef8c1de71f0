/*
 * Binds one row of the return-point dialog list: a check mark image and two text views under a
 * LinearLayout root. inflate builds R.layout.store_dialog_return_point_item and passes its root to
 * bind. bind checks three ids in order and returns a binding only when all three are present;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package club.dratenia.mgvoice.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.webview.WebViewUtils;

import club.dratenia.mgvoice.R;

public final class StoreDialogReturnPointItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvRechargeGold;

  @NonNull
  public final TextView tvRechargeTime;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private StoreDialogReturnPointItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChecked, @NonNull TextView tvRechargeGold,
      @NonNull TextView tvRechargeTime) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.tvRechargeGold = tvRechargeGold;
    this.tvRechargeTime = tvRechargeTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreDialogReturnPointItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row whose layout params are not taken from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDialogReturnPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a list container is given as parent, the row gets layout params from it without being
    // attached; addView below attaches it only on request.
    View root = inflater.inflate(R.layout.store_dialog_return_point_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreDialogReturnPointItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported. With iv_checked present but tv_recharge_gold
    // absent, the break leaves id at R.id.tv_recharge_gold.
    missingId: {
      id = R.id.iv_checked;
      ImageView ivChecked = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tv_recharge_gold;
      TextView tvRechargeGold = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvRechargeGold == null) {
        break missingId;
      }

      id = R.id.tv_recharge_time;
      TextView tvRechargeTime = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (tvRechargeTime == null) {
        break missingId;
      }

      // Unlike the screen bindings, this root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new StoreDialogReturnPointItemBinding((LinearLayout) rootView, ivChecked, tvRechargeGold,
          tvRechargeTime);
    }
    // The resource name makes the missing view readable in the exception text instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
