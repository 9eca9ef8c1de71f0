package app.dialog2;

import androidx.fragment.app.t_2;

import club.dratenia.mgvoice.dialog.DialogAnniversaryGift;

import ex.a_2;

import kotlin.Unit;

public final class AnniversaryGiftShowAction
    implements a_2 {

  public final DialogAnniversaryGift dialog;
  public final t_2 fragmentManager;

  public AnniversaryGiftShowAction(DialogAnniversaryGift dialog,
      t_2 fragmentManager) {
    this.dialog = dialog;
    this.fragmentManager = fragmentManager;
  }

  @Override
  public final Object invoke() {
    DialogAnniversaryGift fragment = dialog;
    t_2 manager = fragmentManager;

    // Added under the tag "anniversary_gift"; lookups by tag must use the same string.
    fragment.show(manager, "anniversary_gift");

    return Unit.INSTANCE;
  }
}
