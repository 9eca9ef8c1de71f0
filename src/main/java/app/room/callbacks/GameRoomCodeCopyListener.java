/*
 * Click listener for copying a game room code. It reports a copy stat with copyText and the
 * displayed code, puts the model's code on the clipboard, and then builds a ConfirmDialog that an
 * outside touch cannot cancel. The dialog's callback receives the view, the game deep link and the
 * game name. The dialog is shown only when the view's context is a FragmentActivity.
 */
package app.room.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.common.context.ClipboardHelper;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.m_room.model.GameRoomInfoModel;
import club.dratenia.mgvoice.m_room.widget.GameRoomCodeView;



public final class GameRoomCodeCopyListener implements View.OnClickListener {
  public final String copyText;
  public final GameRoomCodeView codeView;
  public final GameRoomInfoModel model;

  public GameRoomCodeCopyListener(GameRoomInfoModel model, GameRoomCodeView codeView, String copyText) {
    this.copyText  = copyText;
    this.codeView = codeView;
    this.model = model;
  }

  public void onClick(View v) {
    GameRoomCodeView codeView = this.codeView;

    GameRoomInfoModel model = this.model;
    // A null room code is reported as an empty string rather than skipped.
    String code = codeView.getRoomCode();
    if (code == null) {
      code = "";
    }
    GameRoomCodeStat.report(copyText, code, "copy");
    // The clipboard step is skipped when the model has no code, but the dialog is still built and
    // shown.
    if (model.getCode() != null) {
      ClipboardHelper.copy(codeView.getContext(), model.getCode());
    }
    // The name and deep link are normalized to empty strings, so AppLaunchDialogCallback never
    // receives null for either.
    String name = model.getGameName();
    if (name == null) {
      name = "";
    }
    String deepLink = model.getGameDeeplink();
    if (deepLink == null) {
      deepLink = "";
    }

    String message = codeView.getContext().getString(R.string.open_among_us);
    String title = codeView.getContext().getString(R.string.open_game_app_tips);

    ConfirmDialog confirmDialog = new ConfirmDialog();
    Bundle bundle = new Bundle();
    bundle.putString("title", message);
    bundle.putString("message", title);
    confirmDialog.setArguments(bundle);
    confirmDialog.setCanOutCancel(false);
    String cancelText = codeView.getContext().getString(R.string.common_cancel);
    confirmDialog.cancelText = cancelText;
    String okText = codeView.getContext().getString(R.string.common_ok);
    confirmDialog.okText = okText;
    confirmDialog.listener = new AppLaunchDialogCallback(codeView, deepLink, name);
    Context context = codeView.getContext();
    FragmentActivity it = null;
    if (context instanceof FragmentActivity) {
      it = (FragmentActivity) context;
    }
    if (it != null)
      confirmDialog.show((FragmentActivity) it);
  }
}
