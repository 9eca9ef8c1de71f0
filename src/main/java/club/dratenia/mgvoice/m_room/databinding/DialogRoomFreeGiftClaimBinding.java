/*
 * Gives typed references to nine child views of the dialog_room_free_gift_claim layout, among them
 * a CircleProgressView and a BaseImageView, plus its ConstraintLayout root. inflate builds the
 * layout and hands its root to bind. bind looks up every id in a fixed order and returns an
 * instance only when all are present; otherwise it throws naming the first absent id, so fields
 * are never null.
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
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.m_room.widget.CircleProgressView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds only references: it sets no text, images or listeners, leaving all state of these views to
 * its caller.
 */
public final class DialogRoomFreeGiftClaimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * flClickBtn is declared and cast as ImageView, so bind throws ClassCastException if the view
   * under R.id.flClickBtn is not an ImageView.
   */
  @NonNull
  public final ImageView flClickBtn;

  @NonNull
  public final ImageView ivBorder;

  @NonNull
  public final BaseImageView ivGift;

  @NonNull
  public final CircleProgressView pbCountdownRing;

  @NonNull
  public final TextView tvClaimable;

  @NonNull
  public final TextView tvClaimableLabel;

  @NonNull
  public final TextView tvCountdownSeconds;

  @NonNull
  public final TextView tvExpiredDays;

  @NonNull
  public final TextView tvSkip;

  /**
   * Called only from bind, with every view already non-null.
   */
  private DialogRoomFreeGiftClaimBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView flClickBtn, @NonNull ImageView ivBorder, @NonNull BaseImageView ivGift,
      @NonNull CircleProgressView pbCountdownRing, @NonNull TextView tvClaimable,
      @NonNull TextView tvClaimableLabel, @NonNull TextView tvCountdownSeconds,
      @NonNull TextView tvExpiredDays, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.flClickBtn = flClickBtn;
    this.ivBorder = ivBorder;
    this.ivGift = ivGift;
    this.pbCountdownRing = pbCountdownRing;
    this.tvClaimable = tvClaimable;
    this.tvClaimableLabel = tvClaimableLabel;
    this.tvCountdownSeconds = tvCountdownSeconds;
    this.tvExpiredDays = tvExpiredDays;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomFreeGiftClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; attachment happens by parent.addView afterwards, so bind always
   * gets the layout root. A true flag with a null parent throws NullPointerException there.
   */
  @NonNull
  public static DialogRoomFreeGiftClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_room_free_gift_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go through the children of rootView, not rootView itself. The ids mix camelCase and
   * snake_case, such as R.id.ivBorder beside R.id.iv_gift, and are R constants, so renaming one in
   * the layout breaks compilation here rather than failing at run time.
   */
  @NonNull
  public static DialogRoomFreeGiftClaimBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if flClickBtn through pbCountdownRing resolve and tvClaimable is absent, the break
    // leaves id as R.id.tvClaimable and the last four lookups are skipped.
    missingId: {
      id = R.id.flClickBtn;
      ImageView flClickBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (flClickBtn == null) {
        break missingId;
      }

      id = R.id.ivBorder;
      ImageView ivBorder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBorder == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      BaseImageView ivGift = (BaseImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.pbCountdownRing;
      CircleProgressView pbCountdownRing = (CircleProgressView) ViewBindings.findChildViewById(rootView, id);
      if (pbCountdownRing == null) {
        break missingId;
      }

      id = R.id.tvClaimable;
      TextView tvClaimable = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClaimable == null) {
        break missingId;
      }

      id = R.id.tvClaimableLabel;
      TextView tvClaimableLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClaimableLabel == null) {
        break missingId;
      }

      id = R.id.tvCountdownSeconds;
      TextView tvCountdownSeconds = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownSeconds == null) {
        break missingId;
      }

      id = R.id.tvExpiredDays;
      TextView tvExpiredDays = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredDays == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout is the last step, so a different root class fails
      // here with ClassCastException.
      return new DialogRoomFreeGiftClaimBinding((ConstraintLayout) rootView, flClickBtn, ivBorder,
          ivGift, pbCountdownRing, tvClaimable, tvClaimableLabel, tvCountdownSeconds,
          tvExpiredDays, tvSkip);
    }
    // Only a break reaches this line; getResourceName gives the id's package:type/name text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
