/*
 * Binds a gift panel content layout whose root is a ConstraintLayout and exposes seven of its
 * child views: a discount image, a category row and its loading view, a recharge view, an amount
 * selector, a tab layout and a ViewPager2. It is used standalone through inflate, and also as a
 * nested binding, because OvoGiftPanelMessageV2Binding calls bind on the included view that holds
 * this layout. bind resolves the ids in a fixed order and stops at the first missing one, so the
 * error names the earliest absent view rather than all of them.
 */
package club.dratenia.mgvoice.ovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.gift.panel.GiftLoading;
import club.dratenia.mgvoice.gift.panel.amount.GiftPanelSendAmountSelectView;
import club.dratenia.mgvoice.gift.panel.recharge.GiftPanelRechargeView;
import club.dratenia.mgvoice.gift.panel.tab.GiftTabLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class OvoGiftPanelContentIncludeMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseImageView discountActivityView;

  @NonNull
  public final LinearLayout giftPanelCategory;

  @NonNull
  public final GiftLoading giftPanelCategoryLoading;

  @NonNull
  public final GiftPanelRechargeView giftPanelRechargeView;

  @NonNull
  public final GiftPanelSendAmountSelectView giftPanelSendAmountSelect;

  @NonNull
  public final GiftTabLayout giftPanelTabsV2;

  @NonNull
  public final ViewPager2 giftPanelViewpager2;

  /**
   * Private, so instances only come from bind, which has already found every argument in the tree.
   */
  private OvoGiftPanelContentIncludeMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseImageView discountActivityView, @NonNull LinearLayout giftPanelCategory,
      @NonNull GiftLoading giftPanelCategoryLoading,
      @NonNull GiftPanelRechargeView giftPanelRechargeView,
      @NonNull GiftPanelSendAmountSelectView giftPanelSendAmountSelect,
      @NonNull GiftTabLayout giftPanelTabsV2, @NonNull ViewPager2 giftPanelViewpager2) {
    this.rootView = rootView;
    this.discountActivityView = discountActivityView;
    this.giftPanelCategory = giftPanelCategory;
    this.giftPanelCategoryLoading = giftPanelCategoryLoading;
    this.giftPanelRechargeView = giftPanelRechargeView;
    this.giftPanelSendAmountSelect = giftPanelSendAmountSelect;
    this.giftPanelTabsV2 = giftPanelTabsV2;
    this.giftPanelViewpager2 = giftPanelViewpager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvoGiftPanelContentIncludeMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvoGiftPanelContentIncludeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching, while parent still shapes the root's
    // layout params. When attachToParent is true, parent must not be null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.ovo_gift_panel_content_include_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvoGiftPanelContentIncludeMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id at the failed lookup. For example, if
    // only gift_panel_tabs_v2 is absent, the first five lookups succeed and id stays at that tab
    // id.
    missingId: {
      id = R.id.discount_activity_view;
      // findChildViewById only searches under rootView. The cast throws ClassCastException,
      // instead of breaking, if the id belongs to a different view type.
      BaseImageView discountActivityView = (BaseImageView) ViewBindings.findChildViewById(rootView, id);
      if (discountActivityView == null) {
        break missingId;
      }

      id = R.id.gift_panel_category;
      LinearLayout giftPanelCategory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (giftPanelCategory == null) {
        break missingId;
      }

      id = R.id.gift_panel_category_loading;
      GiftLoading giftPanelCategoryLoading = (GiftLoading) ViewBindings.findChildViewById(rootView, id);
      if (giftPanelCategoryLoading == null) {
        break missingId;
      }

      id = R.id.gift_panel_recharge_view;
      GiftPanelRechargeView giftPanelRechargeView = (GiftPanelRechargeView) ViewBindings.findChildViewById(rootView, id);
      if (giftPanelRechargeView == null) {
        break missingId;
      }

      id = R.id.gift_panel_send_amount_select;
      GiftPanelSendAmountSelectView giftPanelSendAmountSelect = (GiftPanelSendAmountSelectView) ViewBindings.findChildViewById(rootView, id);
      if (giftPanelSendAmountSelect == null) {
        break missingId;
      }

      id = R.id.gift_panel_tabs_v2;
      GiftTabLayout giftPanelTabsV2 = (GiftTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (giftPanelTabsV2 == null) {
        break missingId;
      }

      id = R.id.gift_panel_viewpager2;
      ViewPager2 giftPanelViewpager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (giftPanelViewpager2 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even when
      // all seven children were found.
      return new OvoGiftPanelContentIncludeMessageBinding((ConstraintLayout) rootView,
          discountActivityView, giftPanelCategory, giftPanelCategoryLoading, giftPanelRechargeView,
          giftPanelSendAmountSelect, giftPanelTabsV2, giftPanelViewpager2);
    }
    // Resolves the failing id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
