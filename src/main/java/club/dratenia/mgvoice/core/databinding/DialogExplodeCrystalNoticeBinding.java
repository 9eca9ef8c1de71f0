/*
 * View binding for the explode-crystal notice dialog layout with a ConstraintLayout root.
 * inflate() inflates the layout, attaches it when asked, and delegates to bind(). bind() resolves
 * four required views: the get button, the empty-state image and text, and the reward list. It
 * stops at the first missing one with a NullPointerException naming that id.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.BaseCoreTextView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class DialogExplodeCrystalNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseCoreTextView btnGet;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvReward;

  @NonNull
  public final TextView tvEmpty;

  private DialogExplodeCrystalNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseCoreTextView btnGet, @NonNull ImageView ivEmpty,
      @NonNull RecyclerView rvReward, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.ivEmpty = ivEmpty;
    this.rvReward = rvReward;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExplodeCrystalNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExplodeCrystalNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the root can be bound first-hand and then added with
    // addView when the flag is true. A null parent with a true flag throws.
    View root = inflater.inflate(R.layout.dialog_explode_crystal_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExplodeCrystalNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Each null lookup breaks out of this block, leaving `id` as the view that was not found.
    missingId: {
      id = R.id.btn_get;
      BaseCoreTextView btnGet = (BaseCoreTextView) WebViewUtils.findViewByIdRecursive(R.id.btn_get, rootView);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_empty, rootView);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rv_reward;
      RecyclerView rvReward = (RecyclerView) WebViewUtils.findViewByIdRecursive(R.id.rv_reward, rootView);
      if (rvReward == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tv_empty, rootView);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new DialogExplodeCrystalNoticeBinding((ConstraintLayout) rootView, btnGet, ivEmpty,
          rvReward, tvEmpty);
    }
    // Turns the numeric id into its resource name, e.g. a missing rv_reward is reported by that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
