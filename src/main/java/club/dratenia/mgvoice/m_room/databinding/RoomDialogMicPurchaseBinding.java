/*
 * Binds the room_dialog_mic_purchase layout to thirteen typed child views plus its
 * ConstraintLayout root. inflate creates the tree from the layout resource and always finishes in
 * bind, which can also be called alone on a tree built elsewhere. bind looks the views up one at a
 * time in a fixed order and constructs the binding only after all thirteen are found, so no
 * instance holds a null field. The binding only keeps references; it sets no text, listeners or
 * state on any view.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

public final class RoomDialogMicPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as FrameLayout, so bind casts the view with id room_dialog_mic_btn_close to that
   * type; a different widget under that id throws ClassCastException there.
   */
  @NonNull
  public final FrameLayout roomDialogMicBtnClose;

  @NonNull
  public final FrameLayout roomDialogMicBtnConfirm;

  @NonNull
  public final ImageView roomDialogMicBtnMinus;

  @NonNull
  public final ImageView roomDialogMicBtnPlus;

  @NonNull
  public final CardView roomDialogMicCardTop;

  /**
   * The only EditText among the fields and so the only one typed for text entry; its content is
   * neither read nor checked anywhere in this class.
   */
  @NonNull
  public final EditText roomDialogMicDays;

  @NonNull
  public final TextView roomDialogMicDurationLabel;

  @NonNull
  public final ImageView roomDialogMicPriceCoin;

  @NonNull
  public final TextView roomDialogMicPriceLabel;

  @NonNull
  public final TextView roomDialogMicPriceValue;

  @NonNull
  public final TextView roomDialogMicTitle;

  @NonNull
  public final TextView roomDialogMicTvClose;

  @NonNull
  public final TextView roomDialogMicTvConfirm;

  private RoomDialogMicPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout roomDialogMicBtnClose, @NonNull FrameLayout roomDialogMicBtnConfirm,
      @NonNull ImageView roomDialogMicBtnMinus, @NonNull ImageView roomDialogMicBtnPlus,
      @NonNull CardView roomDialogMicCardTop, @NonNull EditText roomDialogMicDays,
      @NonNull TextView roomDialogMicDurationLabel, @NonNull ImageView roomDialogMicPriceCoin,
      @NonNull TextView roomDialogMicPriceLabel, @NonNull TextView roomDialogMicPriceValue,
      @NonNull TextView roomDialogMicTitle, @NonNull TextView roomDialogMicTvClose,
      @NonNull TextView roomDialogMicTvConfirm) {
    this.rootView = rootView;
    this.roomDialogMicBtnClose = roomDialogMicBtnClose;
    this.roomDialogMicBtnConfirm = roomDialogMicBtnConfirm;
    this.roomDialogMicBtnMinus = roomDialogMicBtnMinus;
    this.roomDialogMicBtnPlus = roomDialogMicBtnPlus;
    this.roomDialogMicCardTop = roomDialogMicCardTop;
    this.roomDialogMicDays = roomDialogMicDays;
    this.roomDialogMicDurationLabel = roomDialogMicDurationLabel;
    this.roomDialogMicPriceCoin = roomDialogMicPriceCoin;
    this.roomDialogMicPriceLabel = roomDialogMicPriceLabel;
    this.roomDialogMicPriceValue = roomDialogMicPriceValue;
    this.roomDialogMicTitle = roomDialogMicTitle;
    this.roomDialogMicTvClose = roomDialogMicTvClose;
    this.roomDialogMicTvConfirm = roomDialogMicTvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomDialogMicPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDialogMicPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching is done by addView below so that bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.room_dialog_mic_purchase, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDialogMicPurchaseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block turns each failed lookup into a jump to the error path after it; the label
    // and the String below share a name without conflict because Java keeps labels in their own
    // namespace.
    missingId: {
      // Lookups run in field order and id is overwritten before each one; if both
      // room_dialog_mic_days and room_dialog_mic_tv_confirm were missing, the block exits at days,
      // the sixth lookup, and only days is named in the error.
      id = R.id.room_dialog_mic_btn_close;
      FrameLayout roomDialogMicBtnClose = (FrameLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (roomDialogMicBtnClose == null) {
        break missingId;
      }

      id = R.id.room_dialog_mic_btn_confirm;
      FrameLayout roomDialogMicBtnConfirm = (FrameLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (roomDialogMicBtnConfirm == null) {
        break missingId;
      }

      id = R.id.room_dialog_mic_btn_minus;
      ImageView roomDialogMicBtnMinus = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (roomDialogMicBtnMinus == null) {
        break missingId;
      }

      id = R.id.room_dialog_mic_btn_plus;
      ImageView roomDialogMicBtnPlus = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (roomDialogMicBtnPlus == null) {
        break missingId;
      }

      id = R.id.room_dialog_mic_card_top;
      CardView roomDialogMicCardTop = (CardView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (roomDialogMicCardTop == null) {
        break missingId;
      }

      id = R.id.room_dialog_mic_days;
      EditText roomDialogMicDays = (EditText) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (roomDialogMicDays == null) {
        break missingId;
      }

      id = R.id.room_dialog_mic_duration_label;
      TextView roomDialogMicDurationLabel = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (roomDialogMicDurationLabel == null) {
        break missingId;
      }

      id = R.id.room_dialog_mic_price_coin;
      ImageView roomDialogMicPriceCoin = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (roomDialogMicPriceCoin == null) {
        break missingId;
      }

      id = R.id.room_dialog_mic_price_label;
      TextView roomDialogMicPriceLabel = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (roomDialogMicPriceLabel == null) {
        break missingId;
      }

      id = R.id.room_dialog_mic_price_value;
      TextView roomDialogMicPriceValue = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (roomDialogMicPriceValue == null) {
        break missingId;
      }

      id = R.id.room_dialog_mic_title;
      TextView roomDialogMicTitle = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (roomDialogMicTitle == null) {
        break missingId;
      }

      id = R.id.room_dialog_mic_tv_close;
      TextView roomDialogMicTvClose = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (roomDialogMicTvClose == null) {
        break missingId;
      }

      id = R.id.room_dialog_mic_tv_confirm;
      TextView roomDialogMicTvConfirm = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (roomDialogMicTvConfirm == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the cast also requires the root
      // passed to bind to be a ConstraintLayout.
      return new RoomDialogMicPurchaseBinding((ConstraintLayout) rootView, roomDialogMicBtnClose,
          roomDialogMicBtnConfirm, roomDialogMicBtnMinus, roomDialogMicBtnPlus,
          roomDialogMicCardTop, roomDialogMicDays, roomDialogMicDurationLabel, roomDialogMicPriceCoin,
          roomDialogMicPriceLabel, roomDialogMicPriceValue, roomDialogMicTitle, roomDialogMicTvClose,
          roomDialogMicTvConfirm);
    }
    // id still holds the failing view's id, which getResourceName turns into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
