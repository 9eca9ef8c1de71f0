/*
 * Function0 that reads the userId string from a ClickLoadingDialog's arguments. It falls back to
 * an empty string when the dialog has no arguments or the key is absent, so it never returns null.
 */
package app.room.callbacks;

import android.os.BaseBundle;

import club.dratenia.mgvoice.m_room.widget.ClickLoadingDialog;

public final class ClickDialogUserIdSupplier implements kotlin.jvm.functions.Function0 {
  public final ClickLoadingDialog dialog;

  public ClickDialogUserIdSupplier(ClickLoadingDialog dialog) {
    this.dialog = dialog;
  }

  public final Object invoke() {
    BaseBundle bundle = dialog.getArguments();
    String userIdStr = "";
    if (bundle != null) {
      String string = bundle.getString("userId");
      if (string != null) {
        userIdStr = string;
      }
    }
    return userIdStr;
  }
}
