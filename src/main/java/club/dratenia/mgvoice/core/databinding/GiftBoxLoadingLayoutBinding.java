/*
 * Binds a loading layout that contains a progress bar, an empty-state icon and text, a
 * network-error icon, text and button, and two ConstraintLayout Group helpers. inflate places the
 * layout's content into a parent supplied by the caller and binds that parent, so the parent
 * becomes the root. bind resolves all eight children in a fixed order and throws, naming the first
 * ID it cannot find.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class GiftBoxLoadingLayoutBinding implements ViewBinding {
  /**
   * When created through inflate this is the parent passed in, so getRoot returns the caller's own
   * container.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Group applies visibility to the views it references, so changing this one
   * changes several views at once.
   */
  @NonNull
  public final Group groupGiftBoxEmpty;

  /**
   * The same kind of Group as groupGiftBoxEmpty, found by its own ID.
   */
  @NonNull
  public final Group groupGiftBoxError;

  @NonNull
  public final ImageView ivGiftBoxEmptyIcon;

  @NonNull
  public final ImageView ivGiftBoxNetworkErrorIcon;

  @NonNull
  public final ProgressBar pbGiftBoxLoading;

  @NonNull
  public final TextView tvGiftBoxEmptyText;

  @NonNull
  public final TextView tvGiftBoxNetworkErrorBtn;

  @NonNull
  public final TextView tvGiftBoxNetworkErrorText;

  /**
   * Reachable only through bind, which has null-checked each view.
   */
  private GiftBoxLoadingLayoutBinding(@NonNull View rootView,
      @NonNull Group groupGiftBoxEmpty, @NonNull Group groupGiftBoxError,
      @NonNull ImageView ivGiftBoxEmptyIcon, @NonNull ImageView ivGiftBoxNetworkErrorIcon,
      @NonNull ProgressBar pbGiftBoxLoading, @NonNull TextView tvGiftBoxEmptyText,
      @NonNull TextView tvGiftBoxNetworkErrorBtn, @NonNull TextView tvGiftBoxNetworkErrorText) {
    this.rootView = rootView;
    this.groupGiftBoxEmpty = groupGiftBoxEmpty;
    this.groupGiftBoxError = groupGiftBoxError;
    this.ivGiftBoxEmptyIcon = ivGiftBoxEmptyIcon;
    this.ivGiftBoxNetworkErrorIcon = ivGiftBoxNetworkErrorIcon;
    this.pbGiftBoxLoading = pbGiftBoxLoading;
    this.tvGiftBoxEmptyText = tvGiftBoxEmptyText;
    this.tvGiftBoxNetworkErrorBtn = tvGiftBoxNetworkErrorBtn;
    this.tvGiftBoxNetworkErrorText = tvGiftBoxNetworkErrorText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftBoxLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflation, since the parent is both the target and the binding
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null root with no attach flag attaches the inflated content to parent.
    inflater.inflate(R.layout.gift_box_loading_layout, parent);
    // The lookups run against parent, so they cover any views it already held as well as the new
    // content.
    return bind(parent);
  }

  @NonNull
  public static GiftBoxLoadingLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A failed lookup jumps past the return with id left at the failing entry. For instance, if
    // both groups and both icons are found but pb_gift_box_loading is missing, the message names
    // pb_gift_box_loading.
    missingId: {
      id = R.id.group_gift_box_empty;
      Group groupGiftBoxEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupGiftBoxEmpty == null) {
        break missingId;
      }

      id = R.id.group_gift_box_error;
      Group groupGiftBoxError = ViewBindings.findChildViewById(rootView, id);
      if (groupGiftBoxError == null) {
        break missingId;
      }

      id = R.id.iv_gift_box_empty_icon;
      ImageView ivGiftBoxEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBoxEmptyIcon == null) {
        break missingId;
      }

      id = R.id.iv_gift_box_network_error_icon;
      ImageView ivGiftBoxNetworkErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBoxNetworkErrorIcon == null) {
        break missingId;
      }

      id = R.id.pb_gift_box_loading;
      ProgressBar pbGiftBoxLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbGiftBoxLoading == null) {
        break missingId;
      }

      id = R.id.tv_gift_box_empty_text;
      TextView tvGiftBoxEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftBoxEmptyText == null) {
        break missingId;
      }

      id = R.id.tv_gift_box_network_error_btn;
      TextView tvGiftBoxNetworkErrorBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftBoxNetworkErrorBtn == null) {
        break missingId;
      }

      id = R.id.tv_gift_box_network_error_text;
      TextView tvGiftBoxNetworkErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftBoxNetworkErrorText == null) {
        break missingId;
      }

      // Reached only when all eight views were found.
      return new GiftBoxLoadingLayoutBinding(rootView, groupGiftBoxEmpty, groupGiftBoxError,
          ivGiftBoxEmptyIcon, ivGiftBoxNetworkErrorIcon, pbGiftBoxLoading, tvGiftBoxEmptyText,
          tvGiftBoxNetworkErrorBtn, tvGiftBoxNetworkErrorText);
    }
    // Reports just the first missing ID in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
