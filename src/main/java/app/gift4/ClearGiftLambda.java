/*
 * Ends the view's current gift animation when invoked, returning Unit so it can serve as a Kotlin
 * no-argument function.
 */
package app.gift4;

import club.dratenia.mgvoice.gift.widget.AbsAlphaVideoGiftView;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ClearGiftLambda
    implements Function0 {

  public final AbsAlphaVideoGiftView view;

  public ClearGiftLambda(AbsAlphaVideoGiftView view) {
    this.view = view;
  }

  @Override
  public final Object invoke() {
    AbsAlphaVideoGiftView $this$clearGift = view;

    AbsAlphaVideoGiftView view = $this$clearGift;

    view.finishAnim();
    return Unit.INSTANCE;
  }
}
