/*
 * Wraps a layout whose top view is itself a BaseBanner and gives typed access to it. inflate
 * builds the view tree and passes it to bind, or bind can wrap an existing view directly.
 */
package club.dratenia.mgvoice.ovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.BaseBanner;

import androidx.viewbinding.ViewBinding;

public final class ListOvoItemBannerBinding implements ViewBinding {
  @NonNull
  private final BaseBanner rootView;

  /**
   * Holds the same object as rootView, because the layout's top view is the banner and no child
   * lookup is made.
   */
  @NonNull
  public final BaseBanner bannerView;

  private ListOvoItemBannerBinding(@NonNull BaseBanner rootView, @NonNull BaseBanner bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public BaseBanner getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOvoItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOvoItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here and the view is not attached yet. If attachToParent
    // is true, addView runs next, so parent must then be non-null.
    View root = inflater.inflate(R.layout.list_ovo_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOvoItemBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a BaseBanner.
    BaseBanner bannerView = (BaseBanner) rootView;

    return new ListOvoItemBannerBinding((BaseBanner) rootView, bannerView);
  }
}
