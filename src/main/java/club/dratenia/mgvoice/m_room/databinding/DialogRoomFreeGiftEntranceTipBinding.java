/*
 * Gives typed references to fourteen views of the dialog_room_free_gift_entrance_tip layout, whose
 * root is a NestedScrollView rather than a ConstraintLayout. Among them are two ConstraintLayout
 * cards and a LinearLayout card. inflate builds the layout and passes the root to bind. bind
 * resolves each id in a fixed order and returns an instance only when every view exists; otherwise
 * it throws with the first missing id.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBindings;

public final class DialogRoomFreeGiftEntranceTipBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The card fields are containers bound as their layout classes, so callers can change their
   * children or layout directly.
   */
  @NonNull
  public final ConstraintLayout cardPicture;

  @NonNull
  public final LinearLayout cardRules;

  @NonNull
  public final ConstraintLayout cardSummary;

  @NonNull
  public final ImageView ivClaimRecord;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivTopOrnament;

  @NonNull
  public final TextView tvNextClaimPrefix;

  @NonNull
  public final TextView tvNextClaimTime;

  @NonNull
  public final TextView tvRulesContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalLabel;

  @NonNull
  public final TextView tvTotalValue;

  /**
   * vBottomSpace and vContentBg are plain View fields; anything beyond View methods needs a cast.
   */
  @NonNull
  public final View vBottomSpace;

  @NonNull
  public final View vContentBg;

  /**
   * Used only by bind, which passes views it has already found non-null.
   */
  private DialogRoomFreeGiftEntranceTipBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout cardPicture, @NonNull LinearLayout cardRules,
      @NonNull ConstraintLayout cardSummary, @NonNull ImageView ivClaimRecord,
      @NonNull ImageView ivPicture, @NonNull ImageView ivTopOrnament,
      @NonNull TextView tvNextClaimPrefix, @NonNull TextView tvNextClaimTime,
      @NonNull TextView tvRulesContent, @NonNull TextView tvTitle, @NonNull TextView tvTotalLabel,
      @NonNull TextView tvTotalValue, @NonNull View vBottomSpace, @NonNull View vContentBg) {
    this.rootView = rootView;
    this.cardPicture = cardPicture;
    this.cardRules = cardRules;
    this.cardSummary = cardSummary;
    this.ivClaimRecord = ivClaimRecord;
    this.ivPicture = ivPicture;
    this.ivTopOrnament = ivTopOrnament;
    this.tvNextClaimPrefix = tvNextClaimPrefix;
    this.tvNextClaimTime = tvNextClaimTime;
    this.tvRulesContent = tvRulesContent;
    this.tvTitle = tvTitle;
    this.tvTotalLabel = tvTotalLabel;
    this.tvTotalValue = tvTotalValue;
    this.vBottomSpace = vBottomSpace;
    this.vContentBg = vContentBg;
  }

  /**
   * Returns the scroll view, not a ConstraintLayout as the other dialog bindings here do, so code
   * moving between them must not assume the root type.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomFreeGiftEntranceTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach so that bind receives the layout root. Attachment then
   * happens through parent.addView, which throws NullPointerException when attachToParent is true
   * and parent is null.
   */
  @NonNull
  public static DialogRoomFreeGiftEntranceTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_room_free_gift_entrance_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById looks only at rootView's children and their descendants; since a
   * NestedScrollView holds at most one direct child, every view below must sit inside that child.
   */
  @NonNull
  public static DialogRoomFreeGiftEntranceTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if the three cards and ivClaimRecord resolve but ivPicture is absent, id stays
    // R.id.ivPicture after the break and the nine later lookups are skipped.
    missingId: {
      id = R.id.cardPicture;
      ConstraintLayout cardPicture = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardPicture == null) {
        break missingId;
      }

      id = R.id.cardRules;
      LinearLayout cardRules = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardRules == null) {
        break missingId;
      }

      id = R.id.cardSummary;
      ConstraintLayout cardSummary = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardSummary == null) {
        break missingId;
      }

      id = R.id.ivClaimRecord;
      ImageView ivClaimRecord = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClaimRecord == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ivTopOrnament;
      ImageView ivTopOrnament = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopOrnament == null) {
        break missingId;
      }

      id = R.id.tvNextClaimPrefix;
      TextView tvNextClaimPrefix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNextClaimPrefix == null) {
        break missingId;
      }

      id = R.id.tvNextClaimTime;
      TextView tvNextClaimTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNextClaimTime == null) {
        break missingId;
      }

      id = R.id.tvRulesContent;
      TextView tvRulesContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRulesContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalLabel;
      TextView tvTotalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      TextView tvTotalValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.vBottomSpace;
      View vBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (vBottomSpace == null) {
        break missingId;
      }

      id = R.id.vContentBg;
      View vContentBg = ViewBindings.findChildViewById(rootView, id);
      if (vContentBg == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all fourteen children were found, so a
      // root of another class throws ClassCastException here.
      return new DialogRoomFreeGiftEntranceTipBinding((NestedScrollView) rootView, cardPicture,
          cardRules, cardSummary, ivClaimRecord, ivPicture, ivTopOrnament, tvNextClaimPrefix,
          tvNextClaimTime, tvRulesContent, tvTitle, tvTotalLabel, tvTotalValue, vBottomSpace,
          vContentBg);
    }
    // Only a break reaches this; getResourceName gives the id's package:type/name text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
