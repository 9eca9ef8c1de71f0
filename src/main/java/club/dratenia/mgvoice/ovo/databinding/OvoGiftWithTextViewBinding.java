/*
 * Binds nine child views of a gift layout, including a frame container, several images, a price
 * container and its price text. The layout is inflated straight into a caller-supplied parent,
 * which then serves as the root. bind finds the children in a fixed order and throws on the first
 * missing one. All fields are final and set once, so a binding stays tied to the views that were
 * found at bind time.
 */
package club.dratenia.mgvoice.ovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.BaseCoreTextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class OvoGiftWithTextViewBinding implements ViewBinding {
  /**
   * A plain View, because the root is the caller's parent rather than a view declared in the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout gitContainer;

  @NonNull
  public final ImageView gitImg;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final BaseImageView ivGift;

  @NonNull
  public final ImageView ivGiftGlow;

  @NonNull
  public final ImageView ivSendIt2;

  @NonNull
  public final ConstraintLayout priceContainer;

  @NonNull
  public final BaseCoreTextView tvPrice;

  @NonNull
  public final ImageView tvSendIt;

  /**
   * Parameter order matches the lookup order in bind, which runs alphabetically by id name.
   */
  private OvoGiftWithTextViewBinding(@NonNull View rootView,
      @NonNull FrameLayout gitContainer, @NonNull ImageView gitImg, @NonNull ImageView ivFree,
      @NonNull BaseImageView ivGift, @NonNull ImageView ivGiftGlow,
      @NonNull ImageView ivSendIt2, @NonNull ConstraintLayout priceContainer,
      @NonNull BaseCoreTextView tvPrice, @NonNull ImageView tvSendIt) {
    this.rootView = rootView;
    this.gitContainer = gitContainer;
    this.gitImg = gitImg;
    this.ivFree = ivFree;
    this.ivGift = ivGift;
    this.ivGiftGlow = ivGiftGlow;
    this.ivSendIt2 = ivSendIt2;
    this.priceContainer = priceContainer;
    this.tvPrice = tvPrice;
    this.tvSendIt = tvSendIt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OvoGiftWithTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked eagerly because inflate attaches to parent and bind then uses it as the root. A null
    // fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent, so each call on the same parent adds another copy of the views.
    // findChildViewById then returns the first match it meets among the children.
    inflater.inflate(R.layout.ovo_gift_with_text_view, parent);
    return bind(parent);
  }

  @NonNull
  public static OvoGiftWithTextViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.git_container;
      FrameLayout gitContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (gitContainer == null) {
        break missingId;
      }

      id = R.id.git_img;
      ImageView gitImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gitImg == null) {
        break missingId;
      }

      id = R.id.iv_free;
      ImageView ivFree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      BaseImageView ivGift = (BaseImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_gift_glow;
      ImageView ivGiftGlow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGiftGlow == null) {
        break missingId;
      }

      id = R.id.iv_send_it_2;
      ImageView ivSendIt2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSendIt2 == null) {
        break missingId;
      }

      id = R.id.price_container;
      ConstraintLayout priceContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.tv_price;
      BaseCoreTextView tvPrice = (BaseCoreTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_send_it;
      // If the view under tv_send_it is not an ImageView, the cast throws ClassCastException
      // instead of the missing-id error.
      ImageView tvSendIt = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendIt == null) {
        break missingId;
      }

      return new OvoGiftWithTextViewBinding(rootView, gitContainer, gitImg, ivFree, ivGift,
          ivGiftGlow, ivSendIt2, priceContainer, tvPrice, tvSendIt);
    }
    // Only reached through a break. For example, a tree lacking only tv_price passes the first
    // seven lookups and reports tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
