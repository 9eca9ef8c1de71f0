/*
 * Binds the gift receiver popup's list item layout: a ConstraintLayout root holding a TextView and
 * an ImageView. inflate builds the view tree and passes the root to bind. bind resolves both
 * children by id and throws if either is absent.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBindings;

public final class PopupWindowGiftReceiverSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView giftReceiverPopupName;

  @NonNull
  public final ImageView ivGiftReceiverPopupStatus;

  /**
   * Private; bind is the sole caller and checks both children for null first.
   */
  private PopupWindowGiftReceiverSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView giftReceiverPopupName, @NonNull ImageView ivGiftReceiverPopupStatus) {
    this.rootView = rootView;
    this.giftReceiverPopupName = giftReceiverPopupName;
    this.ivGiftReceiverPopupStatus = ivGiftReceiverPopupStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowGiftReceiverSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowGiftReceiverSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root; attaching happens by hand, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_window_gift_receiver_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowGiftReceiverSelectItemBinding bind(@NonNull View rootView) {
    // Remembers the last id tried so the error after the block names the absent view; the name
    // view is looked up first, the status view second.
    int id;
    missingId: {
      id = R.id.gift_receiver_popup_name;
      TextView giftReceiverPopupName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (giftReceiverPopupName == null) {
        break missingId;
      }

      id = R.id.iv_gift_receiver_popup_status;
      ImageView ivGiftReceiverPopupStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGiftReceiverPopupStatus == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a root of another class with both
      // children fails here with ClassCastException.
      return new PopupWindowGiftReceiverSelectItemBinding((ConstraintLayout) rootView,
          giftReceiverPopupName, ivGiftReceiverPopupStatus);
    }
    // Example: if gift_receiver_popup_name is found but iv_gift_receiver_popup_status is not, id
    // holds the second id and the message ends with its name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
