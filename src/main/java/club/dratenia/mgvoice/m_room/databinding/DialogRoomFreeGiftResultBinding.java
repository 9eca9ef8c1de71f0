/*
 * Binds the six views of the dialog_room_free_gift_result layout to typed fields, so callers reach
 * them without doing their own lookups. Either inflate builds the view tree from that layout and
 * passes it to bind, or a caller hands an existing tree straight to bind. bind looks up each id in
 * a fixed order and casts it to its field type. It builds the holder only when all six are found,
 * and otherwise throws a NullPointerException naming the first missing id.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import app.webview.WebViewUtils;

public final class DialogRoomFreeGiftResultBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivBorder;

  public final BaseImageView ivGift;

  public final TextView tvExpiredDays;

  public final TextView tvResultAmount;

  public final TextView tvResultTipLine1;

  public final TextView tvView;

  private DialogRoomFreeGiftResultBinding(ConstraintLayout rootView,
      ImageView ivBorder, BaseImageView ivGift, TextView tvExpiredDays,
      TextView tvResultAmount, TextView tvResultTipLine1,
      TextView tvView) {
    this.rootView = rootView;
    this.ivBorder = ivBorder;
    this.ivGift = ivGift;
    this.tvExpiredDays = tvExpiredDays;
    this.tvResultAmount = tvResultAmount;
    this.tvResultTipLine1 = tvResultTipLine1;
    this.tvView = tvView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container; this is the same as inflate(inflater, null, false).
   */
  public static DialogRoomFreeGiftResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRoomFreeGiftResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false even when asked to attach, so the parent only supplies layout params and the
    // add is done on the next line. If attachToParent is true and parent is null, parent.addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_room_free_gift_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRoomFreeGiftResultBinding bind(View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block and skips the return, so only a complete set
    // reaches the constructor. Lookups run in this order, so if iv_gift and tvView were both
    // absent, the error would name iv_gift.
    missingId: {
      id = R.id.ivBorder;
      ImageView ivBorder = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.ivBorder, rootView);
      if (ivBorder == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      BaseImageView ivGift = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_gift, rootView);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tvExpiredDays;
      TextView tvExpiredDays = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tvExpiredDays, rootView);
      if (tvExpiredDays == null) {
        break missingId;
      }

      id = R.id.tvResultAmount;
      TextView tvResultAmount = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tvResultAmount, rootView);
      if (tvResultAmount == null) {
        break missingId;
      }

      id = R.id.tvResultTipLine1;
      TextView tvResultTipLine1 = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tvResultTipLine1, rootView);
      if (tvResultTipLine1 == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = (TextView) WebViewUtils.findViewByIdRecursive(R.id.tvView, rootView);
      if (tvView == null) {
        break missingId;
      }

      return new DialogRoomFreeGiftResultBinding((ConstraintLayout) rootView, ivBorder, ivGift,
          tvExpiredDays, tvResultAmount, tvResultTipLine1, tvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
