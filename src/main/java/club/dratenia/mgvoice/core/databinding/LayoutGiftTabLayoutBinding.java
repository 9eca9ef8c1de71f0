/*
 * Binds the layout_gift_tab_layout views, which are inflated straight into a required parent that
 * then acts as the root. bind looks up a GiftTabView anchor, a LinearLayout container and a
 * HorizontalScrollView by ID in that order. It throws on the first missing one, so a returned
 * binding always holds all three non-null.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import club.dratenia.mgvoice.gift.panel.tab.GiftTabView;

import java.util.Objects;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutGiftTabLayoutBinding implements ViewBinding {
  private final View rootView;

  public final GiftTabView giftTabViewAnchor;

  public final LinearLayout giftTabViewContainer;

  public final HorizontalScrollView giftTabViewContainerHsv;

  private LayoutGiftTabLayoutBinding(View rootView,
      GiftTabView giftTabViewAnchor, LinearLayout giftTabViewContainer,
      HorizontalScrollView giftTabViewContainerHsv) {
    this.rootView = rootView;
    this.giftTabViewAnchor = giftTabViewAnchor;
    this.giftTabViewContainer = giftTabViewContainer;
    this.giftTabViewContainerHsv = giftTabViewContainerHsv;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutGiftTabLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The views join parent directly, so bind searches the parent and stores it as the root; no
    // new root view is created.
    inflater.inflate(R.layout.layout_gift_tab_layout, parent);
    return bind(parent);
  }

  public static LayoutGiftTabLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.gift_tab_view_anchor;
      GiftTabView giftTabViewAnchor = ViewBindings.findChildViewById(rootView, id);
      if (giftTabViewAnchor == null) {
        break missingId;
      }

      id = R.id.gift_tab_view_container;
      LinearLayout giftTabViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftTabViewContainer == null) {
        break missingId;
      }

      // Checked last. If both the container and this scroll view are missing, only the container's
      // ID appears in the error.
      id = R.id.gift_tab_view_container_hsv;
      HorizontalScrollView giftTabViewContainerHsv = ViewBindings.findChildViewById(rootView, id);
      if (giftTabViewContainerHsv == null) {
        break missingId;
      }

      return new LayoutGiftTabLayoutBinding(rootView, giftTabViewAnchor, giftTabViewContainer,
          giftTabViewContainerHsv);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
