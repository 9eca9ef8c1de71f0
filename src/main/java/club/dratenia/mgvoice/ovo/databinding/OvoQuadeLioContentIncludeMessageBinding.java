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
import club.dratenia.mgvoice.gift.panel.amount.QuadeLioSendAmountSelectView;
import club.dratenia.mgvoice.gift.panel.recharge.QuadeLioRechargeView;
import club.dratenia.mgvoice.gift.panel.tab.GiftTabLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Binds ovo_gift_panel_content_include_message. OvoQuadeLioMessageV2Binding also binds it through
 * its gift_panel view, so every id required here must exist there too.
 */
public final class OvoQuadeLioContentIncludeMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseImageView discountActivityView;

  @NonNull
  public final LinearLayout quadeLioCategory;

  @NonNull
  public final GiftLoading quadeLioCategoryLoading;

  @NonNull
  public final QuadeLioRechargeView quadeLioRechargeView;

  @NonNull
  public final QuadeLioSendAmountSelectView quadeLioSendAmountSelect;

  @NonNull
  public final GiftTabLayout quadeLioTabsV2;

  @NonNull
  public final ViewPager2 quadeLioViewpager2;

  private OvoQuadeLioContentIncludeMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseImageView discountActivityView, @NonNull LinearLayout quadeLioCategory,
      @NonNull GiftLoading quadeLioCategoryLoading,
      @NonNull QuadeLioRechargeView quadeLioRechargeView,
      @NonNull QuadeLioSendAmountSelectView quadeLioSendAmountSelect,
      @NonNull GiftTabLayout quadeLioTabsV2, @NonNull ViewPager2 quadeLioViewpager2) {
    this.rootView = rootView;
    this.discountActivityView = discountActivityView;
    this.quadeLioCategory = quadeLioCategory;
    this.quadeLioCategoryLoading = quadeLioCategoryLoading;
    this.quadeLioRechargeView = quadeLioRechargeView;
    this.quadeLioSendAmountSelect = quadeLioSendAmountSelect;
    this.quadeLioTabsV2 = quadeLioTabsV2;
    this.quadeLioViewpager2 = quadeLioViewpager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvoQuadeLioContentIncludeMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvoQuadeLioContentIncludeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only lends layout params. Attaching, if asked, happens below.
    View root = inflater.inflate(R.layout.ovo_gift_panel_content_include_message, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvoQuadeLioContentIncludeMessageBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the exception names the first view not found, in the
    // order below.
    int id;
    missingId: {
      id = R.id.discount_activity_view;
      // Each cast assumes the view has this type. A view of another type throws ClassCastException
      // instead of the missing-view error.
      BaseImageView discountActivityView = (BaseImageView) ViewBindings.findChildViewById(rootView, id);
      if (discountActivityView == null) {
        break missingId;
      }

      id = R.id.gift_panel_category;
      LinearLayout quadeLioCategory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (quadeLioCategory == null) {
        break missingId;
      }

      id = R.id.gift_panel_category_loading;
      GiftLoading quadeLioCategoryLoading = (GiftLoading) ViewBindings.findChildViewById(rootView, id);
      if (quadeLioCategoryLoading == null) {
        break missingId;
      }

      id = R.id.gift_panel_recharge_view;
      QuadeLioRechargeView quadeLioRechargeView = (QuadeLioRechargeView) ViewBindings.findChildViewById(rootView, id);
      if (quadeLioRechargeView == null) {
        break missingId;
      }

      id = R.id.gift_panel_send_amount_select;
      QuadeLioSendAmountSelectView quadeLioSendAmountSelect = (QuadeLioSendAmountSelectView) ViewBindings.findChildViewById(rootView, id);
      if (quadeLioSendAmountSelect == null) {
        break missingId;
      }

      id = R.id.gift_panel_tabs_v2;
      GiftTabLayout quadeLioTabsV2 = (GiftTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (quadeLioTabsV2 == null) {
        break missingId;
      }

      id = R.id.gift_panel_viewpager2;
      ViewPager2 quadeLioViewpager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (quadeLioViewpager2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. An included view of another root type fails on this
      // cast.
      return new OvoQuadeLioContentIncludeMessageBinding((ConstraintLayout) rootView,
          discountActivityView, quadeLioCategory, quadeLioCategoryLoading, quadeLioRechargeView,
          quadeLioSendAmountSelect, quadeLioTabsV2, quadeLioViewpager2);
    }
    // Only reached by a break. Resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
