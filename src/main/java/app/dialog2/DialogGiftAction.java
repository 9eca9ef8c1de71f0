/*
 * Runs one of two unrelated actions chosen by an integer code, on a target whose type must match
 * that code.
 */
package app.dialog2;

import android.app.Activity;

import app.binding.ItemBinding;

import app.chat.view.UiUtilsKt;

import club.dratenia.mgvoice.core.media.imagepicker.ui.ClipImageActivity;
import club.dratenia.mgvoice.dialog.DialogAnniversaryGift;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DialogGiftAction
    implements Function0 {

  /**
   * 0 selects hiding the gift dialog's animation image; any other value selects reading the clip
   * type from an activity intent.
   */
  public final int actionType;
  public final Object target;

  public DialogGiftAction(Object target, int actionType) {
    this.actionType = actionType;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (actionType) {
      case 0: {
        // A target that is not a DialogAnniversaryGift makes this cast throw ClassCastException.
        DialogAnniversaryGift fragment = (DialogAnniversaryGift) target;
        ItemBinding binding = fragment.getBinding();
        UiUtilsKt.setGone(binding != null ? binding.animImage : null);
        return Unit.INSTANCE;
      }
      default: {
        // A target that is not a ClipImageActivity makes this cast throw ClassCastException.
        Activity activity = (ClipImageActivity) target;
        // Returns null when the intent carries no "key_clip_type" extra.
        return activity.getIntent().getStringExtra("key_clip_type");
      }
    }
  }
}
