/*
 * Binds the gift pack room container, a ConstraintLayout whose one required child is a
 * GiftPackCountDownCard. Inflation always starts detached and can add the new root to the parent
 * afterwards. bind then looks up the card and either wraps it together with the root or throws a
 * NullPointerException naming the card's id.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.gfitpack.GiftPackCountDownCard;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class RoomLayoutGiftPackRoomContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the card class itself, so bind's cast fails with ClassCastException if the view under
   * this id is of another type.
   */
  @NonNull
  public final GiftPackCountDownCard giftPackCard;

  private RoomLayoutGiftPackRoomContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull GiftPackCountDownCard giftPackCard) {
    this.rootView = rootView;
    this.giftPackCard = giftPackCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLayoutGiftPackRoomContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLayoutGiftPackRoomContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_layout_gift_pack_room_container, parent, false);
    // attachToParent true needs a non-null parent; the one-argument overload always passes false,
    // so nothing is added there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLayoutGiftPackRoomContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gift_pack_card;
      GiftPackCountDownCard giftPackCard = (GiftPackCountDownCard) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (giftPackCard == null) {
        break missingId;
      }

      return new RoomLayoutGiftPackRoomContainerBinding((ConstraintLayout) rootView, giftPackCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
