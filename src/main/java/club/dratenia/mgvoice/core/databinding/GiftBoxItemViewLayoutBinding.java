/*
 * Binds a gift panel item laid out in a ConstraintLayout. It holds a name, a price icon and price
 * text, a remaining count, a countdown text, an expired label, a debug text, two tab rows, a
 * GiftBoxItemCpView for the image and a loading mask view. The one-argument inflate delegates to
 * the three-argument form with no parent. That form inflates the layout detached, optionally adds
 * the root to the parent, and then calls bind on the new root. bind treats the root itself as
 * clGiftPanelRoot, resolves the other twelve views in declaration order, and throws with the first
 * missing name.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.lib_ui.widget.BaseTextView;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.gift.panel.GiftBoxItemCpView;
import club.dratenia.mgvoice.gift.panel.GiftLoadingMaskProgressView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class GiftBoxItemViewLayoutBinding implements ViewBinding {
  /**
   * Always the same object as clGiftPanelRoot, because bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposes the root under its layout name; no lookup is made for it.
   */
  @NonNull
  public final ConstraintLayout clGiftPanelRoot;

  @NonNull
  public final BaseTextView cnvGiftBoxLeftCount;

  /**
   * Typed as GiftBoxItemCpView, so the assignment in bind throws ClassCastException if the view
   * found under this ID is of another type.
   */
  @NonNull
  public final GiftBoxItemCpView ivGiftBoxGiftImageContainer;

  @NonNull
  public final ImageView ivGiftBoxPriceIcon;

  @NonNull
  public final LinearLayout llGiftBoxGiftTabs;

  @NonNull
  public final LinearLayout llGiftBoxGiftTabsLeft;

  @NonNull
  public final LinearLayout llGiftPriceContainer;

  /**
   * Bound like every other field, so the layout must contain this view or bind throws.
   */
  @NonNull
  public final TextView tvGiftBoxDebugInfo;

  @NonNull
  public final TextView tvGiftBoxGiftName;

  @NonNull
  public final TextView tvGiftBoxPriceNormal;

  @NonNull
  public final TextView tvGiftBoxTimeCountDown;

  @NonNull
  public final TextView tvGiftExpired;

  @NonNull
  public final GiftLoadingMaskProgressView vGiftBoxLoadingMask;

  /**
   * Private; bind is the only caller and has null-checked each view.
   */
  private GiftBoxItemViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGiftPanelRoot, @NonNull BaseTextView cnvGiftBoxLeftCount,
      @NonNull GiftBoxItemCpView ivGiftBoxGiftImageContainer,
      @NonNull ImageView ivGiftBoxPriceIcon, @NonNull LinearLayout llGiftBoxGiftTabs,
      @NonNull LinearLayout llGiftBoxGiftTabsLeft, @NonNull LinearLayout llGiftPriceContainer,
      @NonNull TextView tvGiftBoxDebugInfo, @NonNull TextView tvGiftBoxGiftName,
      @NonNull TextView tvGiftBoxPriceNormal, @NonNull TextView tvGiftBoxTimeCountDown,
      @NonNull TextView tvGiftExpired, @NonNull GiftLoadingMaskProgressView vGiftBoxLoadingMask) {
    this.rootView = rootView;
    this.clGiftPanelRoot = clGiftPanelRoot;
    this.cnvGiftBoxLeftCount = cnvGiftBoxLeftCount;
    this.ivGiftBoxGiftImageContainer = ivGiftBoxGiftImageContainer;
    this.ivGiftBoxPriceIcon = ivGiftBoxPriceIcon;
    this.llGiftBoxGiftTabs = llGiftBoxGiftTabs;
    this.llGiftBoxGiftTabsLeft = llGiftBoxGiftTabsLeft;
    this.llGiftPriceContainer = llGiftPriceContainer;
    this.tvGiftBoxDebugInfo = tvGiftBoxDebugInfo;
    this.tvGiftBoxGiftName = tvGiftBoxGiftName;
    this.tvGiftBoxPriceNormal = tvGiftBoxPriceNormal;
    this.tvGiftBoxTimeCountDown = tvGiftBoxTimeCountDown;
    this.tvGiftExpired = tvGiftExpired;
    this.vGiftBoxLoadingMask = vGiftBoxLoadingMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftBoxItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftBoxItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps inflation from attaching, so the single addView below is the only
    // attach step.
    View root = inflater.inflate(R.layout.gift_box_item_view_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // Binds the inflated root, not parent, so the lookups search only the new view tree.
    return bind(root);
  }

  @NonNull
  public static GiftBoxItemViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before any ID is assigned. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of reaching the missing-view path.
      ConstraintLayout clGiftPanelRoot = (ConstraintLayout) rootView;

      // First recorded ID. If cnv_gift_box_left_count is absent, the break happens with id already
      // pointing at it.
      id = R.id.cnv_gift_box_left_count;
      BaseTextView cnvGiftBoxLeftCount = ViewBindings.findChildViewById(rootView, id);
      if (cnvGiftBoxLeftCount == null) {
        break missingId;
      }

      id = R.id.iv_gift_box_gift_image_container;
      GiftBoxItemCpView ivGiftBoxGiftImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBoxGiftImageContainer == null) {
        break missingId;
      }

      id = R.id.iv_gift_box_price_icon;
      ImageView ivGiftBoxPriceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBoxPriceIcon == null) {
        break missingId;
      }

      id = R.id.ll_gift_box_gift_tabs;
      LinearLayout llGiftBoxGiftTabs = ViewBindings.findChildViewById(rootView, id);
      if (llGiftBoxGiftTabs == null) {
        break missingId;
      }

      id = R.id.ll_gift_box_gift_tabs_left;
      LinearLayout llGiftBoxGiftTabsLeft = ViewBindings.findChildViewById(rootView, id);
      if (llGiftBoxGiftTabsLeft == null) {
        break missingId;
      }

      id = R.id.ll_giftPriceContainer;
      LinearLayout llGiftPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGiftPriceContainer == null) {
        break missingId;
      }

      id = R.id.tv_gift_box_debug_info;
      TextView tvGiftBoxDebugInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftBoxDebugInfo == null) {
        break missingId;
      }

      id = R.id.tv_gift_box_gift_name;
      TextView tvGiftBoxGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftBoxGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_box_price_normal;
      TextView tvGiftBoxPriceNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftBoxPriceNormal == null) {
        break missingId;
      }

      id = R.id.tv_gift_box_time_count_down;
      TextView tvGiftBoxTimeCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftBoxTimeCountDown == null) {
        break missingId;
      }

      id = R.id.tv_gift_expired;
      TextView tvGiftExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftExpired == null) {
        break missingId;
      }

      // Last lookup. If only the loading mask is absent, id equals R.id.v_gift_box_loading_mask
      // when the block is left.
      id = R.id.v_gift_box_loading_mask;
      GiftLoadingMaskProgressView vGiftBoxLoadingMask = ViewBindings.findChildViewById(rootView, id);
      if (vGiftBoxLoadingMask == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root is passed twice, once as the
      // binding root and once as clGiftPanelRoot.
      return new GiftBoxItemViewLayoutBinding((ConstraintLayout) rootView, clGiftPanelRoot,
          cnvGiftBoxLeftCount, ivGiftBoxGiftImageContainer, ivGiftBoxPriceIcon,
          llGiftBoxGiftTabs, llGiftBoxGiftTabsLeft, llGiftPriceContainer, tvGiftBoxDebugInfo,
          tvGiftBoxGiftName, tvGiftBoxPriceNormal, tvGiftBoxTimeCountDown, tvGiftExpired,
          vGiftBoxLoadingMask);
    }
    // Names only the first missing view, even when several IDs are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
