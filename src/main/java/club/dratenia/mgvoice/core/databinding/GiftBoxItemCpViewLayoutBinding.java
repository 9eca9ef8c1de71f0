/*
 * Binds a view that holds a gift image and two avatar views, labelled left and right, each inside
 * its own FrameLayout container. inflate fills a caller's parent with the layout and binds that
 * parent, so the parent becomes the binding root. bind resolves the five children in a fixed order
 * and returns a binding only when all of them exist. Otherwise it throws with the resource name of
 * the first missing one.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.CommonAvatarView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class GiftBoxItemCpViewLayoutBinding implements ViewBinding {
  /**
   * After inflate this is the parent passed in, not a view created by this class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BaseImageView ivGiftBoxGiftImage;

  @NonNull
  public final CommonAvatarView ivGiftBoxGiftLeft;

  @NonNull
  public final FrameLayout ivGiftBoxGiftLeftContainer;

  @NonNull
  public final CommonAvatarView ivGiftBoxGiftRight;

  @NonNull
  public final FrameLayout ivGiftBoxGiftRightContainer;

  /**
   * Only bind calls this, after each argument has been checked for null.
   */
  private GiftBoxItemCpViewLayoutBinding(@NonNull View rootView,
      @NonNull BaseImageView ivGiftBoxGiftImage, @NonNull CommonAvatarView ivGiftBoxGiftLeft,
      @NonNull FrameLayout ivGiftBoxGiftLeftContainer,
      @NonNull CommonAvatarView ivGiftBoxGiftRight,
      @NonNull FrameLayout ivGiftBoxGiftRightContainer) {
    this.rootView = rootView;
    this.ivGiftBoxGiftImage = ivGiftBoxGiftImage;
    this.ivGiftBoxGiftLeft = ivGiftBoxGiftLeft;
    this.ivGiftBoxGiftLeftContainer = ivGiftBoxGiftLeftContainer;
    this.ivGiftBoxGiftRight = ivGiftBoxGiftRight;
    this.ivGiftBoxGiftRightContainer = ivGiftBoxGiftRightContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftBoxItemCpViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the parent is both the inflation target and the object bound
    // below.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated content directly to parent, since a non-null root is given without a
    // false attach flag.
    inflater.inflate(R.layout.gift_box_item_cp_view_layout, parent);
    // Binding parent means the lookups cover every view under it, not only the ones just inflated.
    return bind(parent);
  }

  @NonNull
  public static GiftBoxItemCpViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A missing view breaks out here with id holding its ID. For example, if the image and left
    // avatar are found but iv_gift_box_gift_left_container is not, the message names that
    // container.
    missingId: {
      id = R.id.iv_gift_box_gift_image;
      BaseImageView ivGiftBoxGiftImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBoxGiftImage == null) {
        break missingId;
      }

      id = R.id.iv_gift_box_gift_left;
      CommonAvatarView ivGiftBoxGiftLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBoxGiftLeft == null) {
        break missingId;
      }

      id = R.id.iv_gift_box_gift_left_container;
      FrameLayout ivGiftBoxGiftLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBoxGiftLeftContainer == null) {
        break missingId;
      }

      id = R.id.iv_gift_box_gift_right;
      CommonAvatarView ivGiftBoxGiftRight = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBoxGiftRight == null) {
        break missingId;
      }

      id = R.id.iv_gift_box_gift_right_container;
      FrameLayout ivGiftBoxGiftRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBoxGiftRightContainer == null) {
        break missingId;
      }

      return new GiftBoxItemCpViewLayoutBinding(rootView, ivGiftBoxGiftImage, ivGiftBoxGiftLeft,
          ivGiftBoxGiftLeftContainer, ivGiftBoxGiftRight, ivGiftBoxGiftRightContainer);
    }
    // Only the first missing ID in lookup order appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
