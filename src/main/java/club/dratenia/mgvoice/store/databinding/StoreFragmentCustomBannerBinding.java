/*
 * Binds the custom-banner layout to a background image, a delete image and a BaseImageView
 * resource view, all under a ConstraintLayout root. inflate builds
 * R.layout.store_fragment_custom_banner, optionally adds it to a parent, and calls bind. bind
 * resolves the three ids in the order iv_bg, iv_delete, iv_resource. It builds the instance only
 * when all three are found, and otherwise throws a NullPointerException naming the first absent
 * one.
 */
package club.dratenia.mgvoice.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.webview.WebViewUtils;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

public final class StoreFragmentCustomBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final BaseImageView ivResource;

  /**
   * Reached only from bind, after the three lookups have all returned views.
   */
  private StoreFragmentCustomBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivDelete, @NonNull BaseImageView ivResource) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivDelete = ivDelete;
    this.ivResource = ivResource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFragmentCustomBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root; the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFragmentCustomBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens in the branch below, and only
    // when asked.
    View root = inflater.inflate(R.layout.store_fragment_custom_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFragmentCustomBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If iv_bg and iv_delete resolve but iv_resource does not, the break leaves id at
    // R.id.iv_resource and the message names it.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_resource;
      // This id is looked up as a BaseImageView, so the layout must declare that type under
      // iv_resource.
      BaseImageView ivResource = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivResource == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout.
      return new StoreFragmentCustomBannerBinding((ConstraintLayout) rootView, ivBg, ivDelete,
          ivResource);
    }
    // The name is looked up only on failure, so a successful bind never touches the name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
