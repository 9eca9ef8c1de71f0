/*
 * Binds a gift panel layout that is inflated directly into a caller's parent and nests a second
 * binding for an included content section. bind looks up five ids in order. For gift_panel it
 * hands the found view to OvoGiftPanelContentIncludeMessageBinding.bind, so that section's own
 * views are checked before the banner and the later views here. Any failure ends in a
 * NullPointerException naming the missing id.
 */
package club.dratenia.mgvoice.ovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.BaseBanner;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class OvoGiftPanelMessageV2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnReqGiftResConfig;

  /**
   * Holds a whole nested binding rather than a single view. Its getRoot is the included view found
   * under gift_panel.
   */
  @NonNull
  public final OvoGiftPanelContentIncludeMessageBinding giftPanel;

  @NonNull
  public final BaseBanner giftPanelBanner;

  @NonNull
  public final ConstraintLayout giftPanelContentView;

  @NonNull
  public final HorizontalScrollView hsReqGiftContainer;

  private OvoGiftPanelMessageV2Binding(@NonNull View rootView,
      @NonNull Button btnReqGiftResConfig,
      @NonNull OvoGiftPanelContentIncludeMessageBinding giftPanel,
      @NonNull BaseBanner giftPanelBanner, @NonNull ConstraintLayout giftPanelContentView,
      @NonNull HorizontalScrollView hsReqGiftContainer) {
    this.rootView = rootView;
    this.btnReqGiftResConfig = btnReqGiftResConfig;
    this.giftPanel = giftPanel;
    this.giftPanelBanner = giftPanelBanner;
    this.giftPanelContentView = giftPanelContentView;
    this.hsReqGiftContainer = hsReqGiftContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OvoGiftPanelMessageV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent, which is then passed to bind as the root.
    inflater.inflate(R.layout.ovo_gift_panel_message_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static OvoGiftPanelMessageV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_req_gift_res_config;
      Button btnReqGiftResConfig = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnReqGiftResConfig == null) {
        break missingId;
      }

      id = R.id.gift_panel;
      // Kept as a plain View because it is only passed on to the nested bind, which does its own
      // cast.
      View giftPanel = ViewBindings.findChildViewById(rootView, id);
      if (giftPanel == null) {
        break missingId;
      }
      // If the included section lacks one of its seven views, the nested bind throws its own
      // exception naming that id, before any of the lookups below run.
      OvoGiftPanelContentIncludeMessageBinding binding_giftPanel = OvoGiftPanelContentIncludeMessageBinding.bind(giftPanel);

      id = R.id.gift_panel_banner;
      BaseBanner giftPanelBanner = (BaseBanner) ViewBindings.findChildViewById(rootView, id);
      if (giftPanelBanner == null) {
        break missingId;
      }

      id = R.id.gift_panel_content_view;
      ConstraintLayout giftPanelContentView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (giftPanelContentView == null) {
        break missingId;
      }

      id = R.id.hs_req_gift_container;
      HorizontalScrollView hsReqGiftContainer = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (hsReqGiftContainer == null) {
        break missingId;
      }

      return new OvoGiftPanelMessageV2Binding(rootView, btnReqGiftResConfig, binding_giftPanel,
          giftPanelBanner, giftPanelContentView, hsReqGiftContainer);
    }
    // id is the last one this method tried. A failure inside the nested section never reaches
    // here, because the nested bind throws first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
