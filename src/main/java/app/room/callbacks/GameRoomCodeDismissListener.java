/*
 * Dismiss listener for a dialog tied to a game room code view. When the view's context implements
 * ListenerRegistry, it calls removeListener with null on that context; otherwise nothing happens.
 */
package app.room.callbacks;

import android.content.Context;
import android.content.DialogInterface;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.m_room.widget.GameRoomCodeView;

import app.chat.helper.ListenerRegistry;

public final class GameRoomCodeDismissListener implements BaseDialogFragment.OnDismissListener {
  public final GameRoomCodeView view;

  public GameRoomCodeDismissListener(GameRoomCodeView view) {
    this.view = view;
  }

  public final void onDismiss(DialogInterface dialogInterface) {
    GameRoomCodeView codeView = this.view;
    Context context = codeView.getContext();
    ListenerRegistry listenerRegistry = null;
    // The instanceof check stops a context that is not a ListenerRegistry from causing a
    // ClassCastException.
    if (context instanceof ListenerRegistry) {
      listenerRegistry = (ListenerRegistry) context;
    }
    if (listenerRegistry != null) {
      listenerRegistry.removeListener(null);
    }
  }
}
