/*
 * Shows the held anniversary gift dialog through the held activity when invoked, so that showing
 * can be deferred and run as a Kotlin no-argument function.
 */
package app.dialog2;

import androidx.fragment.app.FragmentActivity;

import club.dratenia.mgvoice.dialog.DialogAnniversaryGift;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class AnniversaryGiftShowAction
    implements Function0 {

  public final DialogAnniversaryGift dialog;
  /**
   * Holds an activity despite its name; invoke passes it straight to the dialog's show call.
   */
  public final FragmentActivity fragmentManager;

  public AnniversaryGiftShowAction(DialogAnniversaryGift dialog,
      FragmentActivity fragmentManager) {
    this.dialog = dialog;
    this.fragmentManager = fragmentManager;
  }

  @Override
  public final Object invoke() {
    DialogAnniversaryGift fragment = dialog;
    FragmentActivity manager = fragmentManager;

    // The tag "anniversary_gift" identifies this dialog among the activity's fragments.
    fragment.show(manager, "anniversary_gift");

    return Unit.INSTANCE;
  }
}
