/*
 * Binds the views of a gift box layout whose contents are inflated straight into a caller-supplied
 * parent, so that parent itself becomes the binding's root. Unlike the row bindings, there is no
 * inflate without a parent and no attach flag, because inflate always attaches. bind checks five
 * child ids in a fixed order and throws on the first one that is absent.
 */
package club.dratenia.mgvoice.ovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import club.dratenia.lib_ui.widget.viewpager.NestedScrollableHost;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.banner.CustomIndicatorView;
import club.dratenia.mgvoice.core.widget.gridpaging.PagingRecyclerView;
import club.dratenia.mgvoice.gift.panel.GiftLoading;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class OvoGiftBoxV2Binding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever container the caller passed in, not a view
   * declared in this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomIndicatorView cycleCircleIndicator;

  @NonNull
  public final Group groupGiftBox;

  @NonNull
  public final GiftLoading rvGiftBoxLoading;

  @NonNull
  public final PagingRecyclerView rvGiftPanelGiftItem;

  @NonNull
  public final NestedScrollableHost rvGiftPanelGiftItemContainer;

  private OvoGiftBoxV2Binding(@NonNull View rootView,
      @NonNull CustomIndicatorView cycleCircleIndicator, @NonNull Group groupGiftBox,
      @NonNull GiftLoading rvGiftBoxLoading, @NonNull PagingRecyclerView rvGiftPanelGiftItem,
      @NonNull NestedScrollableHost rvGiftPanelGiftItemContainer) {
    this.rootView = rootView;
    this.cycleCircleIndicator = cycleCircleIndicator;
    this.groupGiftBox = groupGiftBox;
    this.rvGiftBoxLoading = rvGiftBoxLoading;
    this.rvGiftPanelGiftItem = rvGiftPanelGiftItem;
    this.rvGiftPanelGiftItemContainer = rvGiftPanelGiftItemContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OvoGiftBoxV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a message naming it, since the layout's views are
    // attached to parent and parent is then bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the inflated views to parent. That
    // is why bind(parent) below finds them among parent's descendants.
    inflater.inflate(R.layout.ovo_gift_box_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static OvoGiftBoxV2Binding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and falls through to the error below, with id naming the view
    // that was not found.
    missingId: {
      id = R.id.cycle_circle_indicator;
      CustomIndicatorView cycleCircleIndicator = (CustomIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (cycleCircleIndicator == null) {
        break missingId;
      }

      id = R.id.group_gift_box;
      Group groupGiftBox = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupGiftBox == null) {
        break missingId;
      }

      id = R.id.rv_gift_box_loading;
      GiftLoading rvGiftBoxLoading = (GiftLoading) ViewBindings.findChildViewById(rootView, id);
      if (rvGiftBoxLoading == null) {
        break missingId;
      }

      id = R.id.rv_gift_panel_gift_item;
      PagingRecyclerView rvGiftPanelGiftItem = (PagingRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGiftPanelGiftItem == null) {
        break missingId;
      }

      id = R.id.rv_gift_panel_gift_item_container;
      NestedScrollableHost rvGiftPanelGiftItemContainer = (NestedScrollableHost) ViewBindings.findChildViewById(rootView, id);
      if (rvGiftPanelGiftItemContainer == null) {
        break missingId;
      }

      return new OvoGiftBoxV2Binding(rootView, cycleCircleIndicator, groupGiftBox, rvGiftBoxLoading,
          rvGiftPanelGiftItem, rvGiftPanelGiftItemContainer);
    }
    // Calling bind on a parent that holds none of these views fails here naming
    // cycle_circle_indicator, the first id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
