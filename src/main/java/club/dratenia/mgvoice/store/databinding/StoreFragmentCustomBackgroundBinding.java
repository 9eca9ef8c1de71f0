/*
 * Binds the custom-background layout, a ConstraintLayout root with a single BaseImageView under
 * the id iv_resource. inflate builds R.layout.store_fragment_custom_background and hands the root
 * to bind. bind returns a binding once that single view resolves, and throws a
 * NullPointerException with its resource name otherwise.
 */
package club.dratenia.mgvoice.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.webview.WebViewUtils;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

public final class StoreFragmentCustomBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseImageView ivResource;

  /**
   * Called only from bind, with ivResource already known to be non-null.
   */
  private StoreFragmentCustomBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseImageView ivResource) {
    this.rootView = rootView;
    this.ivResource = ivResource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFragmentCustomBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFragmentCustomBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the optional addView below attaches the root afterward.
    View root = inflater.inflate(R.layout.store_fragment_custom_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFragmentCustomBackgroundBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // With one lookup, the only id a break can leave behind is R.id.iv_resource.
    missingId: {
      id = R.id.iv_resource;
      BaseImageView ivResource = WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivResource == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new StoreFragmentCustomBackgroundBinding((ConstraintLayout) rootView, ivResource);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
