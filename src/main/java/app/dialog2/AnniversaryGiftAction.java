/*
 * Hides the effect image of an anniversary gift dialog when invoked, for use wherever a Kotlin
 * no-argument function returning Unit is expected.
 */
package app.dialog2;

import app.binding.ItemBinding;

import club.dratenia.mgvoice.dialog.DialogAnniversaryGift;

import app.chat.view.UiUtilsKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class AnniversaryGiftAction
    implements Function0<Unit> {
  public final DialogAnniversaryGift dialog;

  public AnniversaryGiftAction(DialogAnniversaryGift dialog) {
    this.dialog = dialog;
  }

  @Override
  public final Unit invoke() {
    DialogAnniversaryGift fragment = dialog;
    ItemBinding binding = fragment.getBinding();
    // When the dialog has no binding yet, null is passed to setGone instead of a view.
    UiUtilsKt.setGone(binding != null ? binding.effectImage : null);
    return Unit.INSTANCE;
  }
}
